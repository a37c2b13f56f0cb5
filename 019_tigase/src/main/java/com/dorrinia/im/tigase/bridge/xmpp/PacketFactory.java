/*
 * Builds outgoing Tigase packets: chat messages and item-not-found error replies.
 */
package com.dorrinia.im.tigase.bridge.xmpp;

import tigase.server.Message;
import tigase.server.Packet;
import tigase.util.TigaseStringprepException;
import tigase.xml.Element;
import tigase.xml.XMLUtils;
import tigase.xmpp.Authorization;
import tigase.xmpp.JID;
import tigase.xmpp.PacketErrorTypeException;
import tigase.xmpp.StanzaType;

public class PacketFactory {

	/**
	 * XML-escapes the body text and adds an active chat-state element. packetFrom and packetTo set
	 * routing separately from the stanza's sender and receiver; OfflineDeliveryXmppConnection
	 * passes null and the session manager here.
	 */
	public static Packet getMessagePacket(JID sender, JID receiver, String text, String packetId,
			JID packetFrom, JID packetTo) throws TigaseStringprepException {
		// create message
		Packet msg = Message.getMessage(sender, receiver, StanzaType.chat, XMLUtils.escape(text), null, null, packetId);

		// set chat state
		Element active = new Element("active");
		active.setXMLNS("http://jabber.org/protocol/chatstates");
		msg.getElement().addChild(active);
		
		msg.setPacketFrom(packetFrom);
		msg.setPacketTo(packetTo);

		return msg;
	}

	public static Packet getErrorPacket(Packet packet) {
		try {

			Packet error = Authorization.ITEM_NOT_FOUND.getResponseMessage(packet,
					"The user connection is no longer active.", true);
			return error;
		}
		catch (PacketErrorTypeException e) {
			// Returns null when Tigase cannot build the error response.
			return null;
		}
	}
}
