package cn.com.ralvalor.app.framework.util;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * "手机号#验证码" 的CRC32(十六进制)
 */
public class CrcUtil {

	public static String bin2hex(String s) {
		CRC32 crc = new CRC32();
		crc.update(s.getBytes(StandardCharsets.UTF_8));
		return String.format("%08x", crc.getValue());
	}
}
