/*
 * Stand-in for the WeChat open SDK, which no package registry serves: its bitmap helper.
 */
package com.tencent.mm.sdk.platformtools;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class Util {
	private Util() {
	}

	/** PNG bytes of the bitmap; recycles it when asked. */
	public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		if (needRecycle) {
			bitmap.recycle();
		}
		return out.toByteArray();
	}
}
