package cn.jalrenix.woaijiankang.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * Puts a loaded bitmap into the hospital row whose ImageView is tagged with the position carried
 * in msg.what.
 */
final class HospitalImageHandler extends Handler {
	final HospitalListAdapter adapter;
	
	HospitalImageHandler(HospitalListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void handleMessage(Message msg) {
		ImageView iv = (ImageView) adapter.listView.findViewWithTag(msg.what);
		if (iv != null) {
			iv.setImageBitmap((Bitmap) msg.obj);
		}
	}
}
