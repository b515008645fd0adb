/*
 * Stand-in for the Sina Weibo share SDK, which no package registry serves: a message of text
 * and/or an image.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
	public TextObject textObject;
	public ImageObject imageObject;
}
