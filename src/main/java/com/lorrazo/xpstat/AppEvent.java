/*
 * Turns activity resume and pause calls into app sessions and reports each to Stat as an App item.
 * A resume with no open session, or more than 30 seconds after the last pause, starts a new
 * session, and the earlier one is recorded as ending at that pause.
 */
package com.lorrazo.xpstat;

import android.content.Context;

public class AppEvent {
	

	
	private long beginTime = 0;
	private int resumeCount = 0;
	private long pauseTime = 0;
	private Stat stat = null;


	public AppEvent(Context context, Stat stat){
		this.stat = stat;
	}
	
	public void onAppBegin(Context context){
		if ((0 != pauseTime)&&(0 != beginTime)){
			stat.onApp(context, beginTime, pauseTime);
		}
		resumeCount = 0;
		pauseTime = 0;
		beginTime = System.currentTimeMillis();
		// 切换到前台时, 就提交统计信息.
		stat.startPost();

	}

	public void onAppEnd(Context context){
		
		if (beginTime > 0){
			stat.onApp(context, beginTime, System.currentTimeMillis());
		}else{
			stat.onApp(context, 0, 0);
		}
		beginTime = 0;
	}
	
	public void onPause(Context context){
		resumeCount--;
		if (resumeCount <= 0){
			pauseTime = System.currentTimeMillis();
		}
	}
	
	public void onResume(Context context){
		resumeCount++;
		if (1 == resumeCount){
			if (0 == beginTime){
				onAppBegin(context);
				// onAppBegin zeroed the count, so this restores the one resume being handled.
				resumeCount++;
			}else if (pauseTime > 0){
				long du = System.currentTimeMillis() - pauseTime;
				if (du > 30000){
					onAppBegin(context);
					resumeCount++;
				}
			}
		}
	}
	
}
