/*
 * Stand-in for the Sina Weibo share SDK, which no package registry serves: the unchecked
 * exception checkEnvironment throws when the environment cannot share. The stand-in plays an
 * installed client, so it does not throw it.
 */
package com.sina.weibo.sdk.exception;

public class WeiboShareException extends RuntimeException {
	private static final long serialVersionUID = 1L;
}
