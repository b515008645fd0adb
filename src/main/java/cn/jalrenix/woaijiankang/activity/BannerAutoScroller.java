/*
 * Runnable that moves MainActivity's banner pager forward one page and keeps the page indicator on
 * the same page. After the last banner it wraps to the first. It then reposts itself on the
 * activity's handler after autoScrollDelay, so it repeats until removed from that handler.
 */
package cn.jalrenix.woaijiankang.activity;

final class BannerAutoScroller implements Runnable
{

	public final void run()
	{
		int current = activity.viewPager.getCurrentItem();
		// With 3 banners, item 2 equals size - 1, so the pager wraps back to item 0.
		if (current == activity.banners.size() - 1)
		{
			activity.viewPager.setCurrentItem(0);
			activity.pageIndicator.setCurrentPage(0);
		} else
		{
			activity.viewPager.setCurrentItem(current + 1);
			activity.pageIndicator.setCurrentPage(current + 1);
		}
		activity.handler.postDelayed(this, activity.autoScrollDelay);
	}

	final MainActivity activity;

	BannerAutoScroller(MainActivity activity)
	{
		this.activity = activity;
	}
}
