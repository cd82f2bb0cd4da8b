/*
 * Keeps a shared width that starts at 320 and is recalculated once a given view has been laid out.
 * It also checks a string by hashing it and comparing the result against two stored digests.
 */
package app.ad.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.brilavan.ad.common.k;
import com.brilavan.core.common.k.a_2;
import com.brilavan.core.common.utils.p;
import com.brilavan.core.common.utils.w;

public class ViewScale {

    public static int width = 320;
    private static String hashOne = "81106a3165374e67f45440c56afa119e";
    private static String hashTwo = "d6d294f21f471cf236e4db5fb354c1d2";

    public static boolean matchesKnownHash(String input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        // Input is hashed with p.d, and the result must equal one of the stored strings exactly,
        // letter case included.
        String md5 = p.d(input);
        return hashOne.equals(md5) || hashTwo.equals(md5);
    }

    /**
     * 同步等待自己渲染完成后的宽度
     */
    public static void syncWidthOnLayout(View view) {
                    // The listener removes itself before doing anything else, so it runs only on
                    // the first global layout; until then width stays at 320. The new value comes
                    // from a_2.b applied to k.y().x() and the measured view width, and is saved
                    // through w.n under "yuans"/"yuansWidth".
                    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            //view的宽
                        int  viewWidth = view.getWidth();
                        width = a_2.b(k.y().x(),viewWidth);
                        w.n("yuans","yuansWidth",width);
                    }
            });
    }
}
