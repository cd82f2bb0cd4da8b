/*
 * Parameters that the SDK sends to its server.
 */
package com.brilavan.core.kinetic.common.param;

import app.channel.ChannelHelper;
import app.core.base.manager.CoreManager;

import com.brilavan.core.kinetic.jni.MmChnlManager;

/**
 * Reads the app id and project id from MmChnlManager's keys "appid" and "prjid". It takes the
 * channel from the default ChannelHelper using CoreManager's context, so a raw channel "abc_12"
 * comes back as "abc".
 */
public class Utils {
    public static String get_appid() {
        return MmChnlManager.getValueForKey("appid");
    }

    public static String get_prjid() {
        return MmChnlManager.getValueForKey("prjid");
    }

    public static String getChannel() {
        return ChannelHelper.getDefault().getChannel(CoreManager.getInstance().getContext());
    }
}
