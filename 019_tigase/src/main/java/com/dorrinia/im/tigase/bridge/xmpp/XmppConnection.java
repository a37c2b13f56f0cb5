/*
 * Opens and drives one user's session in the session manager by sending it the packets a client
 * connection manager would send. open sends a STREAM_OPENED command without waiting, then SASL
 * auth, resource bind and a session iq, each through send, which waits for the matching answer and
 * stops the sequence on failure or timeout. All packets go from connectionJID to the session
 * manager, and answers are recognised by that address. The JID bound by the server replaces
 * userJID, so the getters and sendMessage use the bound JID once open has passed bind. close sends
 * STREAM_CLOSED at most once.
 */
package com.dorrinia.im.tigase.bridge.xmpp;

import com.dorrinia.im.tigase.bridge.communicator.IMtoXmppChannel;
import com.dorrinia.im.tigase.bridge.communicator.PacketResponse;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.server.Packet;
import tigase.util.TigaseStringprepException;
import tigase.xml.Element;
import tigase.xmpp.JID;

/**
 * A user's session opened in the session manager by the bridge, the way a client connection
 * manager opens one: stream opened, SASL PLAIN with the bare JID (trusted for bridge connections),
 * resource bind and session. The connection JID is the bridge component's JID with the connection
 * id as resource; the same id is asked for as the user's resource.
 */
public class XmppConnection implements IXmppConnection {

	private static final Logger LOGGER = Logger.getLogger(XmppConnection.class.getName());
	/**
	 * Limit handed to waitForResponse for each step of open.
	 */
	private static final int TIMEOUT = 10000;
	private static final String COMMANDS = "http://jabber.org/protocol/commands";
	private final String connectionId;
	private final JID connectionJID;
	private final JID sessionManager;
	private final IMtoXmppChannel communicator;
	/**
	 * Not final, because open replaces it with the JID the server binds.
	 */
	private JID userJID;
	private boolean closed;

	public XmppConnection(String user, String domain, String sessionManagerId, IMtoXmppChannel communicator) throws TigaseStringprepException {
		// One id serves as both the requested user resource and the resource of the connection
		// JID, which ties answers to this connection.
		this.connectionId = XmppIdGenerator.generateResourceID();
		this.userJID = JID.jidInstance(user, domain, connectionId);
		this.connectionJID = JID.jidInstanceNS(communicator.getComponentId().getBareJID(), connectionId);
		this.sessionManager = JID.jidInstance(sessionManagerId);
		this.communicator = communicator;
	}

	@Override
	public boolean open() throws TigaseStringprepException, InterruptedException {
		// The STREAM_OPENED command tells the session manager the user's domain as hostname; no
		// answer is awaited before auth.
		Element opened = command("STREAM_OPENED");
		opened.getChild("command").addChild(new Element("hostname", userJID.getDomain()));
		communicator.sendMessage(routed(opened));
		// The mechanism is PLAIN and the text is the bare JID; a refused or unanswered auth
		// returns false, and bind and session are never sent.
		if (send(element("auth", "urn:ietf:params:xml:ns:xmpp-sasl", userJID.getBareJID().toString(), "mechanism", "PLAIN")) == null) {
			return false;
		}
		Element bind = element("bind", "urn:ietf:params:xml:ns:xmpp-bind", null, null, null);
		// Asks for the connection id as resource; the bound JID in the answer is what counts.
		bind.addChild(new Element("resource", connectionId));
		Packet bound = send(iq(bind));
		if (bound == null) {
			return false;
		}
		String jid = bound.getElemCData("iq/bind/jid");
		// Without a jid in the answer, the JID from the constructor is kept.
		if (jid != null) {
			userJID = JID.jidInstance(jid);
		}
		// true only if all three waited steps were answered successfully.
		return send(iq(element("session", "urn:ietf:params:xml:ns:xmpp-session", null, null, null))) != null;
	}

	@Override
	public boolean setPresence(XmppPresence presence, String statusMessage) throws TigaseStringprepException {
		Element element = new Element("presence");
		// offline becomes type unavailable, available sends no show, and any other value's name is
		// sent as show.
		if (presence == XmppPresence.offline) {
			element.setAttribute("type", "unavailable");
		} else if (presence != XmppPresence.available) {
			element.addChild(new Element("show", presence.name()));
		}
		// Status is added only when a non-empty text is given.
		if (statusMessage != null && !statusMessage.isEmpty()) {
			element.addChild(new Element("status", statusMessage));
		}
		communicator.sendMessage(routed(element));
		// Sent without waiting for an answer, so the result is always true.
		return true;
	}

	@Override
	public boolean sendMessage(JID recipient, String text) throws TigaseStringprepException {
		// Addressed from userJID, which after open is the bound JID; each message gets a fresh
		// packet id.
		communicator.sendMessage(PacketFactory.getMessagePacket(userJID, recipient, text, XmppIdGenerator.generatePacketID(),
				connectionJID, sessionManager));
		return true;
	}

	@Override
	public synchronized void close() {
		// Guarded by the synchronized method, so repeated or concurrent calls send STREAM_CLOSED
		// only once.
		if (!closed) {
			closed = true;
			communicator.sendMessage(routed(command("STREAM_CLOSED")));
		}
	}

	private Element command(String node) {
		// Ad-hoc command iq of type set, with the given node as its node attribute.
		return iq(element("command", COMMANDS, null, "node", node));
	}

	private static Element element(String name, String xmlns, String cdata, String attribute, String value) {
		// With cdata null the element is left empty; the attribute is only set when a name is
		// given.
		Element element = cdata == null ? new Element(name) : new Element(name, cdata);
		element.setXMLNS(xmlns);
		if (attribute != null) {
			element.setAttribute(attribute, value);
		}
		return element;
	}

	private static Element iq(Element child) {
		// Every iq sent is of type set; routed adds its id.
		Element iq = new Element("iq", new String[]{"type"}, new String[]{"set"});
		iq.addChild(child);
		return iq;
	}

	private Packet routed(Element element) {
		// Each call sets a fresh id, which send reads back afterwards to match the answer.
		element.setAttribute("id", XmppIdGenerator.generatePacketID());
		Packet packet = Packet.packetInstance(element, null, null);
		packet.setPacketFrom(connectionJID);
		// Routing addresses live on the packet only; the stanza carries no to or from attributes.
		packet.setPacketTo(sessionManager);
		return packet;
	}

	/**
	 * Sends and waits for the session manager's answer to this connection: SASL success or the
	 * result of the iq. Returns the answer, or null on an error or no answer in time.
	 */
	private Packet send(Element element) throws InterruptedException {
		Packet packet = routed(element);
		String id = packet.getAttribute("id");
		AtomicReference<Packet> answer = new AtomicReference<>();
		// The answer must be addressed to connectionJID and be a SASL success or failure or carry
		// the same stanza id; compareAndSet keeps the first match.
		IMtoXmppChannel.ID responseId = communicator.newID();
		communicator.addResponse(responseId, PacketResponse.init(element.getName() + " " + connectionJID)
				.add(p -> connectionJID.equals(p.getPacketTo()))
				.add(p -> "success".equals(p.getElemName()) || "failure".equals(p.getElemName()) || id.equals(p.getStanzaId()))
				.add(p -> answer.compareAndSet(null, p)));
		// Sent only after the response is registered, so an early answer is not missed.
		communicator.sendMessage(packet);
		// No matching answer within TIMEOUT gives null.
		if (!communicator.waitForResponse(responseId, TIMEOUT)) {
			return null;
		}
		Packet result = answer.get();
		// A SASL failure or an answer of type error is logged and treated like no answer.
		if ("failure".equals(result.getElemName()) || "error".equals(result.getAttribute("type"))) {
			LOGGER.log(Level.WARNING, "IM Bridge: {0} of connection {1} refused: {2}", new Object[]{element.getName(), connectionJID, result});
			return null;
		}
		return result;
	}

	@Override
	public String getConnectionID() {
		return connectionId;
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
