package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.until.PageIndicatorView;

final class BannerAutoScroller implements Runnable
{

	/**
	 * Moves the pager on one page and wraps from the last banner to the first. It then reposts
	 * itself, so it keeps repeating every autoScrollDelay.
	 */
	public final void run()
	{
		int i = activity.viewPager.getCurrentItem();
		if (i == -1 + activity.banners.size())
		{
			activity.viewPager.setCurrentItem(0);
			activity.pageIndicator.setCurrentPage(0);
		} else
		{
			activity.viewPager.setCurrentItem(i + 1);
			PageIndicatorView pageindicatorview = activity.pageIndicator;
			int j = i + 1;
			pageindicatorview.setCurrentPage(j);
		}
		activity.handler.postDelayed(this, activity.autoScrollDelay);
	}

	final MainActivity activity;

	BannerAutoScroller(MainActivity activity)
	{
		this.activity = activity;
	}
}
