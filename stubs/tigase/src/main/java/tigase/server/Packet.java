// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tigase.util.TigaseStringprepException;
import tigase.xml.Element;
import tigase.xmpp.JID;
import tigase.xmpp.StanzaType;

/**
 * A stanza on its way through the server: the XML element, its stanza addresses (from/to) and the
 * routing addresses between components (packetFrom/packetTo).
 */
public class Packet {

	public static final String COMMANDS_XMLNS = "http://jabber.org/protocol/commands";

	private Element elem;
	private JID stanzaFrom;
	private JID stanzaTo;
	private JID packetFrom;
	private JID packetTo;
	private Permissions permissions = Permissions.NONE;
	private final Set<String> processedBy = new HashSet<>();

	protected Packet() {
	}

	/**
	 * Given stanza addresses are also written into the element's from/to.
	 */
	protected Packet(Element elem, JID stanzaFrom, JID stanzaTo) {
		this.elem = elem;
		this.stanzaFrom = stanzaFrom;
		this.stanzaTo = stanzaTo;
		if (stanzaFrom != null) {
			elem.setAttribute("from", stanzaFrom.toString());
		}
		if (stanzaTo != null) {
			elem.setAttribute("to", stanzaTo.toString());
		}
	}

	public static Packet packetInstance(Element elem, JID stanzaFrom, JID stanzaTo) {
		return new Packet(elem, stanzaFrom, stanzaTo);
	}

	/**
	 * A packet whose stanza addresses come from the element's from/to attributes.
	 */
	public static Packet packetInstance(Element elem) throws TigaseStringprepException {
		String from = elem.getAttribute("from");
		String to = elem.getAttribute("to");
		return new Packet(elem, from == null ? null : JID.jidInstance(from), to == null ? null : JID.jidInstance(to));
	}

	public StanzaType getType() {
		return StanzaType.valueof(elem.getAttribute("type"));
	}

	public String getElemName() {
		return elem.getName();
	}

	public List<Element> getElemChildren(String path) {
		return elem.getChildren(path);
	}

	public String getElemCData(String path) {
		return elem.getCData(path);
	}

	public Element getElement() {
		return elem;
	}

	public JID getStanzaFrom() {
		return stanzaFrom;
	}

	public JID getStanzaTo() {
		return stanzaTo;
	}

	public JID getPacketFrom() {
		return packetFrom;
	}

	public JID getPacketTo() {
		return packetTo;
	}

	public void setPacketFrom(JID from) {
		this.packetFrom = from;
	}

	public void setPacketTo(JID to) {
		this.packetTo = to;
	}

	/**
	 * The routing source when set, else the stanza sender.
	 */
	public JID getFrom() {
		return packetFrom != null ? packetFrom : stanzaFrom;
	}

	/**
	 * The routing destination when set, else the stanza recipient.
	 */
	public JID getTo() {
		return packetTo != null ? packetTo : stanzaTo;
	}

	public String getStanzaId() {
		return elem.getAttribute("id");
	}

	public String getAttribute(String key) {
		return elem.getAttribute(key);
	}

	public void setAttribute(String key, String value) {
		elem.setAttribute(key, value);
	}

	public Permissions getPermissions() {
		return permissions;
	}

	public void setPermissions(Permissions permissions) {
		this.permissions = permissions;
	}

	/**
	 * The command an iq carries in a commands-namespace child, or null.
	 */
	public Command getCommand() {
		Element command = elem.getChild("command", COMMANDS_XMLNS);
		return command == null ? null : Command.valueof(command.getAttribute("node"));
	}

	/**
	 * A result answer to this packet, addressed back to its sender. originalXML is the number of
	 * levels of the request's content copied into the answer; includeXML is added at the deepest
	 * copied level.
	 */
	public Packet okResult(Element includeXML, int originalXML) {
		Element reply = resultElement();
		Element target = reply;
		Element source = elem;
		for (int level = 0; level < originalXML; level++) {
			List<Element> children = source.getChildren();
			if (children == null || children.isEmpty()) {
				break;
			}
			source = children.get(0);
			Element copy = new Element(source.getName(), source.getCData());
			for (java.util.Map.Entry<String, String> attribute : source.getAttributes().entrySet()) {
				copy.setAttribute(attribute.getKey(), attribute.getValue());
			}
			target.addChild(copy);
			target = copy;
		}
		if (includeXML != null) {
			target.addChild(includeXML);
		}
		return answer(reply);
	}

	public Packet okResult(String includeXML, int originalXML) {
		Packet result = okResult((Element) null, originalXML);
		if (includeXML != null) {
			result.getElement().setCData(includeXML);
		}
		return result;
	}

	/**
	 * A new packet with a copy of the element and the same stanza addresses, without routing.
	 */
	public Packet copyElementOnly() {
		Packet result = new Packet(elem.clone(), stanzaFrom, stanzaTo);
		result.permissions = permissions;
		return result;
	}

	/**
	 * A new packet with the given element and stanza addresses, routed back where this one came
	 * from.
	 */
	public Packet swapFromTo(Element el, JID stanzaFrom, JID stanzaTo) {
		Packet result = new Packet(el, stanzaFrom, stanzaTo);
		result.packetFrom = packetTo;
		result.packetTo = packetFrom;
		return result;
	}

	public void processedBy(String id) {
		processedBy.add(id);
	}

	public boolean wasProcessedBy(String id) {
		return processedBy.contains(id);
	}

	public String toStringFull() {
		return "from=" + packetFrom + ", to=" + packetTo + ", " + elem;
	}

	@Override
	public String toString() {
		return elem.toString();
	}

	private Element resultElement() {
		Element reply = new Element(elem.getName());
		reply.setXMLNS(elem.getXMLNS());
		reply.setAttribute("type", StanzaType.result.name());
		reply.setAttribute("id", elem.getAttribute("id"));
		reply.setAttribute("from", elem.getAttribute("to"));
		reply.setAttribute("to", elem.getAttribute("from"));
		return reply;
	}

	private Packet answer(Element reply) {
		return swapFromTo(reply, stanzaTo, stanzaFrom);
	}
}
