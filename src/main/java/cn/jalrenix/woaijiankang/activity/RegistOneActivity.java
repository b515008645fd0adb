/*
 * First step of a phone-number flow. It reads an optional intent "type" (default "0"), uses it to
 * set the title and whether the agreement row shows, and on "next" asks SmsApi to send a code to
 * the entered number with that type. The result comes back to RegistOneHandler, which is given
 * this activity.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.SmsApi;
import cn.jalrenix.woaijiankang.until.CommonUtils;

/**
 *  注册第一步输入手机号
 */
public class RegistOneActivity extends BaseActivity implements View.OnClickListener {
    RegistOneActivity activity;
    TextView          titleView, backView, nextView, agreementView;
    /**
     * type stays "0" when the intent has no "type" extra.
     */
    String            type  = "0", phone = "";
    EditText          phoneEdit;
    Handler handler     = new RegistOneHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_one);
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        activity = this;
        titleView = (TextView) findViewById(R.id.tv_top_title);
        // Any type other than "0" hides the agreement row, so only type "0" shows it.
        if(!type.equals("0")){
            findViewById(R.id.ll_xieyi).setVisibility(View.GONE);
        }
        titleView.setText("填写手机号");
        // Only "2" changes the title. Every other type keeps "填写手机号".
        if (type.equals("2")) {
            titleView.setText("更换手机号");
        }
        backView = (TextView) findViewById(R.id.btn_top_back);
        backView.setText("取消");
        backView.setOnClickListener(this);
        nextView = (TextView) findViewById(R.id.btn_top_right);
        nextView.setText("下一步 >");
        nextView.setOnClickListener(this);
        nextView.setVisibility(View.VISIBLE);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        agreementView = (TextView) findViewById(R.id.tv_xieyi);
        agreementView.setOnClickListener(new AgreementClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_top_back:
            finish();
            break;
        case R.id.btn_top_right:
            phone = phoneEdit.getText().toString();
            // Only emptiness is checked; the raw text, with no format check, is passed on with the
            // type.
            if (CommonUtils.isEmpty(phone)) {
                Toast.makeText(activity, "请输入手机号", Toast.LENGTH_LONG).show();
            } else {
                SmsApi.sendSmsCode(activity, type, phone, handler);
            }
            break;
        }
    }

}
