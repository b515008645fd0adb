/*
 * Selects the male option on JibingActivity: gender becomes "0", the picture switches to the man
 * drawable, and the man tab takes bg_tv_heng while the woman tab gets bg_heng.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

import cn.jalrenix.woaijiankang.R;

/**
 * 男性点击监听
 */
final class JibingMaleClickListener implements View.OnClickListener {
    final JibingActivity activity;

    JibingMaleClickListener(
            JibingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gender = "0";
        activity.imageView.setImageResource(R.drawable.bg_man);
        activity.manView.setBackgroundResource(R.drawable.bg_tv_heng);
        activity.womanView.setBackgroundResource(R.drawable.bg_heng);
    }
}
