/*
 * Selects the female option on JibingActivity: gender becomes "1", the picture switches to the
 * women drawable, and the woman tab takes bg_tv_heng while the man tab gets bg_heng.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

import cn.jalrenix.woaijiankang.R;

/**
 * 女性点击监听
 */
final class JibingFemaleClickListener implements View.OnClickListener {
    final JibingActivity activity;

    JibingFemaleClickListener(
            JibingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gender = "1";
        activity.imageView.setImageResource(R.drawable.bg_women);
        activity.manView.setBackgroundResource(R.drawable.bg_heng);
        activity.womanView.setBackgroundResource(R.drawable.bg_tv_heng);
    }
}
