/*
 * Health news screen with an auto-rotating image banner above a pull-to-refresh news list.
 * onCreate creates both item lists before the adapters that read them. It then posts the banner
 * task on the handler after bannerIntervalMs and requests the first page, whose reply goes to
 * ZixunMessageHandler. onDestroy removes the banner task from the handler so it no longer runs
 * once the activity is gone. ImagePagerAdapter builds one ImageView per banner item and falls back
 * to a bundled ad image.
 */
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
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import cn.jalrenix.woaijiankang.until.ImageLoader;

/**
 * 健康资讯补充
 */
public class ZixunActivity extends BaseActivity {

    List<NewItem> bannerItems;// 轮播图
    List<NewItem> newsItems;// 咨询列表

    /** 首页的广告栏 */
    ViewPager bannerPager;
    /** BannerPager的适配器 */
    ImagePagerAdapter bannerAdapter;
    NyListView newsListView;
    ZixunListAdapter newsAdapter;

    ZixunActivity activity;
    int bannerIntervalMs = 5000;// 5秒换一图
    // 轮换广播的小圆点
    PageIndicatorView pageIndicator;

    /**
     * Page number sent with news requests. It starts at 1 for the first request made in onCreate.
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
        // Both lists exist before the adapters are made, because the adapters read them straight
        // from the activity.
        bannerItems = new ArrayList<NewItem>();
        newsItems = new ArrayList<NewItem>();

        bannerPager = (ViewPager) findViewById(R.id.viewpager_ad);
        pageIndicator = (PageIndicatorView) findViewById(R.id.pageview);
        // The indicator starts with a single page, and page 0 is selected further down.
        pageIndicator.setPageCount(1);

        newsListView = (NyListView) findViewById(R.id.list);
        // Load-more starts off.
        newsListView.setLoadMoreEnabled(false);
        newsListView.setRefreshListener(new ZixunRefreshListener(this));
        newsListView.setOnItemClickListener(new ZixunItemClickListener(this));
        newsAdapter = new ZixunListAdapter(this);
        // The same adapter also receives the list's scroll events.
        newsListView.setOnScrollListener(newsAdapter);
        newsListView.setAdapter(newsAdapter);

        bannerAdapter = new ImagePagerAdapter(this);
        bannerPager.setAdapter(bannerAdapter);
        pageIndicator.setCurrentPage(0);

        bannerPager.setOnPageChangeListener(new ZixunPageChangeListener(this));

        // 开启自动轮播
        handler.postDelayed(bannerRunnable, bannerIntervalMs);
        // 开启数据请求
        NewsApi.requestIndex(activity, 0, String.valueOf(pageNo), true, handler);

    }

    /**
     * Removes any pending banner task before teardown, so the handler does not run it against a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        // 停止自动轮播
        handler.removeCallbacks(bannerRunnable);
        super.onDestroy();
    }

	/**
	 * 首页轮播广告Adapter
	 */
	public static class ImagePagerAdapter extends PagerAdapter {
	    /**
	     * The pager reads its items from this activity.
	     */
	    ZixunActivity activity;
	    /**
	     * Passed to ImageLoader.loadBitmap together with each page's position.
	     */
	    Handler imageHandler = new ImagePagerHandler(this);

	    public ImagePagerAdapter(ZixunActivity activity) {
	        this.activity = activity;
	    }

	    @Override
	    public int getCount() {
	        // The page count follows bannerItems, so notifyDataSetChanged must be called after
	        // that list changes.
	        return activity.bannerItems.size();
	    }

	    @Override
	    public boolean isViewFromObject(View view, Object object) {
	        // instantiateItem returns the ImageView itself as the page key, so an identity
	        // comparison is enough.
	        return view == object;
	    }

	    @Override
	    public void finishUpdate(View container) {
	    }

	    /**
	     * Removes the page's view, which is the same object that instantiateItem returned.
	     */
	    @Override
	    public void destroyItem(View container, int position, Object object) {
	        ((ViewPager) container).removeView((View) object);
	    }

	    @Override
	    public Object instantiateItem(View container, final int position) {
	        // A new ImageView is built for each page, and no view is reused.
	        final ImageView iv = new ImageView(activity.activity);
	        iv.setScaleType(ImageView.ScaleType.FIT_XY);
	        // The tag is "vp" plus the position, so the fourth page is tagged vp3.
	        iv.setTag("vp" + position);
	        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

	        NewItem item = activity.bannerItems.get(position);
	        // A null item, or an image value of "1", gets the bundled ad image and no click
	        // listener. Any other value is loaded and made clickable.
	        if (item != null && !item.getImage().equals("1")) {
	            // A null result from loadBitmap falls back to the default ad image.
	            Bitmap b = ImageLoader.loadBitmap(activity.activity, item.getImage(), position, imageHandler);
	            if (b != null) {
	                iv.setImageBitmap(b);
	            }
	            else {
	                iv.setImageResource(R.drawable.ad);
	            }
	            // The listener is given the page position along with this adapter.
	            iv.setOnClickListener(new ImagePagerClickListener(this, position));
	        }
	        else {
	            iv.setImageResource(R.drawable.ad);
	        }
	        ((ViewPager) container).addView(iv);

	        // The returned view is the key that isViewFromObject and destroyItem receive.
	        return iv;
	    }

	    @Override
	    public Parcelable saveState() {
	        // Nothing is saved, and restoreState below ignores its input.
	        return null;
	    }

	    @Override
	    public void startUpdate(View container) {
	    }

	    @Override
	    public void restoreState(Parcelable state, ClassLoader loader) {
	    }
	}
}
