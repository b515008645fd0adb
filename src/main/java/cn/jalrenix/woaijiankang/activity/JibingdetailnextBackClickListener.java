/*
 * Finishes the held JibingdetailnextActivity on a tap, so the back control closes that screen. The
 * listener acts only on the activity it was built with.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

/**
 * 返回点击监听器
 */
final class JibingdetailnextBackClickListener implements View.OnClickListener {
    final JibingdetailnextActivity activity;

    JibingdetailnextBackClickListener(
            JibingdetailnextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
