/*
 * Shows a booking confirmation screen. onCreate reads the unit, schedule and department ids and a
 * time from the launching intent, binds the detail views, and hands member picking, submission and
 * back to listener objects built with this activity. It then sends a doConfirm request, and the
 * reply goes to handler. requestConfirm reads unitId, schId and depId as they stand, so it has to
 * run after onCreate has filled them in.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.ConfirmApi;
import cn.jalrenix.woaijiankang.data.DoConfirm;
import cn.jalrenix.woaijiankang.data.MemberItem;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Confirms a booking. The unit, schedule and department ids come from the launching intent, and
 * the confirmation data is requested in onCreate (and again on a retry, requestConfirm).
 */
public class DoConfirmActivity extends BaseActivity {
    /**
     * Holds this same instance and is used as the Context for PreferenceStore and ConfirmApi.
     */
    DoConfirmActivity activity;
    TextView userView, hospitalView, keshiView, doctorView, zcView, feeView, timeView, payView, zlkView;
    EditText zhenliaoCardEdit;
    RelativeLayout userLayout, zhenliaokaLayout, payLayout;
    LinearLayout viewLayout;
    Button submitButton;
    List<MemberItem> memberList;
    DoConfirm confirmData;
    String[] memberNames;
    /**
     * These empty defaults are replaced in onCreate by getStringExtra results, which are null when
     * the intent lacks that extra.
     */
    String unitId = "";
    String schId = "";
    String depId = "";
    String timeValue = "";
    int selectedIndex = 0;
    /**
     * Created with the instance, before onCreate runs, so it already exists when the first request
     * passes it as the reply receiver.
     */
    Handler handler = new DoConfirmMessageHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doconfirm);
        activity = this;
        unitId = getIntent().getStringExtra("unit_id");
        schId = getIntent().getStringExtra("sch_id");
        depId = getIntent().getStringExtra("dep_id");
        timeValue = getIntent().getStringExtra("time");
        // Starts empty on every onCreate.
        memberList = new ArrayList();
        ((TextView) this.findViewById(R.id.tv_top_title)).setText("确认预约");
        this.findViewById(R.id.btn_top_back).setOnClickListener(new DoConfirmCloseListener(this));
        this.userView = (TextView) this.findViewById(R.id.tv_user);
        this.hospitalView = (TextView) this.findViewById(R.id.tv_hospital);
        this.keshiView = (TextView) this.findViewById(R.id.tv_keshi);
        this.doctorView = (TextView) this.findViewById(R.id.tv_doctor);
        this.zcView = (TextView) this.findViewById(R.id.tv_zc);
        this.feeView = (TextView) this.findViewById(R.id.tv_fy);
        this.timeView = (TextView) this.findViewById(R.id.tv_shiduan);
        this.payView = (TextView) this.findViewById(R.id.tv_zhifu);
        this.userLayout = (RelativeLayout) this.findViewById(R.id.ll_user);
        this.userLayout.setOnClickListener(new FamilyMemberPickerListener(this));
        this.zhenliaokaLayout = (RelativeLayout) this.findViewById(R.id.ll_zhenliaoka);
        this.zhenliaoCardEdit = (EditText) this.findViewById(R.id.tv_zhenliaoka);
        this.payLayout = (RelativeLayout) this.findViewById(R.id.ll_zhifu);
        this.viewLayout = (LinearLayout) this.findViewById(R.id.ll_view);
        this.zlkView = (TextView) this.findViewById(R.id.zlk);
        this.submitButton = (Button) this.findViewById(R.id.btn);
        this.submitButton.setOnClickListener(new SubmitOrderClickListener(this));
        // Sent last, so the request goes out only after every view and listener is bound.
        requestConfirm();
    }

    /**
     * Asks for the booking preview (what 1). DoConfirmRetryCallback repeats it after a failed reply.
     */
    void requestConfirm() {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        // The parameters are rebuilt on each call, so a retry reads city_id and f_id from
        // preferences again.
        PreferenceStore prefStore = new PreferenceStore(this.activity);
        params.add(new BasicNameValuePair("city_id", prefStore.getString("city_id")));
        // f_id falls back to an empty string when it is not stored, while city_id is read with
        // plain getString.
        params.add(new BasicNameValuePair("f_id", prefStore.getStringOrDefault("f_id", "")));
        params.add(new BasicNameValuePair("unit_id", this.unitId));
        params.add(new BasicNameValuePair("sch_id", this.schId));
        // The department id is sent under the key detl_id, not dep_id.
        params.add(new BasicNameValuePair("detl_id", this.depId));
        ConfirmApi.request(this.activity, "order", "doConfirm", 1, params, true, "doConfirm", false, this.handler);
    }


}
