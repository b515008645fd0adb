/*
 * Asks for confirmation before logging out; the confirm callback, MyLogoutConfirmCallback, clears
 * the stored login.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

import cn.jalrenix.woaijiankang.until.CommonUtils;

final class MyLogoutClickListener implements View.OnClickListener
{
	MyLogoutClickListener(MyActivity myActivity)
	{
		this.activity = myActivity;
	}

	
	@Override
	public void onClick(View v)
	{
		CommonUtils.showConfirmDialog(activity.activity, "确认要退出吗?", "提示", "确认", "取消", new MyLogoutConfirmCallback(this));
	}
	
    final MyActivity activity;
}
