/*
 * Receives the schedule detail reply as message what 1, parses it with SchApi.parseSchDetails into
 * the activity's items and refreshes the activity's adapter.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;

import cn.jalrenix.woaijiankang.api.SchApi;
import cn.jalrenix.woaijiankang.until.CommonUtils;

final class ScheduleDetailHandler extends Handler{
	final SchDetlActivity activity;
    
	ScheduleDetailHandler(SchDetlActivity activity)
	 {
         super();
         this.activity = activity;
	 }
	
	public final void handleMessage(Message message)
	{
		switch(message.what){
		default:
			break;
		case 1:
			if(!CommonUtils.isEmpty((String) message.obj)){
	    		// The list is replaced rather than appended. ScheduleTimeAdapter reads
	    		// activity.items on every call, so it sees the new list after the notify.
	    		activity.items = SchApi.parseSchDetails((String) message.obj);
	    		activity.adapter.notifyDataSetChanged();
	    	}else{
	    		// An empty reply offers a retry through RetryScheduleCallback or closes the screen
	    		// through ScheduleFinishCallback.
	    		CommonUtils.showConfirmDialog(activity.activity, "获取信息失败，是否重新获取","提示","确定", "取消", new RetryScheduleCallback(this),new ScheduleFinishCallback(this));
	    	}
			break;
		}
	}
}
