/*
 * Handles server replies for the member list screen by message code. What 1 carries the member
 * list: a non-empty reply replaces the activity's users and refreshes the adapter, and an empty
 * one asks whether to reload or leave. What 2 carries a delete reply, whose msg field is shown as
 * a toast.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jalrenix.woaijiankang.api.UserApi;
import cn.jalrenix.woaijiankang.until.CommonUtils;

final class MemberListHandler extends Handler
{
	MemberListHandler(MemberListActivity memberListActivity)
	{
		this.activity = memberListActivity;
	}

	
	@Override
	public void handleMessage(final Message msg)
	{
		switch(msg.what)
		{
		case 1:
			if(!CommonUtils.isEmpty((String) msg.obj))
			{
				activity.users = UserApi.parseUserList((String) msg.obj);
				activity.adapter.notifyDataSetChanged();
			}
			else
			{
				CommonUtils.showConfirmDialog(activity.activity, "获取成员失败，是否重新获取", "提示", "确定", "取消", new MemberListRetryCallback(this), new MemberListCancelCallback(this));
            }
			break;
		case 2:
			try
			{
				if(!CommonUtils.isEmpty((String) msg.obj))
				{
					JSONObject jsonObject = new JSONObject((String) msg.obj);
					Toast.makeText(activity.activity, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
				}
			}
			catch(JSONException e)
			{
				// A reply that is not valid JSON or has no msg is only logged; the row was already
				// removed locally.
				e.printStackTrace();
			}
			break;
		}
	}
	
    final MemberListActivity activity;
}
