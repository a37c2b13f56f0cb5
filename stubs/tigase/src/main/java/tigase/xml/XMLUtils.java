// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xml;

/**
 * Escapes and unescapes XML character data. Elements keep their text and attribute values in
 * escaped form, as the XML source carries them.
 */
public class XMLUtils {

	private static final String[] PLAIN = {"&", "<", ">", "\"", "'"};
	private static final String[] ESCAPED = {"&amp;", "&lt;", "&gt;", "&quot;", "&apos;"};

	public static String escape(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder result = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			int k = "&<>\"'".indexOf(c);
			result.append(k < 0 ? String.valueOf(c) : ESCAPED[k]);
		}
		return result.toString();
	}

	public static String unescape(String s) {
		if (s == null || s.indexOf('&') < 0) {
			return s;
		}
		StringBuilder result = new StringBuilder(s.length());
		int i = 0;
		while (i < s.length()) {
			char c = s.charAt(i);
			int end = c == '&' ? s.indexOf(';', i) : -1;
			String decoded = end > i ? decode(s.substring(i + 1, end)) : null;
			if (decoded != null) {
				result.append(decoded);
				i = end + 1;
			} else {
				result.append(c);
				i++;
			}
		}
		return result.toString();
	}

	/**
	 * Escapes what would break the markup but keeps entity and character references that are
	 * already there, so text held escaped is written once-escaped.
	 */
	static String escapeForOutput(String s, boolean attribute) {
		StringBuilder result = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '&') {
				int end = s.indexOf(';', i);
				result.append(end > i && decode(s.substring(i + 1, end)) != null ? "&" : "&amp;");
			} else if (c == '<') {
				result.append("&lt;");
			} else if (c == '>') {
				result.append("&gt;");
			} else if (c == '"' && attribute) {
				result.append("&quot;");
			} else {
				result.append(c);
			}
		}
		return result.toString();
	}

	private static String decode(String entity) {
		for (int k = 0; k < ESCAPED.length; k++) {
			if (ESCAPED[k].equals("&" + entity + ";")) {
				return PLAIN[k];
			}
		}
		try {
			if (entity.startsWith("#x") || entity.startsWith("#X")) {
				return new String(Character.toChars(Integer.parseInt(entity.substring(2), 16)));
			}
			if (entity.startsWith("#")) {
				return new String(Character.toChars(Integer.parseInt(entity.substring(1))));
			}
		} catch (IllegalArgumentException e) {
			return null;
		}
		return null;
	}
}
