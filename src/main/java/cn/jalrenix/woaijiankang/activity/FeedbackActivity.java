/*
 * Builds a feedback form with a content field and a contact field. A visible top-right button
 * labelled "完成" submits through FeedbackSubmitListener, and a back button closes through
 * FeedbackBackListener. Both listeners are built with this activity, and FeedbackHandler is
 * created with it as well.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

public class FeedbackActivity extends BaseActivity {
    FeedbackActivity activity;
    EditText contentEdit, contactEdit;
    String contentText = "";
    /**
     * Created with the instance, so it exists before any submit can pass it as a reply receiver.
     */
    Handler handler = new FeedbackHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_feedback);
        this.activity = this;
        ((TextView) this.findViewById(R.id.tv_top_title)).setText(R.string.yijianfankui);
        ((TextView) this.findViewById(R.id.btn_top_back)).setOnClickListener(new FeedbackBackListener(this));
        TextView rightView = (TextView) this.findViewById(R.id.btn_top_right);
        rightView.setVisibility(View.VISIBLE);
        rightView.setText("完成");
        // The button is made visible here before the listener is attached.
        rightView.setOnClickListener(new FeedbackSubmitListener(this));
        this.contentEdit = (EditText) this.findViewById(R.id.et_content);
        // The content field is read only by the submit listener; the contact field also by a resubmit.
        this.contactEdit = (EditText) this.findViewById(R.id.et_lxfs);
    }


}
