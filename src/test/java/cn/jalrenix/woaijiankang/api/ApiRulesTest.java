/*
 * Checks the app's API rules against the server from the base class: how a reply is decrypted with
 * DesCipher, how JSON is mapped onto a bean by ApiBase.parseObject, and what CityApi.parseCityList
 * and HttpUtil.post return on empty, broken or failed input.
 */
package cn.jalrenix.woaijiankang.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.jalrenix.woaijiankang.AppTestBase;
import cn.jalrenix.woaijiankang.data.CityItem;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.DesCipher;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;

public class ApiRulesTest extends AppTestBase {

	@Test
	public void serverRepliesDecryptWithDesCipher() throws Exception {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		String reply = HttpUtil.post(params, String.format(AppConfig.mapiUrlTemplate, "base", "getCity"));
		// The reply's '.' characters are turned back into '/' before it is decrypted.
		JSONObject json = new JSONObject(DesCipher.decrypt(reply.replace('.', '/')));
		assertTrue(json.getInt("status") > 0);
		assertEquals(2, CityApi.parseCityList(json.toString()).size());
		// Text that does not decrypt yields null, not an exception.
		assertNull(DesCipher.decrypt("not a reply"));
	}

	@Test
	public void parseObjectSkipsMissingKeysAndNonStringValues() throws Exception {
		// city_id is given as the number 5, not a string, so it stays null while city_name is set.
		CityItem item = ApiBase.parseObject(new JSONObject("{\"city_id\":5,\"city_name\":\"广州\"}"), CityItem.class);
		assertEquals("广州", item.getCity_name());
		assertNull(item.getCity_id());
		item = ApiBase.parseObject(new JSONObject("{}"), CityItem.class);
		assertNull(item.getCity_name());
	}

	@Test
	public void failedOrEmptyRepliesParseToNothing() {
		// Empty or broken JSON gives null, while a well-formed reply with status 0 and null data
		// gives an empty list.
		assertNull(CityApi.parseCityList(""));
		assertNull(CityApi.parseCityList("{broken"));
		assertEquals(0, CityApi.parseCityList("{\"status\":0,\"msg\":\"x\",\"data\":null}").size());
		server.stop();
		// With the server stopped, post returns an empty string instead of throwing; the server is
		// restarted for the tests after.
		assertEquals("", HttpUtil.post(new ArrayList<BasicNameValuePair>(), String.format(AppConfig.mapiUrlTemplate, "base", "getCity")));
		restartServer();
	}
}
