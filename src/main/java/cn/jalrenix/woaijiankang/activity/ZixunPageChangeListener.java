/*
 * Keeps the banner page indicator in step with the pager: only a finished page selection is passed
 * on, while scroll offsets and states are ignored, e.g. selecting page 2 marks page 2.
 */
package cn.jalrenix.woaijiankang.activity;

import android.support.v4.view.ViewPager;

final class ZixunPageChangeListener implements ViewPager.OnPageChangeListener {
    
    final ZixunActivity activity;
    
    ZixunPageChangeListener(ZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.pageIndicator.setCurrentPage(position);
    }

}
