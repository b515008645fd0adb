package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class SearchBackClickListener implements android.view.View.OnClickListener{
final SearchActivity activity;
	
	SearchBackClickListener(SearchActivity searchactivity)
	{
		activity = searchactivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
