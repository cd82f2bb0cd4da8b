/*
 * Collects fields from a vivo ad model into a map, handed to l.c with 1000, and passes it to b0.a.
 * When the remote "customer" config turns reporting on, the map also goes to the b_2.b listener on
 * a new thread. The static ecpm is shared across calls: it is added to the next vivo report only
 * when it is non-zero, and it is reset to 0 once that report's map has been handed on.
 */
package app.ad.report;

import android.text.TextUtils;

import app.core.base.manager.CoreManager;

import com.brilavan.core.common.i.b_2;
import com.brilavan.core.common.i.e.z;
import com.brilavan.core.common.utils.b0;
import com.brilavan.core.common.utils.l;
import com.brilavan.core.common.utils.o;
import com.brilavan.core.kinetic.jni.MmChnlManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter {
    public static int ecpm = 0;

    private static boolean isReportEnabled() {
        String value = MmChnlManager.getValueForKey(
                "customer");
        // Reporting is on only when the "customer" value parses as JSON with a_info_flag equal to
        // 1; a missing key or malformed JSON returns false.
        if ( !TextUtils.isEmpty(value)) {
            try {
                JSONObject json = new JSONObject(value);
                if (json.has("a_info_flag")) {
                    int adInfoFlag = json.getInt("a_info_flag");
                    o.a("ad-vv", "x2 上报开关 ：" + adInfoFlag);
                    return adInfoFlag == 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else{
            o.a("ad-vv","x2 上报开关没有配置");
        }

        return false;
    }

    public static void reportAdVo(HashMap map) {
        if (!isReportEnabled()) {
            return;
        }
        // The listener is read inside the new thread; if b_2.b is null at that moment the map is
        // dropped and nothing is reported.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //上报数据
                z callbackListener = b_2.b ;
                if(callbackListener != null){
                    callbackListener.g(CoreManager.getInstance().getApplication(), "ad_vo_data",map);
                }
            }
        }).start();
        //上报信息
        o.a("ad-vv", "ad ad : " + map.toString());
    }

    public static void reportVivoAd(final com.vivo.ad.model.b_2 vivoAd){
        l.c(new Runnable() {
            @Override
            public void run() {
                o.a("ad-vv", "x2 广告主上报");
                try {
                    HashMap map = new HashMap();
                    map.put("posId", vivoAd.F());
                    map.put("adType", vivoAd.l() + "");
                    map.put("adStyle", vivoAd.j() + "");
                    // Becomes "true" only when C() is non-null and its a() equals 1.
                    map.put("isDeeplink", (vivoAd.C() != null && vivoAd.C().a() == 1) + "");
                    if (vivoAd.T() != null) {
                        // A value containing "{" is treated as JSON and its "title" is used;
                        // otherwise the name comes from f(), falling back to B().d().
                        if (vivoAd.T().e().contains("{")) {

                            map.put("appName", new JSONObject(vivoAd.T().e()).optString("title"));

                        } else {
                            if (vivoAd.f() != null)
                                map.put("appName", vivoAd.f().toString());
                            else if (vivoAd.B() != null && !TextUtils.isEmpty(vivoAd.B().d()))
                                map.put("appName", vivoAd.B().d());
                        }
                    }
                    if (vivoAd.B() != null) {
                        map.put("title", vivoAd.B().d());
                        if (!TextUtils.isEmpty(vivoAd.B().r())) {
                            map.put("pkgName", new JSONObject(vivoAd.B().r()).optString("pkg"));
                        }
                    }
                    if( ecpm != 0){
                        map.put("ecpm", ecpm +"");
                    }
                    if (map.size() > 2) {
                        AdReporter.reportAdVo(map);
                    }
                    b0.a(CoreManager.getInstance().getContext(), "vivo", map);
                    // Reset only after a successful build, so one ecpm value is not attached to
                    // the following ad.
                    ecpm = 0;
                } catch (Exception e) {
                    o.a("ad-vv", "x2 广告主上报错误");
                }
            }
        }, 1000);
    }
}
