/*
 * Stand-in for the WeChat open SDK, which no package registry serves: the message a share
 * request carries.
 */
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
	public IMediaObject mediaObject;
	public String description;
	public byte[] thumbData;

	/** What a message carries: text or an image. */
	public interface IMediaObject {
		boolean checkArgs();

		/** A short description for the stand-in's log. */
		String describe();
	}
}
