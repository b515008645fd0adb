/*
 * Shows a loaded doctor photo, where msg.what is the row position and msg.obj is the Bitmap. A row
 * recycled to another position no longer carries that tag, so its image is dropped.
 */
package cn.jalrenix.woaijiankang.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class DoctorImageHandler extends Handler {
	final DoctorListAdapter adapter;
	
	DoctorImageHandler(DoctorListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void handleMessage(Message msg) {
		int pos = msg.what;
		ImageView iv = (ImageView) adapter.listView.findViewWithTag(pos);
		Bitmap resultImage = (Bitmap) msg.obj;
		if (iv != null) {
			iv.setImageBitmap(resultImage);
		}
	}

}
