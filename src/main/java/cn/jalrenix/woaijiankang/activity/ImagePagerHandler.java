/*
 * Receives loaded banner bitmaps: msg.what carries the page index and msg.obj the bitmap, and the
 * image view is found by tag, e.g. index 2 looks for "vp2". Pages the pager no longer holds are
 * skipped.
 */
package cn.jalrenix.woaijiankang.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ImagePagerHandler extends Handler {

    final ZixunActivity.ImagePagerAdapter pagerAdapter;
    
    ImagePagerHandler(ZixunActivity.ImagePagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        ImageView imageView = (ImageView) pagerAdapter.activity.bannerPager.findViewWithTag("vp" + msg.what);
        Bitmap bitmap = (Bitmap) msg.obj;
        
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
