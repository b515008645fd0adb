package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.callback.Callback;

final class RetryLoginCancelCallback implements Callback{
	final RegistFinishHandler handler;
	
	RetryLoginCancelCallback(RegistFinishHandler regfinishhandler)
	{
		handler = regfinishhandler;
	}

	@Override
	public void onResult() {
		handler.activity.onClick(handler.activity.doneView);
	}
}
