package cn.jalrenix.woaijiankang.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.Banner;
import cn.jalrenix.woaijiankang.until.ImageLoader;

/**
 * Pager for the home banners. It reads MainActivity.banners directly, so the page count follows
 * that list.
 */
public class MainActivity$ImagePagerAdapter extends PagerAdapter {
    final MainActivity owner;

    Handler handler = new ImageLoadHandler(this);

    public MainActivity$ImagePagerAdapter(MainActivity ac) {
        super();
        owner = ac;
    }

    @Override
    public int getCount() {
        // Returns 0 until banners have been loaded.
        return owner.banners.size();
    }

    @Override
    public Object instantiateItem(View collection, int position) {
        ImageView iv = new ImageView(owner.self);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // Each page is tagged "vp" plus its position ("vp2" for the third page), so its view can
        // be found by tag later.
        iv.setTag("vp" + position);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Banner item = owner.banners.get(position);
        // An image value of "1" gets the placeholder and no click listener. A null item gets the
        // same.
        if (item != null && !item.getImage().equals("1")) {
            // position and handler are passed along with the image, and a null result falls back
            // to the placeholder.
            Bitmap img = ImageLoader.loadBitmap(owner.self, item.getImage(),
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
        // The view itself is the page key, which is what isViewFromObject compares below.
        return iv;
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView((View) arg2);
    }

    @Override
    public void finishUpdate(View arg0) {
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, and restoreState ignores its input.
        return null;
    }

    @Override
    public void startUpdate(View arg0) {
    }
}
