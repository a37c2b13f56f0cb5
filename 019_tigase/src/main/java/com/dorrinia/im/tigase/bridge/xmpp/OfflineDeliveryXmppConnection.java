/*
 * An IXmppConnection with no session behind it. open and setPresence report success without doing
 * anything, and close does nothing. sendMessage builds a chat packet from this user's JID and
 * passes it to the IMtoXmppChannel, addressed to the session manager. IMEventsProcessor uses one
 * when a message's sender has no live XMPP connection.
 */
package com.dorrinia.im.tigase.bridge.xmpp;

import com.dorrinia.im.tigase.bridge.communicator.IMtoXmppChannel;

import tigase.util.TigaseStringprepException;
import tigase.xmpp.JID;

public class OfflineDeliveryXmppConnection implements IXmppConnection {

	private final JID userId;
	private final String SESSION_MANAGER_ID;
	private final IMtoXmppChannel communicator;

	public OfflineDeliveryXmppConnection(JID userId, String sessionManagerId, IMtoXmppChannel communicator) {
		this.userId = userId;
		this.SESSION_MANAGER_ID = sessionManagerId;
		this.communicator = communicator;
	}

	@Override
	public boolean open() throws TigaseStringprepException {
		return true;
	}

	@Override
	public boolean setPresence(XmppPresence presence, String statusMessage) throws TigaseStringprepException {
		return true;
	}

	private String getPacketID() {
		return XmppIdGenerator.generatePacketID();
	}



	/**
	 * Each message gets a fresh id from XmppIdGenerator, and the routing from address is left
	 * null.
	 */
	@Override
	public boolean sendMessage(JID receiver, String text) throws TigaseStringprepException {
		
		// The message is addressed to the session manager.
		communicator.sendMessage(PacketFactory.getMessagePacket(getUserJID(), receiver, text, getPacketID(),
				null, JID.jidInstance(SESSION_MANAGER_ID)));

		return true;
	}

	@Override
	public void close() {

	}

	@Override
	public String getConnectionID() {
		return "";
	}

	@Override
	public JID getUserJID() {
		return userId;
	}

	@Override
	public String getFullUserName() {
		return userId.toString();
	}

	@Override
	public String getUser() {
		return userId.getLocalpart();
	}

	@Override
	public String getDomain() {
		return userId.getDomain();
	}

	@Override
	public String getResource() {
		// Returns null because this connection is bound to no resource.
		return null;
	}
}
