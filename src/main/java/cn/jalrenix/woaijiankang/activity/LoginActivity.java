/*
 * Login form: the back button cancels, the right button switches to registration, and the main
 * button submits the entered credentials. On submit the account and password are read from the
 * inputs, checked account first and then password, and only when both are non-empty is
 * LoginApi.requestLogin called with `handler` to receive the outcome. The forgot-password link is
 * handled by its own listener given this activity.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.LoginApi;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

public class LoginActivity extends BaseActivity implements View.OnClickListener
{
    LoginActivity activity;
    TextView titleView;
    TextView backButton;
    TextView rightButton;
    EditText passwordInput;
    Button loginButton;


    EditText accountInput;
    TextView findView;


    PreferenceStore prefStore;

    /**
     * Overwritten from the inputs on each tap of the login button, before validation runs.
     */
    String account = "";
    String password = "";

    Handler handler = new LoginHandler(this);

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.btn_top_right:
                startActivity(new Intent(activity, RegistOneActivity.class));
                // Login is finished after starting registration, so going back from registration
                // does not return here.
                finish();
                break;
            case R.id.btn:
                account = accountInput.getText().toString();
                password = passwordInput.getText().toString();
                //验证
                if (CommonUtils.isEmpty(account))
                {
                    Toast.makeText(activity, "请输入您的账号", Toast.LENGTH_LONG).show();
                }
                else if (CommonUtils.isEmpty(password))
                {
                    Toast.makeText(activity, "请输入您的密码", Toast.LENGTH_LONG).show();
                }
                else
                {
                    LoginApi.requestLogin(activity, account, password, handler);
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        activity = this;

        titleView = (TextView) findViewById(R.id.tv_top_title);
        titleView.setText("登录");
        backButton = (TextView) findViewById(R.id.btn_top_back);
        backButton.setText("取消");
        backButton.setOnClickListener(this);
        rightButton = (TextView) findViewById(R.id.btn_top_right);
        rightButton.setText("注册 >");
        rightButton.setOnClickListener(this);
        // Shown here with the registration label, as this screen is the one that uses the right
        // button.
        rightButton.setVisibility(View.VISIBLE);


        prefStore = new PreferenceStore(this);

        accountInput = (EditText) findViewById(R.id.et_zhanghao);
        passwordInput = (EditText) findViewById(R.id.et_mima);
        loginButton = (Button) findViewById(R.id.btn);
        loginButton.setOnClickListener(this);

        findView = (TextView) findViewById(R.id.tv_find);
        findView.setOnClickListener(new LoginFindPasswordClickListener(this));
    }
}
