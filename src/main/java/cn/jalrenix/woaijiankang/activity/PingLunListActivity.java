/*
 * Shows the comment list for one item whose id comes from the intent extra "new_id", or "ill_id"
 * if that is absent. onCreate builds a per-comment popup with copy and share, plus a share sheet
 * with three targets. It then works out a row height from screen density and starts a refresh of
 * the NyListView, with load-more turned off. The refresh listener, handler and popup listeners are
 * each given this activity, and they share its package fields: items, page, lastId,
 * selectedPosition and both popups.
 */
package cn.jalrenix.woaijiankang.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.PinglunItem;
import cn.jalrenix.woaijiankang.listview.NyListView;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */
public class PingLunListActivity extends BaseActivity implements View.OnClickListener {
    PingLunListActivity activity;
    TextView            titleView, backView;
    TextView            emptyView;
    List<PinglunItem>          items;
    /**
     * Replaced in onCreate by one of the two extras. If neither extra is present, getStringExtra
     * gives null.
     */
    String              itemId = "";
    /**
     * Paging state starts at the first page.
     */
    int                 page   = 1;
    int                 selectedPosition = 0;
    String              lastId = "";
    NyListView          listView;
    PingLunListAdapter  adapter;
    /**
     * The 100 is only a default. onCreate sets it to 60 dp in pixels, so a density of 2.0 gives
     * 120.
     */
    int                 rowHeight = 100;
    Handler             handler   = new PingLunListHandler(this);
    PreferenceStore     prefs;
    
    /** 弹出菜单 */
    PopupWindow         sharePopup;
    PopupWindow         commentPopup;
    ImageView           shareButton, copyButton, replyButton;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the window when the soft keyboard opens, instead of letting the keyboard cover
        // the content.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_thklist);
        if (getIntent().hasExtra("new_id")) {
            itemId = getIntent().getStringExtra("new_id");
        } else {
            itemId = getIntent().getStringExtra("ill_id");
        }
        activity = this;
        titleView = (TextView)findViewById(R.id.tv_top_title);
        titleView.setText("评论");
        backView = (TextView)findViewById(R.id.btn_top_back);
        backView.setOnClickListener(this);
        
        // 回复,复制,分享浮动菜单
        commentPopup = new PopupWindow(activity);
        LayoutInflater inflater = LayoutInflater.from(this);
        View commentPopupView = inflater.inflate(R.layout.pop_view, null);
        // This instance, which wraps pop_view at full width and content height, replaces the one
        // created just above and is the one the field keeps.
        commentPopup = new PopupWindow(commentPopupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        commentPopup.setFocusable(true);
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT); // 触摸外面消失
        commentPopup.setBackgroundDrawable(cd);
        replyButton = (ImageView) commentPopupView.findViewById(R.id.huifu);
        // INVISIBLE rather than GONE, so the reply slot still takes its space and copy and share
        // stay where the layout puts them.
        replyButton.setVisibility(View.INVISIBLE);
        copyButton = (ImageView) commentPopupView.findViewById(R.id.copy);
        copyButton.setOnClickListener(new CopyCommentClickListener(this));
        shareButton = (ImageView) commentPopupView.findViewById(R.id.share);
        shareButton.setOnClickListener(new ShowSharePopupClickListener(this));
        
        // 分享弹出菜单
        sharePopup = new PopupWindow(activity);
        View sharePopupView = inflater.inflate(R.layout.pop_share, null);
        // Covers the whole window, and the last argument makes it focusable. It reuses the same
        // transparent background as the comment popup.
        sharePopup = new PopupWindow(sharePopupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        sharePopup.setFocusable(true);
        sharePopup.setBackgroundDrawable(cd);
        sharePopupView.findViewById(R.id.btn_sina).setOnClickListener(new ShareSinaClickListener(this));
        sharePopupView.findViewById(R.id.btn_weixin).setOnClickListener(new ShareWeixinClickListener(this));
        sharePopupView.findViewById(R.id.btn_pyq).setOnClickListener(new ShareWeixinTimelineClickListener(this));
        
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Converts 60 dp to pixels using the display density read just above.
        rowHeight = (int) (60 * outMetrics.density);
        prefs = new PreferenceStore(this);
        
        listView = (NyListView) findViewById(R.id.list);
        // The list is created before the adapter and refresh listener that are built next.
        items = new ArrayList<PinglunItem>();
        adapter = new PingLunListAdapter(this, this);
        emptyView = (TextView) findViewById(R.id.empty);
        listView.setAdapter(adapter);
        // Only refresh is left enabled, so the list loads through the refresh listener alone.
        listView.setLoadMoreEnabled(false);
        listView.setRefreshListener(new PingLunRefreshListener(this));
        // Called last, after the adapter and refresh listener are set, so the first load starts as
        // the screen opens.
        listView.startRefresh();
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

}
