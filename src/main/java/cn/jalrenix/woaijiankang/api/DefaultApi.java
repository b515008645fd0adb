/*
 * Adds no members; callers reach only ApiBase's inherited static helpers.
 */
package cn.jalrenix.woaijiankang.api;

public final class DefaultApi extends ApiBase {
}
