/*
 * Shows a doctor's introduction and expert text, taken from a DocDetal passed in the intent under
 * "item". A top-right toggle is labelled from the doctor's collect flag and handled by
 * MarkClickListener, with CollectHandler as its reply receiver. On the back key it returns the
 * current flag with result code 20, which is the code the detail screen checks.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.DocDetal;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

public class DoctorjieshaoActivity extends BaseActivity {
    DoctorjieshaoActivity activity;
    PreferenceStore prefs;
    DocDetal docDetal;
    TextView introView, expertView, rightView;
    Handler handler = new CollectHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctorjieshao);
        this.activity = this;
        // Precondition: the screen is started with an "item" extra, since the following lines call
        // its getters without a null check.
        this.docDetal = (DocDetal) this.getIntent().getSerializableExtra("item");
        this.prefs = new PreferenceStore(this.activity);
        ((TextView) this.findViewById(R.id.tv_top_title)).setText(this.docDetal.getDoctor_name());
        this.rightView = (TextView) this.findViewById(R.id.btn_top_right);
        this.rightView.setVisibility(View.VISIBLE);
        // Only "0" shows the add label; any other value shows the remove label. getCollect must
        // not return null here.
        if(this.docDetal.getCollect().equals("0")) {
            this.rightView.setText("收藏");
        }
        else {
            this.rightView.setText("取消收藏");
        }

        this.findViewById(R.id.btn_top_back).setOnClickListener(new CollectBackListener(this));
        this.rightView.setOnClickListener(new MarkClickListener(this));
        this.introView = (TextView) this.findViewById(R.id.tv_jieshao);
        this.introView.setText(this.docDetal.getDetail());
        this.expertView = (TextView) this.findViewById(R.id.tv_sc);
        this.expertView.setText(this.docDetal.getExpert());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        // Repeats are ignored, so a held back key does not send the result twice.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("shoucang", this.docDetal.getCollect());
            // Code 20 is the value DocDetalActivity.onActivityResult accepts; the flag rides along
            // under "shoucang".
            this.setResult(20, intent);
            this.finish();
        }
        else {
            // Any other key, and repeated back events, get the default handling, and its result is
            // returned.
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }
}
