package cn.jalrenix.woaijiankang.activity;

import android.support.v4.view.ViewPager;

final class ZixunPageChangeListener implements ViewPager.OnPageChangeListener {
    
    final ZixunActivity activity;
    
    ZixunPageChangeListener(ZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Keeps the indicator in step with the banner, whether the user swiped or the auto-scroll task
     * moved it.
     */
    @Override
    public void onPageSelected(int position) {
        activity.pageIndicator.setCurrentPage(position);
    }

}
