/*
 * Stand-in for the Sina Weibo share SDK, which no package registry serves: an image file to
 * share.
 */
package com.sina.weibo.sdk.api;

public class ImageObject {
	public String imagePath;
}
