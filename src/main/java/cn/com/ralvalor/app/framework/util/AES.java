/*
 * Encrypts text with AES in CBC mode and turns strings into hex.
 */
package cn.com.ralvalor.app.framework.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding 加密, 密文以Base64返回
 */
public class AES {

	public static String encrypt(String key, String plain, byte[] iv) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// The UTF-8 key must be 16, 24 or 32 bytes and iv exactly 16, or init throws a
		// GeneralSecurityException subclass.
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
				new IvParameterSpec(iv));
		// NO_WRAP keeps the Base64 output on one line.
		return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
	}

	/** 字符串的UTF-8字节转为十六进制 */
	public static String stringToHexString(String s) {
		StringBuilder sb = new StringBuilder();
		for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
			// Masking gives 0 to 255, so each byte becomes two digits; e.g. "A" gives 41.
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
