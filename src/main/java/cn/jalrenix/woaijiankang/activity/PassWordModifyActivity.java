/*
 * Lets the user change their password from three fields. onCreate binds the title bar and the
 * fields, and onClick checks the entries and, if they pass, sends an "updPwd" request in the
 * "user" group through ApiBase with request code 0. The reply goes to the handler field, a
 * PasswordModifyHandler given this activity.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

public class PassWordModifyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to this in onCreate and used as the Context for toasts, PreferenceStore and the request.
     */
    PassWordModifyActivity activity;
    EditText              oldPassEdit, newPassEdit, confirmPassEdit;
    String                oldPwd;
    String                newPwd;
    String                confirmPwd;
    /**
     * Built when the field is initialised, so it exists before any request can be sent.
     */
    Handler               handler   = new PasswordModifyHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passmodify);
        activity = this;
        ((TextView)findViewById(R.id.tv_top_title)).setText(R.string.xiugaimima);
        ((TextView)findViewById(R.id.btn_top_back)).setOnClickListener(new PasswordModifyCloseClickListener(this));
        TextView doneView = (TextView)findViewById(R.id.btn_top_right);
        // The right title button stays hidden unless it is shown here.
        doneView.setVisibility(View.VISIBLE);
        doneView.setText("完成");
        doneView.setOnClickListener(this);
        oldPassEdit = (EditText)findViewById(R.id.et_nowpass);
        newPassEdit = (EditText)findViewById(R.id.et_pass);
        confirmPassEdit = (EditText)findViewById(R.id.et_pass_again);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_top_right:
            // All three entries are read on each tap, so the latest text is checked and sent.
            oldPwd = oldPassEdit.getText().toString();
            newPwd = newPassEdit.getText().toString();
            confirmPwd = confirmPassEdit.getText().toString();
            // Checks run in order and stop at the first failure. For example, with the old
            // password filled and the new one empty, only "新密码不能为空" is shown and nothing is sent.
            if (CommonUtils.isEmpty(oldPwd)) {
                Toast.makeText(activity, "旧密码不能为空", Toast.LENGTH_SHORT).show();
            } else if (CommonUtils.isEmpty(newPwd)) {
                Toast.makeText(activity, "新密码不能为空", Toast.LENGTH_SHORT).show();
            } else if (CommonUtils.isEmpty(confirmPwd)) {
                Toast.makeText(activity, "确认密码不能为空", Toast.LENGTH_SHORT).show();
            } else if (!confirmPwd.equals(newPwd)) {
                Toast.makeText(activity, "密码输入不一致,请重新输入", Toast.LENGTH_SHORT).show();
            } else {
                PreferenceStore prefstore = new PreferenceStore(activity);
                Map<String, String> params = new HashMap<String, String>();
                // The user id and city come from stored preferences, not from this screen, and go
                // with both passwords.
                params.put("f_id", prefstore.getString("f_id"));
                params.put("city_id", prefstore.getString("city_id"));
                params.put("oldpwd", oldPwd);
                params.put("newpwd", newPwd);
                ApiBase.requestWithParams(activity, params, "updPwd", "user", 0, handler);
            }
            break;
        default:
            break;
        }
    }

}
