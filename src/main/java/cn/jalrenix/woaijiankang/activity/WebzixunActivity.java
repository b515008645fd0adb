/*
 * Shows a news item's web page with comment and share popups. onCreate reads the NewItem passed
 * under the "item" extra and sets up the title bar and buttons. It then builds both popups once
 * and loads the item's URL into the inherited web view through ZixunWebViewClient. The fields are
 * package-visible so that the separate listener and handler classes, each built with this
 * activity, can open, close and read the popups and the comment input.
 */
package cn.jalrenix.woaijiankang.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.NewItem;
import cn.jalrenix.woaijiankang.until.ZixunWebViewClient;

/**
 * 资讯详情
 */
public class WebzixunActivity extends WebViewActivity {

    /**
     * Set to this in onCreate. It is used where the popups and the web view client need the
     * activity.
     */
    WebzixunActivity activity;
    PopupWindow commentPopup;// 评论弹窗
    PopupWindow sharePopup;// 分享弹窗
    Button shareButton, replyButton;
    Button closePopupButton;// 关闭回复弹窗按钮
    Button confirmButton;// 提交回复弹窗按钮
    EditText commentInput;// 回复内容
    NewItem newItem;// 资讯对象
    /**
     * Starts as an empty string rather than null.
     */
    String commentText = "";

    /**
     * Created by the field initializer, before onCreate runs.
     */
    Handler handler = new WebzixunToastHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zixundetail);
        activity = this;

        // A missing extra leaves newItem null, and the getUrl call further down then throws.
        // Callers must therefore pass a NewItem.
        newItem = (NewItem) getIntent().getSerializableExtra("item");

        // 初始化标题栏
        // 标题内容和返回按钮
        TextView title = (TextView) findViewById(R.id.tv_top_title);
        title.setText("资讯详情");

        TextView backBtn = (TextView) findViewById(R.id.btn_top_back);
        backBtn.setOnClickListener(new WebzixunBackClickListener(this));

        // 看评论按钮
        TextView commentButton = (TextView) findViewById(R.id.btn_top_right);
        commentButton.setVisibility(View.VISIBLE);
        commentButton.setText("看评论 >");
        commentButton.setOnClickListener(new WebzixunCommentsClickListener(this));

        shareButton = (Button) findViewById(R.id.btn_share);
        replyButton = (Button) findViewById(R.id.btn_huifu);

        // 点击分享弹出框
        shareButton.setOnClickListener(new WebzixunSharePopupShowListener(this));
        // 点击评论弹出框
        replyButton.setOnClickListener(new WebzixunCommentPopupShowListener(this));

        LayoutInflater inflater = LayoutInflater.from(this);
        // One transparent drawable serves as the background of both popups.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 初始化评论弹窗
        commentPopup = new PopupWindow(activity);
        final View commentPopupView = inflater.inflate(R.layout.pop_edit, null);
        // MATCH_PARENT for width and height, so the popup covers the screen. The last
        // argument makes it focusable so the EditText can receive keyboard input.
        commentPopup = new PopupWindow(commentPopupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        commentPopup.setFocusable(true);
        commentPopup.setBackgroundDrawable(dw);
        // These views are looked up in the popup's own inflated view, not in the activity layout,
        // because they are not part of the tree set by setContentView.
        closePopupButton = (Button) commentPopupView.findViewById(R.id.pop_close);
        confirmButton = (Button) commentPopupView.findViewById(R.id.pop_confirm);
        commentInput = (EditText) commentPopupView.findViewById(R.id.et_huifu);
        TextView tv = (TextView) commentPopupView.findViewById(R.id.tv);
        tv.setText("写评论");
        closePopupButton.setOnClickListener(new WebzixunCommentPopupDismissListener(this));// 点击评论弹窗的关闭按钮
        confirmButton.setOnClickListener(new WebzixunCommentSubmitListener(this));// 点击评论弹窗的发送按钮

        // 初始化分享弹窗
        sharePopup = new PopupWindow(activity);
        View sharePopupView = inflater.inflate(R.layout.pop_share, null);
        // Unlike the comment popup, this constructor does not make the popup focusable. The
        // setFocusable call below does that before the popup can be shown.
        sharePopup = new PopupWindow(sharePopupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        sharePopup.setFocusable(true);
        sharePopup.setBackgroundDrawable(dw);

        // Each share target has its own listener, and each holds this activity.
        sharePopupView.findViewById(R.id.btn_sina).setOnClickListener(new WebzixunShareSinaListener(this));// 新浪微博
        sharePopupView.findViewById(R.id.btn_weixin).setOnClickListener(new WebzixunShareWXListener(this));// 微信
        sharePopupView.findViewById(R.id.btn_pyq).setOnClickListener(new WebzixunShareWXTimelineListener(this));// 朋友圈

        String url = newItem.getUrl();

        // progressBar, progressLayout and webView are inherited from WebViewActivity and are first
        // assigned here, so nothing earlier in onCreate can use them.
        progressBar = (ProgressBar) findViewById(R.id.webview_progressBar1);
        progressLayout = (LinearLayout) findViewById(R.id.webview_progressbar_layout);
        webView = (WebView) findViewById(R.id.webview_content);
        webView.setWebViewClient(new ZixunWebViewClient(activity));
        webView.loadUrl(url);

        // Saved in the inherited url field once loading has begun.
        this.url = url;
    }

}
