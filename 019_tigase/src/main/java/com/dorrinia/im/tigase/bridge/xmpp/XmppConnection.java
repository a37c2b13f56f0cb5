package com.dorrinia.im.tigase.bridge.xmpp;

import com.dorrinia.im.tigase.bridge.communicator.IMtoXmppChannel;
import com.dorrinia.im.tigase.bridge.communicator.PacketResponse;

import tigase.server.Packet;
import tigase.util.TigaseStringprepException;
import tigase.xml.Element;
import tigase.xmpp.JID;

/**
 * A user's session opened in the session manager by the bridge, the way a client connection
 * manager opens one: stream opened, SASL PLAIN with the bare JID (trusted for bridge connections),
 * resource bind and session.
 */
public class XmppConnection implements IXmppConnection {

	private static final int TIMEOUT = 10000;
	private static final String COMMANDS = "http://jabber.org/protocol/commands";
	private final JID userJID;
	private final JID connectionId;
	private final JID sessionManager;
	private final IMtoXmppChannel communicator;

	public XmppConnection(JID user, String sessionManagerId, IMtoXmppChannel communicator) throws TigaseStringprepException {
		String resource = XmppIdGenerator.generateResourceID();
		this.userJID = JID.jidInstance(user.getLocalpart(), user.getDomain(), resource);
		this.connectionId = JID.jidInstance(communicator.getComponentId().getLocalpart(), communicator.getComponentId().getDomain(), resource);
		this.sessionManager = JID.jidInstance(sessionManagerId);
		this.communicator = communicator;
	}

	@Override
	public boolean open() throws TigaseStringprepException, InterruptedException {
		return send(command("STREAM_OPENED"), "stream opened")
				&& send(element("auth", "urn:ietf:params:xml:ns:xmpp-sasl", userJID.getBareJID().toString(), "mechanism", "PLAIN"), "auth")
				&& send(iq(element("bind", "urn:ietf:params:xml:ns:xmpp-bind", null, null, null), getResource()), "bind")
				&& send(iq(element("session", "urn:ietf:params:xml:ns:xmpp-session", null, null, null), null), "session");
	}

	@Override
	public boolean setPresence(XmppPresence presence, String statusMessage) throws TigaseStringprepException {
		Element element = new Element("presence");
		if (presence == XmppPresence.offline) {
			element.setAttribute("type", "unavailable");
		} else if (presence != XmppPresence.available) {
			element.addChild(new Element("show", presence.name()));
		}
		if (statusMessage != null && !statusMessage.isEmpty()) {
			element.addChild(new Element("status", statusMessage));
		}
		communicator.sendMessage(routed(element));
		return true;
	}

	@Override
	public boolean sendMessage(JID recipient, String text) throws TigaseStringprepException {
		communicator.sendMessage(PacketFactory.getMessagePacket(userJID, recipient, text, XmppIdGenerator.generatePacketID(),
				connectionId, sessionManager));
		return true;
	}

	@Override
	public void close() {
		communicator.sendMessage(routed(command("STREAM_CLOSED")));
	}

	private Element command(String node) {
		Element iq = new Element("iq", new String[]{"type"}, new String[]{"set"});
		iq.addChild(element("command", COMMANDS, null, "node", node));
		return iq;
	}

	private static Element element(String name, String xmlns, String cdata, String attribute, String value) {
		Element element = cdata == null ? new Element(name) : new Element(name, cdata);
		element.setXMLNS(xmlns);
		if (attribute != null) {
			element.setAttribute(attribute, value);
		}
		return element;
	}

	private Element iq(Element child, String resource) {
		if (resource != null) {
			child.addChild(new Element("resource", resource));
		}
		Element iq = new Element("iq", new String[]{"type"}, new String[]{"set"});
		iq.addChild(child);
		return iq;
	}

	private Packet routed(Element element) {
		element.setAttribute("id", XmppIdGenerator.generatePacketID());
		Packet packet = Packet.packetInstance(element, null, null);
		packet.setPacketFrom(connectionId);
		packet.setPacketTo(sessionManager);
		return packet;
	}

	/**
	 * Sends and waits for the session manager's answer to this connection: a result or success.
	 */
	private boolean send(Element element, String name) throws InterruptedException {
		Packet packet = routed(element);
		String id = packet.getAttribute("id");
		IMtoXmppChannel.ID responseId = communicator.newID();
		communicator.addResponse(responseId, PacketResponse.init(name + " " + connectionId)
				.add(p -> connectionId.equals(p.getPacketTo()))
				.add(p -> "success".equals(p.getElemName()) || (id.equals(p.getStanzaId()) && "result".equals(p.getAttribute("type")))));
		communicator.sendMessage(packet);
		return communicator.waitForResponse(responseId, TIMEOUT);
	}

	@Override
	public String getConnectionID() {
		return connectionId.toString();
	}

	@Override
	public JID getUserJID() {
		return userJID;
	}

	@Override
	public String getFullUserName() {
		return userJID.getBareJID().toString();
	}

	@Override
	public String getUser() {
		return userJID.getLocalpart();
	}

	@Override
	public String getDomain() {
		return userJID.getDomain();
	}

	@Override
	public String getResource() {
		return userJID.getResource();
	}
}
