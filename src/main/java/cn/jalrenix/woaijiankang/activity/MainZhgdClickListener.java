/*
 * Click handler that launches another installed app by its package name. If that app is absent, it
 * shows a long toast and opens a download page through an ACTION_VIEW intent.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.until.CommonUtils;

final class MainZhgdClickListener implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		// The same package name is used for the check and the launch, so both must change
		// together.
		if (CommonUtils.isAppInstalled(activity.self, "com.lorrazo.zhgd"))
			CommonUtils.launchApp(activity.self, "com.lorrazo.zhgd");
		else
		{
			Toast.makeText(activity.self, "\u60A8\u8FD8\u6CA1\u6709\u5B89\u88C5\u667A\u6167\u5E7F\u4E1C,\u8BF7\u5148\u5B89\u88C5~\uFF01", Toast.LENGTH_LONG).show();
			Uri uri = Uri.parse("http://download.example/mobile_pj/app_zhgd/index.html");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
		}
	}

	final MainActivity activity;

	MainZhgdClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
}
