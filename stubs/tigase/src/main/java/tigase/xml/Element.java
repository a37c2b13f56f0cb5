// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An XML element: name, attributes, character data and child elements. Text and attribute values
 * are held as given (escaped, as the XML source carries them) and written out by toString().
 * Paths are '/'-separated and start with this element's own name, e.g. "message/body"; a leading
 * or trailing '/' is ignored.
 */
public class Element implements XMLNodeIfc {

	private final String name;
	private final Map<String, String> attributes = new LinkedHashMap<>();
	private String cdata;
	private List<Element> children;

	public Element(String name) {
		this.name = name;
	}

	public Element(String name, String cdata) {
		this(name);
		this.cdata = cdata;
	}

	public Element(String name, String[] attNames, String[] attValues) {
		this(name);
		if (attNames != null) {
			for (int i = 0; i < attNames.length; i++) {
				setAttribute(attNames[i], attValues[i]);
			}
		}
	}

	public Element(String name, Element[] children, String[] attNames, String[] attValues) {
		this(name, attNames, attValues);
		if (children != null) {
			for (Element child : children) {
				addChild(child);
			}
		}
	}

	public void addAttribute(String name, String value) {
		setAttribute(name, value);
	}

	public void setAttribute(String name, String value) {
		if (value == null) {
			attributes.remove(name);
		} else {
			attributes.put(name, value);
		}
	}

	public void removeAttribute(String name) {
		attributes.remove(name);
	}

	public String getAttribute(String name) {
		return attributes.get(name);
	}

	public Map<String, String> getAttributes() {
		return new LinkedHashMap<>(attributes);
	}

	/**
	 * Only Element nodes can be children here, so any other XMLNodeIfc fails the cast with a
	 * ClassCastException, unlike Tigase, whose elements also take character-data nodes as
	 * children.
	 */
	public void addChild(XMLNodeIfc child) {
		if (child != null) {
			if (children == null) {
				children = new ArrayList<>();
			}
			children.add((Element) child);
		}
	}

	public void addChildren(List<Element> children) {
		if (children != null) {
			for (Element child : children) {
				addChild(child);
			}
		}
	}

	public void setChildren(List<XMLNodeIfc> children) {
		this.children = null;
		if (children != null) {
			for (XMLNodeIfc child : children) {
				addChild(child);
			}
		}
	}

	public boolean removeChild(Element child) {
		return children != null && children.remove(child);
	}

	/**
	 * The child elements, or null when this element has neither children nor character data.
	 */
	public List<Element> getChildren() {
		if (children == null) {
			return cdata == null ? null : new ArrayList<>();
		}
		return new ArrayList<>(children);
	}

	public Element getChild(String name) {
		return getChild(name, null);
	}

	public Element getChild(String name, String xmlns) {
		if (children != null) {
			for (Element child : children) {
				if (child.name.equals(name) && (xmlns == null || xmlns.equals(child.getXMLNS()))) {
					return child;
				}
			}
		}
		return null;
	}

	public Element findChild(String path) {
		String[] steps = steps(path);
		if (steps.length == 0 || !steps[0].equals(name)) {
			return null;
		}
		Element current = this;
		for (int i = 1; i < steps.length && current != null; i++) {
			current = current.getChild(steps[i]);
		}
		return current;
	}

	public List<Element> getChildren(String path) {
		Element element = findChild(path);
		return element == null ? null : element.getChildren();
	}

	public String getCData(String path) {
		Element element = findChild(path);
		return element == null ? null : element.cdata;
	}

	public String getCData() {
		return cdata;
	}

	public void setCData(String cdata) {
		this.cdata = cdata;
	}

	public String getName() {
		return name;
	}

	public String getXMLNS() {
		return attributes.get("xmlns");
	}

	public void setXMLNS(String xmlns) {
		setAttribute("xmlns", xmlns);
	}

	@Override
	public Element clone() {
		Element result = new Element(name, cdata);
		result.attributes.putAll(attributes);
		if (children != null) {
			for (Element child : children) {
				result.addChild(child.clone());
			}
		}
		return result;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		write(result);
		return result.toString();
	}

	private void write(StringBuilder out) {
		out.append('<').append(name);
		for (Map.Entry<String, String> attribute : attributes.entrySet()) {
			out.append(' ').append(attribute.getKey()).append("=\"")
					.append(XMLUtils.escapeForOutput(attribute.getValue(), true)).append('"');
		}
		if (cdata == null && children == null) {
			out.append("/>");
			return;
		}
		out.append('>');
		if (cdata != null) {
			out.append(XMLUtils.escapeForOutput(cdata, false));
		}
		if (children != null) {
			for (Element child : children) {
				child.write(out);
			}
		}
		out.append("</").append(name).append('>');
	}

	private static String[] steps(String path) {
		String trimmed = path;
		while (trimmed.startsWith("/")) {
			trimmed = trimmed.substring(1);
		}
		while (trimmed.endsWith("/")) {
			trimmed = trimmed.substring(0, trimmed.length() - 1);
		}
		return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
	}
}
