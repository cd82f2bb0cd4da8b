/*
 * Opens each of the three auth dialog activities and checks the same things on each. It checks the
 * window is a full-width, content-high, centred panel in sensor portrait. It checks that back
 * presses and outside touches leave it open, and that clicking a given button finishes it.
 */
package brilavan.pay.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthDialogTest {
    /** Opens the dialog, checks its panel, that back and touches keep it open, then clicks the button. */
    private static void openAndClick(Class<? extends Activity> type, int buttonId) {
        Activity dialog = Robolectric.buildActivity(type).setup().get();
        WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, window.height);
        assertEquals(Gravity.CENTER, window.gravity);
        // Robolectric's default configuration is portrait, so sensor portrait is expected here.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, dialog.getRequestedOrientation());
        // Back must not close the dialog; isFinishing is checked after the touch below.
        dialog.onBackPressed();
        // A touch far outside the panel is not consumed and must not finish the activity.
        assertFalse(dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5000, 5000, 0)));
        assertFalse(dialog.isFinishing());
        // performClick returns true only when a click listener is attached, and that listener must
        // finish the activity.
        assertTrue(dialog.findViewById(buttonId).performClick());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void huaweiDialogClosesOnConfirm() {
        openAndClick(HuaweiAuthDialogActivity.class, R.id.huawei_auth_confirm);
    }

    @Test
    public void miDialogClosesOnConfirmOrClose() {
        openAndClick(MiAuthDialogActivity.class, R.id.mi_auth_confirm);
        // Each call builds a new activity, so both the confirm button and the close button are
        // tried on fresh dialogs.
        openAndClick(MiAuthDialogActivity.class, R.id.mi_auth_dialog_close_btn);
    }

    @Test
    public void vivoDialogClosesOnConfirm() {
        openAndClick(VivoAuthDialogActivity.class, R.id.vivo_auth_confirm);
    }
}
