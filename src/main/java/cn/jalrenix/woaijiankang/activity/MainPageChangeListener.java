package cn.jalrenix.woaijiankang.activity;

final class MainPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{

	public final void onPageScrollStateChanged(int i)
	{
	}

	public final void onPageScrolled(int i, float f, int j)
	{
	}

	/**
	 * Keeps the indicator in step with manual swipes.
	 */
	public final void onPageSelected(int i)
	{
		activity.pageIndicator.setCurrentPage(i);
	}

	final MainActivity activity;

	MainPageChangeListener(MainActivity activity)
	{
		this.activity = activity;
	}
}
