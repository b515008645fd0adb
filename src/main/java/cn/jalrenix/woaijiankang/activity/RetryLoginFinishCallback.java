package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.callback.Callback;

final class RetryLoginFinishCallback implements Callback{
	final RegistFinishHandler handler;
	
	RetryLoginFinishCallback(RegistFinishHandler regfinishhandler)
	{
		handler = regfinishhandler;
	}

	@Override
	public void onResult() {
		handler.activity.finish();
	}
}
