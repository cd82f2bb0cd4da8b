/*
 * Works out the app's channel name from b_2.b once and keeps two cached forms on the shared
 * instance returned by getInstance: a trimmed channel and the raw string. getChannel runs the
 * parse and fills both fields. getRawChannel depends on that same pass, so the raw value only
 * exists after getChannel has parsed. Strings longer than 30 characters become "error_csj", and a
 * "name_number" string is cut down to its name part.
 */
package app.channel;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.convert.a.a.b_2;
import com.brilavan.core.common.h.a_2;
import com.brilavan.core.common.utils.o;

public class ChannelHelper extends a_2 {
    private String channel = null;
    private String rawChannel= null;

    /**
     * For example, "abc_12" splits into ["abc","12"], the suffix parses, and the result is "abc"
     * while rawChannel keeps "abc_12"; "a_b_1" has three parts and "abc_x" has a non-numeric
     * suffix, so both are returned whole.
     */
    private String parseChannel(Context context) {
        String channel = "";
        if (context != null) {
            try {
                channel = b_2.b(context);
                if (channel.length() > 0) {
                    if (channel.length() > 30) {
                        channel = "error_csj";
                    } else {
                        rawChannel = channel;
                        if (channel.contains("_")) {
                            String[] arr = channel.split("_");
                            if (arr.length == 2) {
                                try {
                                    // The parsed number is discarded; the call only checks that
                                    // the suffix is numeric.
                                    Integer.parseInt(arr[1]);
                                    channel = channel.split("_")[0];
                                } catch (Exception ignored) {

                                }
                            }
                        }
                    }
                }
            } catch (Throwable ex) {
                // Any throwable returns whatever channel held at that point, possibly the
                // unchanged b_2.b result.
                ex.printStackTrace();
                return channel;
            }
        }
        return channel;
    }

    public static ChannelHelper getDefault() {
        return (ChannelHelper) getInstance(ChannelHelper.class);
    }

    public String getChannel(Context context) {
        // The parse runs once per instance; a null context yields "" which is cached, so later
        // calls with a valid context do not parse again.
        if (channel == null) {
            channel = parseChannel(context);
            o.d("ext-cr", " csj channel : " + channel);
            if (TextUtils.isEmpty(channel)) {
                channel = "";
            }
        }
        return channel;
    }

    /**
     * 获取原生渠道号
     */
    public String getRawChannel(Context context){
        if (rawChannel == null) {
            // rawChannel is only assigned inside parseChannel; if channel was already cached this
            // call does nothing and rawChannel is fixed at "".
            getChannel(context);
            if (TextUtils.isEmpty(rawChannel)) {
                rawChannel = "";
            }
        }
        return rawChannel;
    }
}
