/*
 * Makes sure a native ad has a usable image and records that image's size. It looks up the ad's
 * NativeData through k.y().A. If there are image URLs, it loads the first one asynchronously,
 * stores the bitmap and writes its width and height into the map of the message returned by
 * nativeData.b(). If a bitmap is already present, its size is written at once. Otherwise the ad
 * passes only when it has other native content, and failures go back to the ad as coded errors
 * through X or r0.
 */
package app.ad.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.brilavan.ad.common.g_2;
import com.brilavan.ad.common.k;
import com.brilavan.ad.nat.NativeData;
import com.brilavan.core.common.e.a_2;
import com.brilavan.core.common.utils.o;

import java.util.HashMap;

public class NativeAdDispatcher {

    public static void dispatchNative(final g_2 ad){
        // A null ad is ignored with no callback.
        if(ad != null){
            final NativeData nativeData = k.y().A(ad);

            if (nativeData == null) {
                //返回错误
                ad.X("-19","NativeData is null","","");
                return;
            }else{
                if(nativeData.i()!=null && nativeData.i().size()>0){
                    // Only the first URL is loaded; any others are ignored.
                    String picUrl = nativeData.i().get(0);
                    //加载图片
                    a_2.w().v(k.y().getApplication(), picUrl, new a_2.a_3() {
                        @Override
                        public void b(String url, Bitmap result) {
                            // The bitmap is stored only when none is present yet, so an existing
                            // bitmap and its recorded size are kept.
                            if(result!=null && nativeData.e() == null){
                                nativeData.p(result);
                                //本地图片缓存成功
                                g_2 msg = nativeData.b();
                                if (msg!=null){
                                    HashMap<String,String> params = msg.z();
                                    if (params!=null){
                                        // A 640x360 bitmap, for example, stores "640" and "360".
                                        params.put("width", String.valueOf(result.getWidth()));
                                        params.put("height", String.valueOf(result.getHeight()));
                                        o.d("ad-manager","NativeDispatch type = "+ad.getType() +"-- openType = "+ad.y());
                                        o.d("ad-manager","NativeDispatch msg width = "+result.getWidth() +"--msg height = "+result.getHeight());
                                    }
                                }
                            }
                        }

                        @Override
                        public void a(String url, String msg) {
                            // A failed image load reports "-13" with the URL and the loader's
                            // message.
                            ad.r0("-13","Picture load failed. url=" + url +" -- msg=" +msg,"","");
                        }
                    });
                } else {
                    //已经有本地图片了
                    if (nativeData.e() != null){
                        //本地图片缓存成功
                        g_2 msg = nativeData.b();
                        if (msg!=null){
                            HashMap<String,String> params = msg.z();
                            if (params!=null){
                                params.put("width", String.valueOf(nativeData.e().getWidth()));
                                params.put("height", String.valueOf(nativeData.e().getHeight()));
                            }
                        }

                    }else{
                        //判断是否是原生广告
                        if(!TextUtils.isEmpty(nativeData.h()) || nativeData.j() != null ||
                                TextUtils.equals(nativeData.k(),"model")) {

                        }else{
                            ad.r0("-19","NativeAd load failed.","","");
                        }

                    }
                }
            }
        }
    }

}
