/*
 * Stand-in for the WeChat open SDK, which no package registry serves: an image to share. The
 * bitmap is encoded at once, so it may be recycled afterwards (the app does).
 */
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXImageObject implements WXMediaMessage.IMediaObject {
	private static final int SIZE_LIMIT = 10 * 1024 * 1024;

	private final byte[] imageData;

	public WXImageObject(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		imageData = out.toByteArray();
	}

	@Override
	public boolean checkArgs() {
		return imageData.length > 0 && imageData.length <= SIZE_LIMIT;
	}

	@Override
	public String describe() {
		return "image, " + imageData.length + " bytes";
	}
}
