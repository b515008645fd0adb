/*
 * Keeps MainActivity's page indicator on the banner page that becomes selected. Scroll progress
 * and scroll state are ignored.
 */
package cn.jalrenix.woaijiankang.activity;

final class MainPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{

	public final void onPageScrollStateChanged(int state)
	{
	}

	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	public final void onPageSelected(int position)
	{
		activity.pageIndicator.setCurrentPage(position);
	}

	final MainActivity activity;

	MainPageChangeListener(MainActivity activity)
	{
		this.activity = activity;
	}
}
