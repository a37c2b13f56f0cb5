// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import tigase.server.Packet;
import tigase.xml.Element;
import tigase.xml.XMLUtils;

/**
 * Stanza error conditions and the error answers built from them.
 */
public enum Authorization {
	RECIPIENT_UNAVAILABLE("wait", "recipient-unavailable"),
	NOT_ALLOWED("cancel", "not-allowed"),
	ITEM_NOT_FOUND("cancel", "item-not-found"),
	NOT_AUTHORIZED("auth", "not-authorized"),
	INTERNAL_SERVER_ERROR("wait", "internal-server-error"),
	SERVICE_UNAVAILABLE("cancel", "service-unavailable"),
	FEATURE_NOT_IMPLEMENTED("cancel", "feature-not-implemented"),
	REMOTE_SERVER_NOT_FOUND("cancel", "remote-server-not-found"),
	BAD_REQUEST("modify", "bad-request"),
	CONFLICT("cancel", "conflict");

	private static final String STANZAS = "urn:ietf:params:xml:ns:xmpp-stanzas";

	private final String errorType;
	private final String condition;

	Authorization(String errorType, String condition) {
		this.errorType = errorType;
		this.condition = condition;
	}

	public String getCondition() {
		return condition;
	}

	/**
	 * Builds the error answer to p: addressed back to its sender (stanza and routing addresses
	 * swapped), with the original content when includeOriginalXML.
	 *
	 * @throws PacketErrorTypeException if p is an error already
	 */
	public Packet getResponseMessage(Packet p, String text, boolean includeOriginalXML) throws PacketErrorTypeException {
		if (p.getType() == StanzaType.error) {
			throw new PacketErrorTypeException("The packet is an error already: " + p);
		}
		Element source = p.getElement();
		Element reply = includeOriginalXML ? source.clone() : new Element(source.getName());
		if (!includeOriginalXML) {
			reply.setXMLNS(source.getXMLNS());
			reply.setAttribute("id", source.getAttribute("id"));
		}
		reply.setAttribute("type", StanzaType.error.name());
		reply.setAttribute("from", source.getAttribute("to"));
		reply.setAttribute("to", source.getAttribute("from"));
		Element error = new Element("error", new String[] {"type"}, new String[] {errorType});
		error.addChild(new Element(condition, new String[] {"xmlns"}, new String[] {STANZAS}));
		if (text != null) {
			Element textElement = new Element("text", XMLUtils.escape(text));
			textElement.setXMLNS(STANZAS);
			error.addChild(textElement);
		}
		reply.addChild(error);
		return p.swapFromTo(reply, p.getStanzaTo(), p.getStanzaFrom());
	}
}
