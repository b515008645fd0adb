/*
 * Shows the dynamics hub with three entries (notices, broadcasts and mentions), each with an
 * unread badge. Every onResume sends a notice/mine request carrying the city, the user and the
 * last-seen ids, and DynamicHandler gets the reply. onClick matches the clicked view's id to an
 * entry, opens that entry's list screen, hides its badge and zeroes its count. The mentions entry
 * first passes a login check.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.NoticeApi;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class DynamicActivity extends BaseActivity implements View.OnClickListener {
    TextView titleView;
    RelativeLayout noticeLayout, broadcastLayout, mentionLayout;
    /**
     * These badges are bound in onCreate, before onResume first runs.
     */
    TextView sysBadge, newsBadge, mineBadge;
    DynamicActivity activity;
    PreferenceStore prefs;
    String noticeReply = "";
    /**
     * newsCount is passed to the broadcast list and reset to "0" after each launch. noticeReply
     * is passed as it is and never reset here.
     */
    String newsCount = "0";
    String sysCount;
    String mineCount;
    Handler handler = new DynamicHandler(this);

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.ll_notice: {
                // Opening an entry clears its count and hides its badge before the next refresh.
                this.sysCount = "0";
                this.sysBadge.setVisibility(View.GONE);
                Intent intent = new Intent(this.activity, NoticeListActivity.class);
                // The notice list receives noticeReply under "str", the same key the broadcast
                // list uses for its count.
                intent.putExtra("str", noticeReply);
                this.startActivity(intent);
                break;
            }
            case R.id.ll_broadcast: {
                Intent intent = new Intent(this.activity, HealListActivity.class);
                // The count is passed before it is zeroed below, so the broadcast list gets the
                // value shown on the badge.
                intent.putExtra("str", newsCount);
                this.startActivity(intent);
                this.newsBadge.setVisibility(View.GONE);
                newsCount = "0";
                break;
            }
            case R.id.ll_mention: {
                // The mentions entry opens only for a logged-in user. Otherwise its badge and count
                // stay unchanged.
                if(CommonUtils.checkLogin(this.activity)) {
                    this.startActivity(new Intent(this.activity, ActiveListActivity.class));
                    this.mineBadge.setVisibility(View.GONE);
                    this.mineCount = "0";
                }

                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_dynamic);
        this.activity = this;
        this.titleView = (TextView) this.findViewById(R.id.tv_top_title);
        this.titleView.setText("动态");
        ((TextView) this.findViewById(R.id.btn_top_back)).setVisibility(View.GONE);
        this.prefs = new PreferenceStore(this);
        this.noticeLayout = (RelativeLayout) this.findViewById(R.id.ll_notice);
        this.broadcastLayout = (RelativeLayout) this.findViewById(R.id.ll_broadcast);
        this.mentionLayout = (RelativeLayout) this.findViewById(R.id.ll_mention);
        this.sysBadge = (TextView) this.findViewById(R.id.img_sys);
        this.newsBadge = (TextView) this.findViewById(R.id.img_news);
        this.mineBadge = (TextView) this.findViewById(R.id.img_mine);
    }

    @Override
    protected void onResume() {
        // onResume runs after onCreate and again each time a list screen closes, so the counts are
        // fetched again on every return.
        super.onResume();
        DynamicActivity context = this.activity;
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        PreferenceStore prefStore = new PreferenceStore(context);
        params.add(new BasicNameValuePair("city_id", prefStore.getString("city_id")));
        // The mentions count is the user's own, so the server needs to know who asks.
        params.add(new BasicNameValuePair("f_id", prefStore.getString("f_id")));
        // Joins the three stored ids with "|" in the order sys, news, mine, using "0" for any that
        // is missing. For example, stored ids 12 and 5 with no mine_id give "12|5|0".
        params.add(new BasicNameValuePair("sys_id", prefStore.getStringOrDefault("sys_id", "0") + "|" + prefStore.getStringOrDefault("news_id", "0") + "|" + prefStore.getStringOrDefault("mine_id", "0")));
        NoticeApi.request(context, "notice", "mine", 1, params, false, "mine", false, this.handler);
    }


}
