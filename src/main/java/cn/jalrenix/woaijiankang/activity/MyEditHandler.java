/*
 * Drives the profile edit screen from server replies, keyed by message code. Code 1 loads the
 * current user and copies each field into the visible views and into the activity fields that the
 * edit listeners also set. Code 0 is the save reply: it toasts the server's msg and closes the
 * screen when status is positive. Code 2 ends the loading indicator after an avatar upload;
 * MyEditUploadThread posts it with an empty string on failure. Failed loads and saves offer a
 * retry through MyEditRetryLoadCallback and MyEditRetrySubmitCallback.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.UserApi;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.ImageLoader;

final class MyEditHandler extends Handler
{
	MyEditHandler(MyEditActivity myEditActivity)
	{
		this.activity = myEditActivity;
	}

	
	@Override
	public void handleMessage(Message msg)
	{
		switch(msg.what)
		{
		case 0:
			if(!CommonUtils.isEmpty((String) msg.obj))
            {
				try
                {
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    String message = jsonObject.getString("msg");
                    int status = jsonObject.getInt("status");
                    Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
                    // A status of 0 or below leaves the screen open after the toast.
                    if (status > 0)
                    {
                    	activity.finish();
                    }
                }
                catch(JSONException e)
                {
                    e.printStackTrace();
                    // Malformed JSON, or a missing msg or status, is treated like an empty reply
                    // and offers to resubmit.
                    CommonUtils.showConfirmDialog(activity.activity, "提交失败，是否重新提交?", "提示", "确定", "取消", new MyEditRetrySubmitCallback(this));
                }
            }
            else
            {
            	CommonUtils.showConfirmDialog(activity.activity, "提交失败，是否重新提交?", "提示", "确定", "取消", new MyEditRetrySubmitCallback(this));
            }
			break;
		case 1:
			if(!CommonUtils.isEmpty((String) msg.obj))
			{
				activity.currentUser = UserApi.parseUser((String) msg.obj);
				if(activity.currentUser != null)
				{
					activity.nameView.setText(activity.currentUser.getTruename());
					
					activity.birthdayView.setText(activity.currentUser.getBirth());
					// Seeded here so the stored birthday matches the view before any picker
					// change.
					activity.birthday = activity.currentUser.getBirth();
					
					activity.addressView.setText(activity.currentUser.getAddr());
					
					if(activity.currentUser.getMarry() != null)
					{
						activity.marriageView.setText(CommonUtils.getMarryName(activity.currentUser.getMarry()));
					}
					
					activity.residenceView.setText(activity.currentUser.getArea_name());
					activity.areaId = activity.currentUser.getArea_id();
					
					activity.phoneView.setText(activity.currentUser.getPhone());
					// The phone is also copied into the shared static AppConfig.phone.
					AppConfig.phone = activity.currentUser.getPhone();
					
					activity.sexView.setText(CommonUtils.getSexName(activity.currentUser.getSex()));
					activity.sex = activity.currentUser.getSex();
					activity.cardType = activity.currentUser.getCard_type();
					
					activity.socialCardView.setText(activity.currentUser.getHealth_card());
					activity.bloodTypeView.setText(activity.currentUser.getBloodtype());
					
					activity.jobView.setText(activity.currentUser.getJob());
					
					activity.cardNumberView.setText(activity.currentUser.getCard());
					
					int i;
					// There is no break, so if several ids equal the user's card type, the last
					// match sets the label. A null card type matches none, and the label stays as
					// it was.
					for(i = 0; i < activity.cardTypeIds.length; i++)
					{
						if(activity.cardTypeIds[i].equals(activity.currentUser.getCard_type()))
						{
							activity.cardTypeView.setText(activity.cardTypeNames[i]);
						}
					}
					
					// The check is needed because the loop calls equals on the job itself.
					if(activity.currentUser.getJob() != null)
					{
						// A matching job value replaces the raw job text set above with its
						// display name; with no match the raw text stays.
						for(i = 0; i < activity.jobValues.length; i++)
						{
							if(activity.currentUser.getJob().equals(activity.jobValues[i]))
							{
								activity.job = activity.jobValues[i];
								activity.jobView.setText(activity.jobNames[i]);
							}
						}
					}
					
					if(activity.currentUser.getAvatar() != null)
	                    ImageLoader.display(activity.activity, activity.currentUser.getAvatar(), activity.avatarView);
				}
			}
			else
			{
				CommonUtils.showConfirmDialog(activity.activity, "加载失败，是否重新加载?", "提示", "确定", "取消", new MyEditRetryLoadCallback(this));
			}
			break;
		case 2:
			CommonUtils.dismissLoading();
			// Only an empty result raises the network error toast; a non-empty reply is not
			// inspected.
			if(CommonUtils.isEmpty((String) msg.obj))
				Toast.makeText(activity.activity, R.string.network_error_content, Toast.LENGTH_SHORT).show();
		}
	}
	
    final MyEditActivity activity;
}
