/*
 * Declares one no-argument, no-return method, onResult, for implementers.
 */
package cn.jalrenix.woaijiankang.callback;

/**
 * 无返回值的回调方法
 * 
 */
public interface Callback {
	public void onResult();
}
