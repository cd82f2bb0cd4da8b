/*
 * Shows a full-width, vertically centered confirmation panel with two exits, a confirm button and
 * a close button. Both are routed to the same listener, which calls finish, while back presses and
 * stray touches are swallowed.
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

public class MiAuthDialogActivity extends FragmentActivity implements OnClickListener{

    @Override
    public void onClick(View v) {
        // Either button id ends the activity in the same way, and clicks on any other view are
        // ignored.
        if(v.getId() == R.id.mi_auth_confirm || v.getId() == R.id.mi_auth_dialog_close_btn) finish();
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is requested before super.onCreate and before the layout is set, so the
        // window starts in it.
        setRequestedOrientation(b_2.w().C());
        b_2.w().o0(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mi_auth_dialog);
        findViewById(R.id.mi_auth_confirm).setOnClickListener(this);
        findViewById(R.id.mi_auth_dialog_close_btn).setOnClickListener(this);
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onBackPressed() {
        // back is ignored, the dialog can only be left through its buttons
    }

    /**
     * Returning false skips the base Activity handling that can finish the activity on an outside
     * touch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
