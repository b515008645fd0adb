/*
 * Holds the request dispatch and the reflection-based JSON mapping that the API classes share.
 * request either answers a handler at once from a cached file or hands the call to RequestTask.
 * parseObject fills a fresh object from one JSON object, and the subclasses' parse methods call it
 * for each item.
 */
package cn.jalrenix.woaijiankang.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.ReflectUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * API请求解析的父类
 */
public class ApiBase {

	/**
	 * Creates tClass through its no-argument constructor. For each field declared on tClass itself
	 * (not inherited) whose key is present and non-null in json, it passes the raw JSON value to
	 * the setter that ReflectUtil finds. A setter that throws, or that rejects the value's type
	 * (say an Integer for a String parameter), is printed and skipped, and that field keeps its
	 * default. If instantiation fails, the result is null.
	 */
	public static <T> T parseObject(JSONObject json, Class<T> tClass) {
		T object = null;
		Field[] fields = tClass.getDeclaredFields();

		try {
			object = tClass.newInstance();
			for (int i = 0; i < fields.length; i++) {
				String name = fields[i].getName();
				if (!json.isNull(name)) {
					Object o = json.get(name);
					Method setter = ReflectUtil.findSetter(object.getClass(),
							name);
					try {
						setter.invoke(object, o);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}

	public static void request(Context context,String module,String action,int what,List<BasicNameValuePair> params,boolean showDialog,String cacheKey,boolean useCache,Handler handler) {
		// The cache file is named after cacheKey, so requests sharing a cacheKey share one cache
		// entry.
		File cacheFile = new File(AppConfig.getCachePath(context) + "/" + cacheKey);
		// 允许读缓存且缓存文件存在时直接返回缓存内容
		if (useCache && cacheFile.exists()){
			// The cached text is queued on the handler straight away, with what as msg.what and
			// the text as msg.obj, and no network call is made.
			handler.sendMessage(Message.obtain(handler, what, CommonUtils.loadCache(
					context, cacheKey)));
		}else{
			RequestTask task = new RequestTask();
			task.start(context,what, module, action, params, showDialog, cacheKey, handler);
		}
	}

	/**
	 * Every map entry is added as a parameter after cid and token. action is also used as the
	 * cache key, and caching is off.
	 */
	public static void requestWithParams(Context context, Map<String, String> params,String action,String module,int what,Handler handler) {
		ArrayList<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();
		requestParams.add(new BasicNameValuePair("cid", "1"));
		requestParams.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		String keyStr;
		for (Iterator<String> iter = params.keySet().iterator(); iter.hasNext();) {
			keyStr = iter.next();
			requestParams.add(new BasicNameValuePair(keyStr, params.get(keyStr)));
		}
		// This method takes action before module, the reverse of request's order, so check
		// argument order when calling it.
		request(context, module, action, what, requestParams, true, action, false, handler);
	}

}
