/*
 * Shows the time slots of one doctor's schedule. It reads unit, schedule and doctor name from the
 * intent and requests the details through SchApi, with replies going to ScheduleDetailHandler,
 * which is given this activity. Tapping a slot that still has places opens DoConfirmActivity with
 * the slot's ids and time, if CommonUtils.checkLogin allows it.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.SchApi;
import cn.jalrenix.woaijiankang.data.SchDetlItem;
import cn.jalrenix.woaijiankang.until.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生排班详情
 */
public class SchDetlActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    SchDetlActivity activity;
    TextView        titleView, backView;
    ListView        listView;
    ScheduleTimeAdapter      adapter;
    List<SchDetlItem>        items;
    Handler         handler = new ScheduleDetailHandler(this);
    /**
     * All three are set only when the intent has "unit_id". Otherwise they stay null, the title is
     * set to null and the request is sent with null ids.
     */
    String          unitId, schId, doctorName;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_city layout, which supplies the title bar and list.
        setContentView(R.layout.activity_city);
        if (getIntent().hasExtra("unit_id")) {
            unitId = getIntent().getStringExtra("unit_id");
            schId = getIntent().getStringExtra("sch_id");
            doctorName = getIntent().getStringExtra("doctor_name");
        }
        activity = this;
        titleView = (TextView) findViewById(R.id.tv_top_title);
        titleView.setText(doctorName);
        backView = (TextView) findViewById(R.id.btn_top_back);
        backView.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.list);
        // onItemClick reads items by the ListView position, so items must hold the slots in the
        // same order as the adapter's rows.
        items=new ArrayList<SchDetlItem>();
        adapter=new ScheduleTimeAdapter(this, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        SchApi.requestSchDetail(activity, unitId, schId, handler); // 获取排班详情
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_top_back:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SchDetlItem schDetl = items.get(position);
        // getNum must be two parts joined by "/": "5/5" counts as full and shows the toast, while
        // "3/5" goes on. A value without "/" would throw on strs[1].
        String[] strs = schDetl.getNum().split("/");
        if (strs[0].equals(strs[1])) {
            Toast.makeText(activity, "该时段没有号源,请选择其他时段~!", Toast.LENGTH_LONG).show();
        } else {
            // Navigation happens only when CommonUtils.checkLogin allows it.
            if (CommonUtils.checkLogin(activity)) {
                Intent intent = new Intent(activity, DoConfirmActivity.class);
                intent.putExtra("sch_id", schDetl.getSch_id());
                intent.putExtra("unit_id", unitId);
                // The slot's detail id is passed under the "dep_id" key.
                intent.putExtra("dep_id", schDetl.getDetl_id());
                // Start and end times are joined by two spaces, for example "08:00  08:30".
                intent.putExtra("time", schDetl.getBegin_time() + "  " + schDetl.getEnd_time());
                startActivity(intent);
            }
        }
    }

}
