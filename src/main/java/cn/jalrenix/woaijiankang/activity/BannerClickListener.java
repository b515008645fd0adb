/*
 * Click handler for one banner page in MainActivity's image pager. A banner with a non-empty
 * unit_id opens FenYuanActivity for that unit, passing the banner title as unit_name. Otherwise a
 * banner with a non-empty link opens WebSameActivity on that URL.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

import cn.jalrenix.woaijiankang.data.Banner;
import cn.jalrenix.woaijiankang.until.CommonUtils;

final class BannerClickListener implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		// unit_id takes precedence over link, and when both are empty the click starts nothing.
		if (CommonUtils.isEmpty(banner.getUnit_id()))
		{
			if (!CommonUtils.isEmpty(banner.getLink()))
			{
				Intent intent = new Intent(adapter.activity.self, WebSameActivity.class);
				// The title extra is a fixed string, not the banner's own title.
				intent.putExtra("title", "\u5C31\u533B160");
				intent.putExtra("url", banner.getLink());
				adapter.activity.startActivity(intent);
			}
		} else
		{
			Intent intent = new Intent(adapter.activity.self, FenYuanActivity.class);
			intent.putExtra("unit_id", banner.getUnit_id());
			intent.putExtra("unit_name", banner.getTitle());
			adapter.activity.startActivity(intent);
		}
	}

	private final Banner banner;
	final MainActivity.ImagePagerAdapter adapter;

	BannerClickListener(MainActivity.ImagePagerAdapter adapter, Banner banner)
	{
		this.adapter = adapter;
		this.banner = banner;
	}
}
