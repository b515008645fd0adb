/*
 * Stand-in for com.lorrazo.xlib, a library no package registry serves: one signed HTTP POST.
 * doPost sends the body to the URL with the headers "X-Action: <action>" and, once
 * XHttpParams.setSign has been called, "X-Sign: <hex md5 of signKey + action + signPass>".
 * The reply is plain text holding an integer; result is that integer (0 = accepted), or -1 when
 * the request fails or the reply is not a number.
 */
package com.lorrazo.xlib.http;

import com.lorrazo.xlib.util.XLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class XConnection {
	private static final int TIMEOUT_MS = 15000;

	public int result = -1;

	public void doPost(String url, String action, byte[] body) {
		result = -1;
		byte[] data = body == null ? new byte[0] : body;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			conn.setRequestProperty("X-Action", action);
			XHttpParams params = XHttpParams.getInstance();
			String key = params.getSignKey();
			String pass = params.getSignPass();
			if (key != null && pass != null) {
				conn.setRequestProperty("X-Sign", md5Hex(key + action + pass));
			}
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			int status = conn.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				XLog.getLog().info("XConnection " + action + ": HTTP " + status);
				return;
			}
			String reply = readAll(conn.getInputStream()).trim();
			result = Integer.parseInt(reply);
		} catch (Exception e) {
			XLog.getLog().error("XConnection " + action + " failed: ", e);
			result = -1;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static String readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[1024];
		int n;
		try {
			while ((n = in.read(chunk)) != -1) {
				buffer.write(chunk, 0, n);
			}
		} finally {
			in.close();
		}
		return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
	}

	private static String md5Hex(String text) throws java.security.NoSuchAlgorithmException {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		StringBuilder hex = new StringBuilder(digest.length * 2);
		for (byte b : digest) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
