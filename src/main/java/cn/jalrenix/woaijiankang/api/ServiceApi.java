/*
 * Declares an ApiBase subclass with no members of its own.
 */
package cn.jalrenix.woaijiankang.api;

public final class ServiceApi extends ApiBase {

}
