/*
 * Back button handler for the search screen: finishing SearchActivity returns to the previous
 * screen.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class SearchBackClickListener implements View.OnClickListener{
final SearchActivity activity;
	
	SearchBackClickListener(SearchActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
