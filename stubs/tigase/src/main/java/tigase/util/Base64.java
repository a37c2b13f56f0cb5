// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.util;

import java.nio.charset.StandardCharsets;

/**
 * Base64 as used in SASL: "=" stands for an empty payload and line breaks are ignored.
 */
public class Base64 {

	public static byte[] decode(String s) {
		String trimmed = s.trim();
		if (trimmed.isEmpty() || trimmed.equals("=")) {
			return new byte[0];
		}
		return java.util.Base64.getMimeDecoder().decode(trimmed.getBytes(StandardCharsets.US_ASCII));
	}

	public static String encode(byte[] b) {
		return java.util.Base64.getEncoder().encodeToString(b);
	}
}
