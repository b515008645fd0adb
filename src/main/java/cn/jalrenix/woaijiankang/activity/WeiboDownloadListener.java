package cn.jalrenix.woaijiankang.activity;

import android.widget.Toast;

import com.sina.weibo.sdk.api.share.IWeiboDownloadListener;

/**
 * The Weibo SDK calls this listener when the user is offered the Weibo client download. On cancel
 * it shows a short toast on the sharing screen.
 */
final class WeiboDownloadListener implements IWeiboDownloadListener {

	final ShareSinaActivity activity;

	WeiboDownloadListener(ShareSinaActivity activity) {
		this.activity = activity;
	}

	/**
	 * The user declined to download the Weibo client.
	 */
	@Override
	public void onCancel() {
		Toast.makeText(activity, "取消下载", Toast.LENGTH_SHORT).show();
	}
}
