package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

/**
 * "下一步 >": the typed code must equal the one the sendSms reply carried (AppConfig.verifyCode).
 * Type "0" goes on to RegistFinishActivity, "1" to SetPassActivity, and "2" saves the new phone
 * with user/doFamily, whose reply comes back to SetyzmHandler as what 3.
 */
final class YzmNextListener implements View.OnClickListener
{
	YzmNextListener(SetyzmActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void onClick(View v)
	{
		activity.code = activity.codeInput.getText().toString();
		if(CommonUtils.isEmpty(activity.code))
		{
			Toast.makeText(activity.activity, "请输入验证码", Toast.LENGTH_LONG).show();
		}
		else if(!activity.code.equals(AppConfig.verifyCode))
		{
			Toast.makeText(activity.activity, "验证码错误", Toast.LENGTH_LONG).show();
		}
		else if(activity.type.equals("2"))
		{
			PreferenceStore prefs = new PreferenceStore(activity.activity);
			Map<String, String> params = new HashMap<String, String>();
			params.put("f_id", prefs.getString("f_id"));
			params.put("city_id", prefs.getString("city_id"));
			params.put("phone", activity.phone);
			ApiBase.requestWithParams(activity.activity, params, "doFamily", "user", 3, activity.handler);
		}
		else
		{
			Intent intent = new Intent(activity.activity, activity.type.equals("1") ? SetPassActivity.class : RegistFinishActivity.class);
			intent.putExtra("type", activity.type);
			intent.putExtra("phone", activity.phone);
			activity.startActivity(intent);
			activity.finish();
		}
	}

	private final SetyzmActivity activity;
}
