package cn.jalrenix.woaijiankang.until;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads pictures from their URLs off the main thread and keeps them in memory.
 */
public final class ImageLoader {

	private static final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

	/**
	 * Returns the picture at once when it was loaded before, else null; when allowFetch is true,
	 * it is fetched and sent to the handler as what = position, obj = the bitmap.
	 */
	public static Bitmap loadImage(Context context, final String url, final int position,
			boolean allowFetch, final Handler handler) {
		synchronized (cache) {
			if (cache.containsKey(url)) {
				return cache.get(url);
			}
		}
		if (allowFetch) {
			new Thread(new Runnable() {
				public void run() {
					Bitmap bitmap = fetch(url);
					if (bitmap != null) {
						handler.sendMessage(Message.obtain(handler, position, bitmap));
					}
				}
			}).start();
		}
		return null;
	}

	public static Bitmap loadBitmap(Context context, String url, int position, Handler handler) {
		return loadImage(context, url, position, true, handler);
	}

	/**
	 * Shows the picture in the view once it is loaded.
	 */
	public static void display(Context context, String url, final ImageView view) {
		Bitmap bitmap = loadImage(context, url, 0, true, new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				view.setImageBitmap((Bitmap) msg.obj);
			}
		});
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		}
	}

	static Bitmap fetch(String url) {
		try {
			InputStream in = new URL(url).openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			if (bitmap != null) {
				synchronized (cache) {
					cache.put(url, bitmap);
				}
			}
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}
}
