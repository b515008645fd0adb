/*
 * Delivers a loaded list image: msg.what is the row position used as the image view tag, and
 * msg.obj is the bitmap. When no visible row carries that tag, the bitmap is not shown.
 */
package cn.jalrenix.woaijiankang.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ZixunListImageHandler extends Handler {

    final ZixunListAdapter adapter;
    
    ZixunListImageHandler(ZixunListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        ImageView imageView = (ImageView) adapter.listView.findViewWithTag(msg.what);
        Bitmap bitmap = (Bitmap) msg.obj;
        
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
