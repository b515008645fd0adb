/*
 * Handler that puts a loaded bitmap into the pager page tagged "vp" plus msg.what. Senders must
 * put the page index in msg.what and the Bitmap in msg.obj.
 */
package cn.jalrenix.woaijiankang.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ImageLoadHandler extends Handler
{
	public final void handleMessage(Message msg) 
	{
		ImageView iv = (ImageView) adapter.activity.viewPager.findViewWithTag("vp" + msg.what);
		Bitmap bitmap = (Bitmap) msg.obj;
		// findViewWithTag returns null when no page with that tag is attached, and the bitmap is
		// then dropped.
		if (iv != null)
		{
			iv.setImageBitmap(bitmap);
		}
	}
	
	ImageLoadHandler(MainActivity.ImagePagerAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}
	
	final MainActivity.ImagePagerAdapter adapter;
}
