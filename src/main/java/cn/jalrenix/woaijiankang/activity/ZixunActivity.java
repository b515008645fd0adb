package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.NewsApi;
import cn.jalrenix.woaijiankang.data.NewItem;
import cn.jalrenix.woaijiankang.listview.NyListView;
import cn.jalrenix.woaijiankang.until.PageIndicatorView;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康资讯补充
 */
public class ZixunActivity extends BaseActivity {

    List<NewItem> bannerItems;// 轮播图
    List<NewItem> newsItems;// 咨询列表

    /** 首页的广告栏 */
    ViewPager bannerPager;
    /** BannerPager的适配器 */
    ZixunActivity$ImagePagerAdapter bannerAdapter;
    NyListView newsListView;
    ZixunListAdapter newsAdapter;

    ZixunActivity activity;
    /**
     * Delay in milliseconds between banner changes: 5000 means 5 seconds.
     */
    int bannerIntervalMs = 5000;// 5秒换一图
    // 轮换广播的小圆点
    PageIndicatorView pageIndicator;

    /**
     * Pages are counted from 1, and the number is sent as a string.
     */
    int pageNo = 1;

    PreferenceStore prefs;
    Handler handler = new ZixunMessageHandler(this);
    Runnable bannerRunnable = new ZixunAutoScrollTask(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        activity = this;

        // 标题
        TextView title = (TextView) findViewById(R.id.tv_top_title);
        title.setText("健康资讯");
        findViewById(R.id.btn_top_back).setOnClickListener(new ZixunBackClickListener(this));

        prefs = new PreferenceStore(activity);
        bannerItems = new ArrayList<NewItem>();
        newsItems = new ArrayList<NewItem>();

        bannerPager = (ViewPager) findViewById(R.id.viewpager_ad);
        pageIndicator = (PageIndicatorView) findViewById(R.id.pageview);
        // Shows a single dot while bannerItems is still empty.
        pageIndicator.setPageCount(1);

        newsListView = (NyListView) findViewById(R.id.list);
        newsListView.setOnScrollListener(newsAdapter);
        // Pull loading starts disabled.
        newsListView.setPullEnabled(false);
        newsListView.setPullListener(new ZixunRefreshListener(this));
        newsListView.setOnItemClickListener(new ZixunItemClickListener(this));
        newsAdapter = new ZixunListAdapter(this);
        newsListView.setAdapter(newsAdapter);

        // The adapter reads bannerItems for its page count, so that list must be created before
        // this line.
        bannerAdapter = new ZixunActivity$ImagePagerAdapter(this);
        bannerPager.setAdapter(bannerAdapter);
        pageIndicator.setCurrentPage(0);

        bannerPager.setOnPageChangeListener(new ZixunPageChangeListener(this));

        // 开启自动轮播
        handler.postDelayed(bannerRunnable, bannerIntervalMs);
        // 开启数据请求
        NewsApi.requestIndex(activity, 0, String.valueOf(pageNo), true, handler);

    }
}
