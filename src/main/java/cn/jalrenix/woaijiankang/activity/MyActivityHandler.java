/*
 * Fills the personal page from the home reply posted with message code 1, setting the user's name,
 * person_num value and avatar. An empty reply offers a reload, which MyActivityRetryCallback
 * performs. A reply that parses to null leaves the page unchanged.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;

import cn.jalrenix.woaijiankang.api.UserApi;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.ImageLoader;

final class MyActivityHandler extends Handler
{
	MyActivityHandler(MyActivity myActivity)
	{
		this.activity = myActivity;
	}

	
	@Override
	public void handleMessage(Message msg)
	{
		switch(msg.what)
		{
		case 1:
			if(!CommonUtils.isEmpty((String) msg.obj))
			{
				// The parsed user stays on the activity, where the logout callback later clears
				// it.
				activity.user = UserApi.parseUser((String) msg.obj);
				if(activity.user != null)
				{
					activity.nameView.setText(activity.user.getTruename());
					activity.cyView.setText(activity.user.getPerson_num());
					ImageLoader.display(activity.activity, activity.user.getAvatar(), activity.avatarView);
				}
			}
			else
			{
				CommonUtils.showConfirmDialog(activity.activity, "加载失败，是否重新加载?", "提示", "确定", "取消", new MyActivityRetryCallback(this));
			}
			break;
		}
	}
	
    final MyActivity activity;
}
