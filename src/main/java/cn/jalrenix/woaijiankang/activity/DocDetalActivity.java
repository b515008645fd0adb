/*
 * Shows a doctor's detail page. onCreate reads the unit, doctor and department ids and the doctor
 * name from the intent. It binds the labelled views, each row's click listener and a schedule list
 * backed by DocSchTimeAdapter, then asks DocApi for the doctor's details with handler as the
 * receiver. docDetal starts null, and onActivityResult writes to it only once it is set.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.DocApi;
import cn.jalrenix.woaijiankang.data.DocDetal;
import cn.jalrenix.woaijiankang.data.SchItem;

import java.util.ArrayList;
import java.util.List;

public class DocDetalActivity extends BaseActivity {
    DocDetalActivity activity;
    ImageView imageView;
    /**
     * Null until a detail reply is stored here; the intro screen's favourite flag is copied into
     * it.
     */
    DocDetal docDetal;
    TextView appointmentView, doctorView, feeView, feeLabelView, scLabelView, collectView, zcView, gxxView, jyjyView, tixingView, timeView;
    RelativeLayout gxxLayout, jyjyLayout, tixingLayout, detailLayout;
    ListView listView;
    List<SchItem> schList;
    DocSchTimeAdapter adapter;
    String unitId = "";
    String docId = "";
    String depId = "";
    String docName = "";
    /**
     * Receives the reply to the DocApi request made at the end of onCreate.
     */
    Handler handler = new DocDetalHandler(this);

    /**
     * Only result code 20 is handled. That is the code the intro screen sets when it closes with
     * the back key and puts the favourite flag in "shoucang". requestCode is not checked. Before
     * the detail reply has arrived there is no docDetal to update; the reply brings the state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Testing resultCode first means data is touched only for code 20, which the intro screen
        // always sends with an intent. A cancel, whose result code is 0 and whose data can be
        // null, falls through untouched.
        if(resultCode == 20 && this.docDetal != null) {
            // The flag is stored as received; the intro screen treats "0" as not a favourite and
            // any other value as a favourite.
            this.docDetal.setCollect(data.getStringExtra("shoucang"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_docdetal);
        this.activity = this;
        this.unitId = this.getIntent().getStringExtra("unit_id");
        this.docId = this.getIntent().getStringExtra("doc_id");
        this.depId = this.getIntent().getStringExtra("dep_id");
        this.docName = this.getIntent().getStringExtra("doc_name");
        ((TextView) this.findViewById(R.id.tv_top_title)).setText(this.docName);
        ((TextView) this.findViewById(R.id.btn_top_right)).setText("介绍 >");
        ((TextView) this.findViewById(R.id.btn_top_right)).setVisibility(View.VISIBLE);
        this.findViewById(R.id.btn_top_back).setOnClickListener(new DocDetalCloseListener(this));
        // Opens the doctor's intro screen, whose result comes back through onActivityResult.
        this.findViewById(R.id.btn_top_right).setOnClickListener(new DocIntroClickListener(this));
        this.gxxLayout = (RelativeLayout) this.findViewById(R.id.ll_gxx);
        this.jyjyLayout = (RelativeLayout) this.findViewById(R.id.ll_jyjy);
        this.gxxLayout.setOnClickListener(new DocThanksClickListener(this));
        this.jyjyLayout.setOnClickListener(new DocExperiencesClickListener(this));
        this.tixingLayout = (RelativeLayout) this.findViewById(R.id.ll_tixing);
        this.detailLayout = (RelativeLayout) this.findViewById(R.id.ll_detail);
        // Tapping the detail row also leads to the intro, through its own listener.
        this.detailLayout.setOnClickListener(new DocIntroLinkClickListener(this));
        this.feeView = (TextView) this.findViewById(R.id.tv_fy);
        this.feeLabelView = (TextView) this.findViewById(R.id.fy);
        this.scLabelView = (TextView) this.findViewById(R.id.sc);
        this.collectView = (TextView) this.findViewById(R.id.tv_sc);
        this.zcView = (TextView) this.findViewById(R.id.tv_zc);
        this.gxxView = (TextView) this.findViewById(R.id.tv_gxx);
        this.jyjyView = (TextView) this.findViewById(R.id.tv_jyjy);
        this.appointmentView = (TextView) this.findViewById(R.id.tv_yuyueshu);
        this.doctorView = (TextView) this.findViewById(R.id.tv_doctor);
        this.tixingView = (TextView) this.findViewById(R.id.tv_tixing);
        this.timeView = (TextView) this.findViewById(R.id.tv_time);
        // setFakeBoldText bolds the text through its Paint, without needing a bold typeface.
        this.tixingView.getPaint().setFakeBoldText(true);
        // These texts for the fully-booked notice and the next release time are set before any
        // reply arrives.
        this.tixingView.setText("该医生所有号源已约满");
        this.timeView.setText("下次放号时间");
        this.appointmentView.getPaint().setFakeBoldText(true);
        this.doctorView.getPaint().setFakeBoldText(true);
        this.feeLabelView.getPaint().setFakeBoldText(true);
        this.scLabelView.getPaint().setFakeBoldText(true);
        this.jyjyView.getPaint().setFakeBoldText(true);
        this.gxxView.getPaint().setFakeBoldText(true);
        this.imageView = (ImageView) this.findViewById(R.id.img);
        // The schedule list is created before the adapter and the ListView are wired.
        this.schList = new ArrayList();
        this.listView = (ListView) this.findViewById(R.id.list);
        this.listView.setOnItemClickListener(new DocSchTimeClickListener(this));
        // The adapter is given this activity in both arguments.
        this.adapter = new DocSchTimeAdapter(this, this.activity);
        this.listView.setAdapter(this.adapter);
        // Runs last, after every view is bound; the ids go out as read from the intent, so they
        // are null when an extra is absent.
        DocApi.requestDocDetail(this.activity, this.unitId, this.depId, this.docId, this.handler);
    }


}
