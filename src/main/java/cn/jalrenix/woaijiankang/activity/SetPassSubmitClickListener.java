/*
 * Validates the two password fields on submit. When they match, it sends the setPwd request with
 * the stored f_id, and the reply goes to SetPassHandler. The checks run in order (empty password,
 * empty confirmation, mismatch), and only the first one that fails shows its toast.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

final class SetPassSubmitClickListener implements View.OnClickListener{
	final SetPassActivity activity;
	
	SetPassSubmitClickListener(SetPassActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        // Both values are kept on the activity so that RetrySetPassCallback can resend the same
        // password later.
        activity.passAgain = activity.passAgainInput.getText().toString();
        activity.pass = activity.passInput.getText().toString();
        if(CommonUtils.isEmpty(activity.pass))
            Toast.makeText(activity.activity, R.string.setpass_pass, Toast.LENGTH_SHORT).show();
        else
        if(CommonUtils.isEmpty(activity.passAgain))
            Toast.makeText(activity.activity, R.string.setpass_passagain, Toast.LENGTH_SHORT).show();
        else
        if(!activity.pass.equals(activity.passAgain))
            Toast.makeText(activity.activity, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
        else
        {
            PreferenceStore prefs = new PreferenceStore(activity.activity);
            Map<String, String> params = new HashMap<>();
            params.put("f_id", prefs.getString("f_id"));
            params.put("password", activity.pass);
            // Same request name and module as RetrySetPassCallback, but without city_id.
            ApiBase.requestWithParams(activity.activity, params, "setPwd", "user", 0, activity.handler);
        }
	}

}
