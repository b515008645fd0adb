/*
 * Click listener that closes the activity owning the image pager adapter it was built with, by
 * calling finish.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class ImagePagerCloseListener implements View.OnClickListener {
	
	final ZixunActivity.ImagePagerAdapter adapter;
	
	ImagePagerCloseListener(ZixunActivity.ImagePagerAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		adapter.activity.finish();
	}

}
