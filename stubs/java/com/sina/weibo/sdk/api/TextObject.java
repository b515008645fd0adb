/*
 * Stand-in for the Sina Weibo share SDK, which no package registry serves: text to share.
 */
package com.sina.weibo.sdk.api;

public class TextObject {
	public String text;
}
