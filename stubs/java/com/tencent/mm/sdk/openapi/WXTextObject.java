/*
 * Stand-in for the WeChat open SDK, which no package registry serves: text to share (1 to
 * 10240 characters, as the real SDK allows).
 */
package com.tencent.mm.sdk.openapi;

public class WXTextObject implements WXMediaMessage.IMediaObject {
	private static final int LENGTH_LIMIT = 10240;

	public String text;

	@Override
	public boolean checkArgs() {
		return text != null && text.length() > 0 && text.length() <= LENGTH_LIMIT;
	}

	@Override
	public String describe() {
		return "text, " + (text == null ? 0 : text.length()) + " chars";
	}
}
