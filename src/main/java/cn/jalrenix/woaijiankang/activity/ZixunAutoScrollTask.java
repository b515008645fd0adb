/*
 * Moves the banner pager one page forward and wraps from the last banner back to the first, e.g.
 * with 3 banners the pages go 0, 1, 2, 0; it then reposts itself after bannerIntervalMs, so it
 * keeps repeating.
 */
package cn.jalrenix.woaijiankang.activity;

final class ZixunAutoScrollTask implements Runnable {
    
    final ZixunActivity activity;
    
    ZixunAutoScrollTask(ZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() 
    {
        int currentPosition = activity.bannerPager.getCurrentItem();
        if (currentPosition == activity.bannerItems.size() - 1) 
        {
            activity.bannerPager.setCurrentItem(0);
        } 
        else
        {
            activity.bannerPager.setCurrentItem(currentPosition + 1);
        }

        activity.handler.postDelayed(this, activity.bannerIntervalMs);
    }

}
