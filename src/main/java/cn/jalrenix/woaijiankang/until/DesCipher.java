package cn.jalrenix.woaijiankang.until;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the server's replies: Base64 text of the DES ciphertext of the UTF-8 JSON.
 */
public final class DesCipher {

	private static final byte[] KEY = { 'm', 'a', 'p', 'i', '2', '0', '2', '6' };

	/**
	 * Returns null when the text is not a reply encrypted with the app's key.
	 */
	public static String decrypt(String text) {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "DES"));
			return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}
}
