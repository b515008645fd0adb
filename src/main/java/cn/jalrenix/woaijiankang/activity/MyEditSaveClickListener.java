/*
 * Save button listener: each click runs MyEditActivity.saveUserInfo, the same method the submit
 * retry callback calls.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class MyEditSaveClickListener implements View.OnClickListener
{
	MyEditSaveClickListener(MyEditActivity myEditActivity)
	{
		this.activity = myEditActivity;
	}

	
	@Override
	public void onClick(View v)
	{
		activity.saveUserInfo();
	}
	
	private final MyEditActivity activity;
}
