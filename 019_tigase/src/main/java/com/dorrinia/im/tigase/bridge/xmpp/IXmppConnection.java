/*
 * Per-user XMPP session the bridge acts through: opening, presence, sending chat messages to a
 * JID, closing, and the user's JID parts. OfflineDeliveryXmppConnection implements it.
 */
package com.dorrinia.im.tigase.bridge.xmpp;

import tigase.util.TigaseStringprepException;
import tigase.xmpp.JID;

public interface IXmppConnection {

	boolean open() throws TigaseStringprepException, InterruptedException;

	boolean setPresence(XmppPresence presence, String statusMessage) throws TigaseStringprepException;

	boolean sendMessage(JID recipient, String text) throws TigaseStringprepException;

	void close();

	String getConnectionID();

	JID getUserJID();

	String getFullUserName();

	String getUser();

	String getDomain();

	String getResource();
}
