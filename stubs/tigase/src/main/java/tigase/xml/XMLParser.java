// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses XML text into elements. Text and attribute values stay escaped as written; CDATA
 * sections are escaped on the way in. Declarations, comments and processing instructions are
 * skipped.
 */
public class XMLParser {

	private final String text;
	private int pos;

	private XMLParser(String text) {
		this.text = text;
	}

	/**
	 * Parses one or more top-level elements.
	 *
	 * @throws IllegalArgumentException if the text is not well-formed
	 */
	public static List<Element> parse(String xml) {
		XMLParser parser = new XMLParser(xml);
		List<Element> result = new ArrayList<>();
		while (parser.skipMisc()) {
			result.add(parser.element());
		}
		return result;
	}

	private boolean skipMisc() {
		while (true) {
			while (pos < text.length() && text.charAt(pos) != '<') {
				if (!Character.isWhitespace(text.charAt(pos))) {
					throw error("text outside an element");
				}
				pos++;
			}
			if (pos >= text.length()) {
				return false;
			}
			if (text.startsWith("<?", pos)) {
				pos = find("?>") + 2;
			} else if (text.startsWith("<!--", pos)) {
				pos = find("-->") + 3;
			} else {
				return true;
			}
		}
	}

	private Element element() {
		pos++;
		Element element = new Element(name());
		while (true) {
			skipSpace();
			if (text.startsWith("/>", pos)) {
				pos += 2;
				return element;
			}
			if (text.startsWith(">", pos)) {
				pos++;
				break;
			}
			String attribute = name();
			skipSpace();
			expect('=');
			skipSpace();
			char quote = text.charAt(pos);
			if (quote != '"' && quote != '\'') {
				throw error("attribute value not quoted");
			}
			int end = text.indexOf(quote, pos + 1);
			if (end < 0) {
				throw error("unterminated attribute value");
			}
			element.setAttribute(attribute, text.substring(pos + 1, end));
			pos = end + 1;
		}
		StringBuilder cdata = new StringBuilder();
		while (true) {
			if (pos >= text.length()) {
				throw error("unterminated element " + element.getName());
			}
			if (text.startsWith("</", pos)) {
				pos += 2;
				if (!name().equals(element.getName())) {
					throw error("mismatched end tag of " + element.getName());
				}
				skipSpace();
				expect('>');
				break;
			} else if (text.startsWith("<![CDATA[", pos)) {
				int end = find("]]>");
				cdata.append(XMLUtils.escape(text.substring(pos + 9, end)));
				pos = end + 3;
			} else if (text.startsWith("<!--", pos)) {
				pos = find("-->") + 3;
			} else if (text.charAt(pos) == '<') {
				element.addChild(element());
			} else {
				int end = text.indexOf('<', pos);
				cdata.append(text, pos, end < 0 ? text.length() : end);
				pos = end < 0 ? text.length() : end;
			}
		}
		if (cdata.length() > 0 && (element.getChildren() == null || !cdata.toString().trim().isEmpty())) {
			element.setCData(cdata.toString());
		}
		return element;
	}

	private String name() {
		int start = pos;
		while (pos < text.length()) {
			char c = text.charAt(pos);
			if (Character.isWhitespace(c) || c == '>' || c == '/' || c == '=') {
				break;
			}
			pos++;
		}
		if (start == pos) {
			throw error("name expected");
		}
		return text.substring(start, pos);
	}

	private void skipSpace() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
			pos++;
		}
	}

	private void expect(char c) {
		if (pos >= text.length() || text.charAt(pos) != c) {
			throw error("'" + c + "' expected");
		}
		pos++;
	}

	private int find(String token) {
		int index = text.indexOf(token, pos);
		if (index < 0) {
			throw error("'" + token + "' expected");
		}
		return index;
	}

	private IllegalArgumentException error(String message) {
		return new IllegalArgumentException("Malformed XML at " + pos + ": " + message);
	}
}
