/*
 * Home screen: a top bar with city label, search and back link, a six-entry menu grid, and a
 * banner pager that scrolls on a timer. onCreate checks login state, wires the bar and grid,
 * attaches the banner adapter over the initially empty `banners` list, schedules the first
 * automatic scroll on `handler`, and sends the main-data and hot-data requests, both reporting to
 * that same handler. onResume refreshes the city label, and onDestroy removes any pending scroll.
 * ImagePagerAdapter builds one ImageView per banner, using a placeholder until a picture is
 * available.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.HotApi;
import cn.jalrenix.woaijiankang.api.DefaultApi;
import cn.jalrenix.woaijiankang.data.Banner;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.ImageLoader;
import cn.jalrenix.woaijiankang.until.PageIndicatorView;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

//主页面
public class MainActivity extends BaseActivity {
    MainActivity self;
    ViewPager viewPager;
    TextView cityView;
    Button searchButton;
    GridView gridView;
    PageIndicatorView pageIndicator;
    List<Banner> banners;
    ImagePagerAdapter pagerAdapter;
    /**
     * Delay in milliseconds, so the first automatic scroll comes 5 seconds after creation.
     */
    int autoScrollDelay = 5000;
    PreferenceStore prefStore;

    /**
     * The six icons line up by index with the six entries of menuTitles; both arrays must keep the
     * same length and order.
     */
    static int[] iconIds = {
            R.drawable.ic_gv_1,
            R.drawable.ic_gv_2,
            R.drawable.ic_gv_3,
            R.drawable.ic_gv_4,
            R.drawable.ic_gv_5,
            R.drawable.ic_gv_6
    };

    static String[] menuTitles = {
            "预约挂号", "找科室", "疾病百科", "健康资讯", "我的收藏", "周边医院"
    };
    /**
     * Receives request results and runs the banner auto scroll.
     */
    Handler handler = new MainBannerHandler(this);
    /**
     * Banner auto scroller
     */
    Runnable scrollTask = new BannerAutoScroller(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        self = this;
        // Runs before any view is set up.
        AppConfig.checkLoginAndUpdate(this.self);
        prefStore = new PreferenceStore(this.self);
        // 标题设置
        cityView = (TextView) findViewById(R.id.tv_top_location);
        cityView.setOnClickListener(new MainCityClickListener(this));
        searchButton = (Button) findViewById(R.id.btn_search);
        searchButton.setOnClickListener(new MainSearchClickListener(this));
        findViewById(R.id.lt_back).setOnClickListener(new MainZhgdClickListener(this));

        banners = new ArrayList<Banner>();

        // 主菜单设置
        gridView = (GridView) findViewById(R.id.gv);
        gridView.setAdapter(new MainGridAdapter(this));
        gridView.setOnItemClickListener(new MainGridItemClickListener(this));

        // viewpager广告条
        viewPager = (ViewPager) findViewById(R.id.viewpager_ad);
        pageIndicator = (PageIndicatorView) findViewById(R.id.pageview);
        // The indicator starts with one page because `banners` is still empty at this point.
        pageIndicator.setPageCount(1);
        pagerAdapter = new ImagePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        pageIndicator.setCurrentPage(0);
        viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
        // Only the first run is scheduled here; onDestroy removes whatever scroll is still queued.
        handler.postDelayed(scrollTask, autoScrollDelay);

        Context context = this.self;
        List<BasicNameValuePair> mainParams = new ArrayList<BasicNameValuePair>();
        mainParams.add(new BasicNameValuePair("cid", "1"));
        mainParams.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        PackageManager packageManager = context.getPackageManager();
        PackageInfo info = null;
        try {
            // Looks up this app's own package with no extra flags to obtain its version name.
            info = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = info.versionName;
        // A fresh PreferenceStore reads the stored city id for each request.
        mainParams.add(new BasicNameValuePair("city_id", new PreferenceStore(context).getString("city_id")));
        mainParams.add(new BasicNameValuePair("version", versionName));
        DefaultApi.request(context, "base", "getMain", 1, mainParams, false, "getCity", false, handler);

        List<BasicNameValuePair> hotParams = new ArrayList<BasicNameValuePair>();
        hotParams.add(new BasicNameValuePair("cid", "1"));
        hotParams.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        hotParams.add(new BasicNameValuePair("city_id", new PreferenceStore(self).getString("city_id")));
        HotApi.request(self, "base", "getHot", 2, hotParams, false, "getHot", false, handler);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Done on every resume, so a city chosen on another screen shows on return; "城市" is shown
        // when none is stored.
        cityView.setText(prefStore.getStringOrDefault("city", "城市"));
    }

    /**
     * Drops any scrollTask still queued on the handler before the base teardown, so none runs
     * after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        // 停止自动轮播
        handler.removeCallbacks(scrollTask);
        super.onDestroy();
    }

	/**
	 * Holds the activity so it can read `banners` and its context; the page count is the size of
	 * that list, so no pages exist until it is filled.
	 */
	public static class ImagePagerAdapter extends PagerAdapter {
	    final MainActivity activity;

	    /**
	     * Created with this adapter and passed to ImageLoader with each page position.
	     */
	    Handler handler = new ImageLoadHandler(this);

	    public ImagePagerAdapter(MainActivity activity) {
	        super();
	        this.activity = activity;
	    }

	    @Override
	    public int getCount() {
	        return activity.banners.size();
	    }

	    @Override
	    public Object instantiateItem(View collection, int position) {
	        ImageView iv = new ImageView(activity.self);
	        iv.setScaleType(ImageView.ScaleType.FIT_XY);
	        // Each page gets a tag such as "vp2" for position 2, by which the view can be looked
	        // up later.
	        iv.setTag("vp" + position);
	        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
	                ViewGroup.LayoutParams.WRAP_CONTENT));
	        Banner item = activity.banners.get(position);
	        // A null item or an image value of "1" gets the placeholder and no click listener;
	        // otherwise the loader is asked for the bitmap, and a null result also shows the
	        // placeholder for now.
	        if (item != null && !item.getImage().equals("1")) {
	            Bitmap img = ImageLoader.loadBitmap(activity.self, item.getImage(),
	                    position, handler);
	            if (img != null) {
	                iv.setImageBitmap(img);
	            } else {
	                iv.setImageResource(R.drawable.ad);
	            }
	            iv.setOnClickListener(new BannerClickListener(this,item));
	        } else {
	            iv.setImageResource(R.drawable.ad);
	        }
	        ((ViewPager) collection).addView(iv);
	        // The view itself is the page key, which isViewFromObject matches by identity.
	        return iv;
	    }

	    @Override
	    public void destroyItem(View container, int position, Object object) {
	        ((ViewPager) container).removeView((View) object);
	    }

	    @Override
	    public void finishUpdate(View container) {
	    }

	    @Override
	    public boolean isViewFromObject(View view, Object object) {
	        return view == object;
	    }

	    @Override
	    public void restoreState(Parcelable state, ClassLoader loader) {
	    }

	    @Override
	    public Parcelable saveState() {
	        // Returns null, so no pager state is saved; restoreState is empty to match.
	        return null;
	    }

	    @Override
	    public void startUpdate(View container) {
	    }
	}
}
