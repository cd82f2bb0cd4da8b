/*
 * Shows a full-width, vertically centered confirmation panel that closes only when its confirm
 * button calls finish. Back presses and stray touches are swallowed, so that click is the single
 * exit.
 */
package brilavan.pay.common.dialog;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.fragment.app.FragmentActivity;

import b.g.b.a.i.b_2;

public class VivoAuthDialogActivity extends FragmentActivity implements OnClickListener{

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.vivo_auth_confirm) finish();
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is requested before super.onCreate and before the layout is set, so the
        // window starts in it.
        setRequestedOrientation(b_2.w().C());
        b_2.w().o0(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vivo_auth_dialog);
        findViewById(R.id.vivo_auth_confirm).setOnClickListener(this);
        // Width fills the screen and height follows the content, so the panel is only as tall as
        // its layout.
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onBackPressed() {
        // back is ignored, the dialog can only be left through its confirm button
    }

    /**
     * Returning false skips the base Activity handling that can finish the activity on a touch
     * outside its window.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
