/*
 * Last registration step. It takes the phone number and an optional "type" from the intent,
 * collects name, certificate type, certificate number and password, and sends "doRegister" in the
 * "user" group with request code 1 to RegistFinishHandler. The certificate type is picked in a
 * single-choice dialog whose index reads two parallel arrays of names and ids. The sex and
 * birthday rows are hidden in onCreate, but their dialogs and listeners are still wired. Each
 * click and dialog listener is given this activity.
 */
package cn.jalrenix.woaijiankang.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class RegistFinishActivity extends BaseActivity implements View.OnClickListener {
    RegistFinishActivity activity;
    PreferenceStore      prefs;
    TextView             titleView, cancelView, doneView;
    TextView             certTypeView, sexView, birthdayView;
    EditText             nameEdit, cardNumEdit, passwordEdit;
    LinearLayout         certTypeLayout, sexLayout, birthdayLayout;
    /**
     * These are parallel arrays: one index picks the name shown and the id sent, so the two arrays
     * must have the same length and order.
     */
    String[]             cardTypeNames, cardTypeIds;
    /**
     * Both start at 0, so the first certificate type is preselected, and the sex dialog preselects
     * "男" even though sex stays "" until a choice is made.
     */
    int                  certTypeIndex = 0, sexIndex = 0;
    /**
     * Defaults are sent as they stand when nothing changes them: sex "", and type "0" when the
     * intent has no "type".
     */
    String               sex           = "", birth = "0", trueName = "", phone = "", password = "", cardNumber = "", type = "0"; // registone传过来手机号，当前手机号
    Handler              handler       = new RegistFinishHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_finish);
        cardTypeNames = getResources().getStringArray(R.array.card);
        cardTypeIds = getResources().getStringArray(R.array.card_id);
        // Not checked here; whatever the previous step passed, including null, is sent as "phone".
        phone = getIntent().getStringExtra("phone");
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        prefs = new PreferenceStore(this);
        activity = this;
        titleView = (TextView) findViewById(R.id.tv_top_title);
        titleView.setText("最后一步");
        cancelView = (TextView) findViewById(R.id.btn_top_back);
        cancelView.setText("取消");
        cancelView.setOnClickListener(this);
        doneView = (TextView) findViewById(R.id.btn_top_right);
        doneView.setText("完成");
        doneView.setOnClickListener(this);
        doneView.setVisibility(View.VISIBLE);
        cardNumEdit = (EditText) findViewById(R.id.et_zjnumber);
        nameEdit = (EditText) findViewById(R.id.et_name);
        passwordEdit = (EditText) findViewById(R.id.et_mima);
        // Type "1" hides the password row. The password is then generated at random on submit.
        if (type.equals("1")) { // 类型为1时不显示密码输入
            findViewById(R.id.ll_mima).setVisibility(View.GONE);
        }
        certTypeView = (TextView) findViewById(R.id.tv_zjlx);
        // Shows the name at the default index 0 before the user picks anything.
        certTypeView.setText(cardTypeNames[certTypeIndex]);
        sexView = (TextView) findViewById(R.id.tv_sex);
        sexView.setText(sex);
        birthdayView = (TextView) findViewById(R.id.tv_birthday);
        certTypeLayout = (LinearLayout) findViewById(R.id.ll_zjlx);
        sexLayout = (LinearLayout) findViewById(R.id.ll_sex);
        birthdayLayout = (LinearLayout) findViewById(R.id.ll_birthday);
        // With the birthday row hidden, birthdayView keeps its layout text, and onClick sends that
        // text as "birth".
        sexLayout.setVisibility(View.GONE);
        birthdayLayout.setVisibility(View.GONE);
        certTypeLayout.setOnClickListener(new RegistFinishCertTypeClickListener(this));
        sexLayout.setOnClickListener(new RegistFinishSexClickListener(this));
        birthdayLayout.setOnClickListener(new RegistFinishBirthdayClickListener(this));
    }

    // 证件类型
    protected final void showCertTypeDialog() {
        // The current index is preselected, so reopening the dialog shows the last choice.
        new AlertDialog.Builder(this)
                .setTitle("选择证件类型")
                .setSingleChoiceItems(cardTypeNames, certTypeIndex,
                        new CertTypeSelectDialogListener(this)).show();
    }

    // 性别
    protected final void showSexDialog() {
        new AlertDialog.Builder(this)
                .setTitle("选择性别")
                .setSingleChoiceItems(new String[] { "男", "女" }, sexIndex,
                        new GenderSelectDialogListener(this)).show();
    }

    // 出生年月
    protected final void showBirthdayDialog() {
        // Always opens at 1 January 1990. Month 0 is January, because DatePickerDialog months are
        // zero-based.
        new DatePickerDialog(activity, new BirthDateSetListener(this), 1990, 0, 1).show();
    }

    @Override
    public void onClick(View v) {
        // No default branch, so taps on other views do nothing.
        switch (v.getId()) {
        case R.id.btn_top_back:
            finish();
            break;
        case R.id.btn_top_right:
            trueName = nameEdit.getText().toString();
            cardNumber = cardNumEdit.getText().toString();
            password = passwordEdit.getText().toString();
            // Any text in the hidden field is overwritten. nextInt(900000) gives 0 to 899999, so
            // the password is 100000 to 999999; for example, 0 gives "100000". This is why type
            // "1" always passes the password check.
            if (type.equals("1")) {
                // 密码随机生成六位，不取手机号，用户经找回密码重设
                password = String.valueOf(100000 + new SecureRandom().nextInt(900000));
            }
            // Read from the view rather than a picked value, so it is whatever text the view
            // holds.
            birth = birthdayView.getText().toString();
            // Checks stop at the first failure, so there is one toast per tap. Type "1" always
            // passes the password check.
            if (CommonUtils.isEmpty(trueName)) {
                Toast.makeText(activity, "真实姓名不能为空", Toast.LENGTH_LONG).show();
            } else if (CommonUtils.isEmpty(password)) {
                Toast.makeText(activity, "密码不能为空", Toast.LENGTH_LONG).show();
            } else if (CommonUtils.isEmpty(cardNumber)) {
                Toast.makeText(activity, "证件号码不能为空", Toast.LENGTH_LONG).show();
            } else {
                Map<String, String> params = new HashMap<String, String>();
                params.put("city_id", prefs.getString("city_id"));
                params.put("phone", phone);
                params.put("card", cardNumber);
                params.put("password", password);
                params.put("truename", trueName);
                // Sends the id at the same index as the name shown; with index 2 chosen,
                // cardTypeIds[2] is sent.
                params.put("card_type", cardTypeIds[certTypeIndex]);
                params.put("sex", sex);
                params.put("birth", birth);
                ApiBase.requestWithParams(activity, params, "doRegister", "user", 1, handler);
            }
            break;
        }
    }

}
