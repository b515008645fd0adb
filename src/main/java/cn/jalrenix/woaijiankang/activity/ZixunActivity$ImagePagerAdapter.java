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
import cn.jalrenix.woaijiankang.data.NewItem;
import cn.jalrenix.woaijiankang.until.ImageLoader;

/// <summary>
/// 首页轮播广告Adapter
/// </summary>
public class ZixunActivity$ImagePagerAdapter extends PagerAdapter {
    ZixunActivity activity;
    Handler handler2 = new ImagePagerHandler(this);

    public ZixunActivity$ImagePagerAdapter(ZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The page count follows bannerItems directly. Any change to that list must be followed by
        // notifyDataSetChanged, or ViewPager throws.
        return activity.bannerItems.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the ImageView itself as the page key.
        return arg0 == arg1;
    }

    @Override
    public void finishUpdate(View arg0) {
    }

    /**
     * Removes the view that instantiateItem added for this page.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(View container, final int position) {
        final ImageView iv = new ImageView(activity.activity);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // The tag is made from the position, for example "vp2" for the third page.
        iv.setTag("vp" + position);
        iv.setLayoutParams(new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        NewItem item = activity.bannerItems.get(position);
        // A null item or an image value of "1" shows the default ad image and gets no click
        // listener.
        if (item != null && !item.getImage().equals("1")) {
            // A null result from loadPage falls back to the default ad image.
            Bitmap b = ImageLoader.loadPage(activity.activity, item.getImage(), position, handler2);
            if (b != null) {
                iv.setImageBitmap(b);
            }
            else {
                iv.setImageResource(R.drawable.ad);
            }
            iv.setOnClickListener(new ImagePagerClickListener(this, position));
        }
        else {
            iv.setImageResource(R.drawable.ad);
        }
        ((ViewPager) container).addView(iv);

        return iv;
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, so pages are rebuilt from bannerItems.
        return null;
    }

    @Override
    public void startUpdate(View arg0) {
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

}
