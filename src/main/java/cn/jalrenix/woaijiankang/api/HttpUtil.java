/*
 * Sends a blocking HTTP form post and returns the reply body as text. Because it blocks, Android
 * requires that it runs off the main thread.
 */
package cn.jalrenix.woaijiankang.api;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public final class HttpUtil {

	/**
	 * Posts the parameters as a UTF-8 form and returns the reply's body, or "" when the request
	 * fails.
	 */
	public static String post(List<BasicNameValuePair> params, String url) {
		// A new client is made for each call, and the finally block shuts its connection manager
		// down on both success and failure, so no connections are pooled between calls.
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpPost post = new HttpPost(url);
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = client.execute(post);
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (Exception e) {
			// Any failure yields "", whether it is a bad URL, a network error or an unreadable
			// body. Callers cannot tell an error from an empty reply.
			return "";
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
