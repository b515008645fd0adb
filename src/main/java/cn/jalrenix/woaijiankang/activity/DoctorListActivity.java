/*
 * Lists doctors for a department or for an illness in a pull-to-refresh NyListView. onCreate picks
 * its ids from whichever extras the intent carries, binds the adapter, the empty text and the
 * click and refresh listeners, and then starts a refresh at once. stopLoading resets both the
 * refresh and load-more states of the list.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.DoctorItem;
import cn.jalrenix.woaijiankang.listview.NyListView;

import java.util.ArrayList;
import java.util.List;

public class DoctorListActivity extends BaseActivity {
    DoctorListActivity activity;
    NyListView listView;
    DoctorListAdapter adapter;
    List<DoctorItem> doctorList;
    TextView emptyView;
    int page = 1;
    String unitId = "";
    String depId = "";
    String depName = "";
    Handler handler = new DoctorListHandler(this);

    // Ends the list's refresh and load-more states.
    static void stopLoading(DoctorListActivity activity) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_doctor);
        this.activity = this;
        // The unit_id extra chooses the mode. With it, the unit, department and name are read;
        // without it, ill_id is stored in unitId and depId stays "".
        if(this.getIntent().hasExtra("unit_id")) {
            this.unitId = this.getIntent().getStringExtra("unit_id");
            this.depId = this.getIntent().getStringExtra("dep_id");
            this.depName = this.getIntent().getStringExtra("dep_name");
        }
        else {
            this.unitId = this.getIntent().getStringExtra("ill_id");
            this.depName = this.getIntent().getStringExtra("dep_name");
        }

        ((TextView) this.findViewById(R.id.tv_top_title)).setText(this.depName);
        this.findViewById(R.id.btn_top_back).setOnClickListener(new DoctorListCloseListener(this));
        this.listView = (NyListView) this.findViewById(R.id.list);
        this.doctorList = new ArrayList();
        this.adapter = new DoctorListAdapter(this);
        this.listView.setAdapter(this.adapter);
        // Load-more is off when the screen opens.
        this.listView.setLoadMoreEnabled(false);
        this.emptyView = (TextView) this.findViewById(R.id.empty);
        this.emptyView.setText("暂无医生信息~！");
        this.listView.setOnItemClickListener(new DoctorListItemClickListener(this));
        this.listView.setRefreshListener(new DoctorListRefreshListener(this));
        // Starts the first load without waiting for a user pull.
        this.listView.startRefresh();
    }


}
