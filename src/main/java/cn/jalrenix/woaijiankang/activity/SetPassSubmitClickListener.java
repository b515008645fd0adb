package cn.jalrenix.woaijiankang.activity;

import android.view.View;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

final class SetPassSubmitClickListener implements android.view.View.OnClickListener{
	final SetPassActivity activity;
	
	SetPassSubmitClickListener(SetPassActivity setpassactivity)
	{
		activity = setpassactivity;
	}

	@Override
	public void onClick(View v) {
        activity.pass = activity.passAgainInput.getText().toString();
        activity.passAgain = activity.passInput.getText().toString();
        if(CommonUtils.isEmpty(activity.passAgain))
            Toast.makeText(activity.activity, R.string.setpass_pass, 0).show();
        else
        if(CommonUtils.isEmpty(activity.pass))
            Toast.makeText(activity.activity, R.string.setpass_passagain, 0).show();
        else
        if(!activity.passAgain.equals(activity.pass))
            Toast.makeText(activity.activity, "两次密码输入不一致", 0).show();
        else
        {
            PreferenceStore prefs = new PreferenceStore(activity.activity);
            Map<String, String> hashmap = new HashMap<>();
            hashmap.put("f_id", prefs.getString("f_id"));
            hashmap.put("password", activity.passAgain);
            ApiBase.requestWithParams(activity.activity, hashmap, "setPwd", "user", 0, activity.handler);
        }
	}

}
