// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import java.util.Map;

import tigase.db.TigaseDBException;
import tigase.xml.Element;

/**
 * Base of the session manager's plug-ins. A plug-in is known by id() and given its settings
 * ("plugins-conf/<id>/...") by init.
 */
public abstract class XMPPProcessor {

	public abstract String id();

	public void init(Map<String, Object> settings) throws TigaseDBException {
	}

	public String[] supElements() {
		return null;
	}

	public String[] supNamespaces() {
		return null;
	}

	public Element[] supStreamFeatures(XMPPResourceConnection session) {
		return null;
	}

	/**
	 * Whether a supElements()/supNamespaces() pair matches the element or one of its children;
	 * "*" matches anything and a top-level element without xmlns is in "jabber:client".
	 */
	public boolean isSupporting(Element element) {
		String[] names = supElements();
		String[] namespaces = supNamespaces();
		if (names == null) {
			return false;
		}
		for (int i = 0; i < names.length; i++) {
			String ns = namespaces != null && i < namespaces.length ? namespaces[i] : null;
			String topNs = element.getXMLNS() == null ? "jabber:client" : element.getXMLNS();
			if (matches(names[i], ns, element.getName(), topNs)) {
				return true;
			}
			if (element.getChildren() != null) {
				for (Element child : element.getChildren()) {
					if (matches(names[i], ns, child.getName(), child.getXMLNS())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private static boolean matches(String name, String ns, String elemName, String elemNs) {
		return ("*".equals(name) || name.equals(elemName)) && (ns == null || "*".equals(ns) || ns.equals(elemNs));
	}
}
