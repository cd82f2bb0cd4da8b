/*
 * Keeps a process-wide set of package names, held as the keys of packageMap with empty values.
 * loadSelfPackages first fills it from the comma-separated list cached under "self_packageName",
 * then asks the server for a fresh list. When the asynchronous response arrives, its "data" field
 * is decrypted with aesKey, written back to the cache and merged in. Entries are only ever added,
 * so names from earlier lists stay until the process ends. parseJsonMap is a separate helper that
 * flattens a JSON object into a string map.
 */
package app.ad.util;

import android.text.TextUtils;

import app.core.base.manager.CoreManager;

import com.brilavan.core.common.g.a_2;
import com.brilavan.core.common.g.b_2;
import com.brilavan.core.common.g.d_2;
import com.brilavan.core.common.utils.m;
import com.brilavan.core.common.utils.o;
import com.brilavan.core.common.utils.q;
import com.brilavan.core.kinetic.common.param.Utils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelfPackageList {
    public static HashMap<String,String> packageMap = new HashMap<>();
    private static String aesKey = "YOUR_AES_KEY";

    /**
     * 拉取自有包名列表
     */
    private static  void requestPackageList(String name){
        String realUrl = m.d(CoreManager.getInstance().getContext(), false,
                    "u", "/downloadFileServlet");

        // The query always asks for path "selfpkg" and takes the app id, channel and project id
        // from Utils at call time.
        String param = "appid=" + Utils.get_appid() +
                "&cha_id=" + Utils.getChannel() +
                "&pid=" + Utils.get_prjid() +
                "&path=" + "selfpkg";
        String url = realUrl +"?"+param;


        // The callback runs later; if JSON parsing or decryption throws, the exception is printed
        // and neither the cache nor packageMap is touched.
        b_2.f().c(url, null, new a_2.a_3() {
            @Override
            public void a(d_2 response) {
                if (response.e() != null) {
                     try {
                        JSONObject jsonObject = new JSONObject(response.e());
                        String dataStr = jsonObject.optString("data");
                        o.a("ad-manager","aes content data:" +dataStr);
                        String content = com.brilavan.core.common.utils.a_2.c(dataStr,aesKey);
                        // The decrypted list is cached before merging, so the next
                        // loadSelfPackages can fill the map without waiting on the network.
                        q.l("self_packageName",content);
                        o.a("ad-manager","self package list : " +content);
                        addPackages(content);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }
        },"");
    }

    private static void addPackages(String content){
        if(!TextUtils.isEmpty(content)){
            // "a.b,c.d" gives keys "a.b" and "c.d"; duplicates collapse into one key, parts are
            // not trimmed, so " c.d" is a separate key, and trailing empty parts are dropped by
            // split.
            String[] packages = content.split(",");
            if(packages != null){
                if(packages.length > 0){
                    for (String pkg:packages) {
                        packageMap.put(pkg,"");
                    }
                }
            }
        }
    }

    public static void loadSelfPackages(){
        // The cached list is applied first so the map is already usable before the request
        // returns.
        String packageName = q.g("self_packageName","");
        if(!TextUtils.isEmpty(packageName)){
            try {
                addPackages(packageName);
            } catch (Exception e) {
            }
        }

        requestPackageList(Utils.getChannel()+".txt");
    }

    public static HashMap<String, String> parseJsonMap(String json)
    {
        // Null or empty input returns an empty map; malformed JSON also returns an empty map, and
        // an error partway through keeps the entries added so far.
        HashMap<String, String> strMap = new HashMap<String, String>();
        try
        {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray array = jsonObject.names();
                // names() is null for an empty object
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        // getString turns non-string values such as numbers into their text form.
                        strMap.put(array.getString(i), jsonObject.getString(array.getString(i)));
                    }
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return strMap;
    }
}
