/*
 * Provides the checks the bridge uses to decide which Tigase packets it handles. Chat and presence
 * packets pass only with a complete sender (and, for chat, a complete recipient), in local domains
 * per the domain provider, and not judged loops, that is, with a resource or stanza id in
 * XmppIdGenerator's format. The remaining methods each test one thing: body presence, destination
 * component, stanza type or marker attributes. Apart from the domain provider the class holds no
 * state.
 */
package com.dorrinia.im.tigase.bridge.IM;

import com.dorrinia.im.tigase.bridge.xmpp.XmppIdGenerator;

import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.server.Packet;
import tigase.xmpp.JID;
import tigase.xmpp.StanzaType;

public class PacketClassifier {

    private static final Logger LOGGER = Logger.getLogger(PacketClassifier.class.getName());
    private final IDomainInfoProvider domainInfo;

    /**
     * A null id becomes "" so that the log messages stay readable.
     */
    private String getPacketID(Packet packet) {
        return (packet.getStanzaId() == null) ? "" : packet.getStanzaId();
    }

    public PacketClassifier(IDomainInfoProvider domainInfo) {
        this.domainInfo = domainInfo;
    }

    /**
     * Callers must first check that the sender is non-null, because it is dereferenced here. A
     * match on either the resource or the stanza id is enough to report a loop.
     */
    private boolean isLoopDetected(Packet packet) {

        if (packet.getStanzaFrom().getResource() != null
                && XmppIdGenerator.isResourceIdInRightFormat(packet.getStanzaFrom().getResource())) {
            return true;
        }
        if (packet.getStanzaId() != null
                && XmppIdGenerator.isPacketIdInRightFormat(packet.getStanzaId())) {
            return true;
        }
        return false;
    }

    public boolean isSupportedChatMessage(Packet packet) {

        JID sender = packet.getStanzaFrom();
        JID recipient = packet.getStanzaTo();

        // Null checks come before the domain and loop checks because those later steps dereference
        // the sender and its domain.
        if (sender == null || sender.getBareJID() == null || sender.getLocalpart() == null || sender.getDomain() == null) {
            LOGGER.log(Level.FINE, "IM Bridge: Chat packet with id {0} has empty sender.", getPacketID(packet));
            return false;
        }

        if (recipient == null || recipient.getBareJID() == null || recipient.getLocalpart() == null || recipient.getDomain() == null) {
            LOGGER.log(Level.FINE, "IM Bridge: Chat packet with id {0} has empty recipient.", getPacketID(packet));
            return false;
        }

        if (!domainInfo.isLocalDomain(sender.getDomain())) {
            LOGGER.log(Level.FINE, "IM Bridge: Chat packet with id {0} has external sender {1}",
                    new Object[]{getPacketID(packet), sender});
            return false;
        }

        if (!domainInfo.isLocalDomain(recipient.getDomain())) {
            LOGGER.log(Level.FINE, "IM Bridge: Chat packet with id {0} has external recipient {1}",
                    new Object[]{getPacketID(packet), recipient});
            return false;
        }

        // Runs only after both parties are known to be local, so a looped packet between local
        // users is still rejected.
        if (isLoopDetected(packet)) {
            LOGGER.log(Level.FINE, "IM Bridge: Loop detected. Chat packet with id {0} origins from IM sender {1}",
                    new Object[]{getPacketID(packet), sender});
            return false;
        }

        return true;
    }

    public boolean isSupportedPresencePacket(Packet packet) {

        // For presence, only the sender is validated; the recipient may be absent.
        if (packet.getStanzaFrom() == null || packet.getStanzaFrom().getBareJID() == null || packet.getStanzaFrom().getLocalpart() == null || packet.getStanzaFrom().getDomain() == null) {
            LOGGER.log(Level.FINE, "IM Bridge: Presence packet with id {0} has empty sender.", getPacketID(packet));
            return false;
        }

        if (!domainInfo.isLocalDomain(packet.getStanzaFrom().getDomain())) {
            LOGGER.log(Level.FINE, "IM Bridge: Presence packet with id {0} has external sender {1}", new Object[]{getPacketID(packet), packet.getStanzaFrom()});
            return false;
        }

        if (isLoopDetected(packet)) {
            LOGGER.log(Level.FINE, "IM Bridge: Loop detected. Presence packet with id {0} origins from IM sender {1}",
                    new Object[]{getPacketID(packet), packet.getStanzaFrom()});
            return false;
        }

        return true;
    }

    public boolean hasMessage(Packet packet) {
        // True when a body child exists under the message, even if it has no text.
        return packet.getElement().findChild("message/body") != null;
    }

    public boolean isHeadingToResource(Packet packet) {
        JID to = packet.getStanzaTo();
        if (to == null) {
            return false;
        } else {
            // An empty resource counts the same as none, so a bare JID destination returns false.
            return to.getResource() != null && !to.getResource().isEmpty();
        }
    }

    public boolean isPresencePacket(Packet packet) {
        // Types other than null, available and unavailable (for example subscribe) return false;
        // the element name is compared ignoring case.
        if (packet != null && (packet.getType() == null || packet.getType() == StanzaType.available || packet.getType() == StanzaType.unavailable)) {
            return packet.getElemName() != null && packet.getElemName().equalsIgnoreCase("presence");
        } else {
            return false;
        }
    }

    public boolean isHeadingToIMBridge(Packet packet) {
        if (packet.getPacketTo() != null && packet.getPacketTo().getLocalpart() != null) {
            // Looks at the packet's routing address, not the stanza's to address, and matches the
            // component localpart exactly.
            return packet.getPacketTo().getLocalpart().equals("im-bridge");

        } else {
            return false;
        }
    }

    public boolean hasNonNullMessageBody(Packet packet) {
        // Unlike hasMessage, this depends on the body's text, which is null when the body element
        // or its text is missing.
        return packet.getElemCData("message/body") != null;
    }

    public boolean isPacketHeadingToClient(Packet packet) {
        if (packet.getPacketTo() != null && packet.getPacketTo().getLocalpart() != null) {
            return packet.getPacketTo().getLocalpart().equals("c2s");
        } else {
            return false;
        }
    }

    public boolean isPacketDeliveredOnlyToIM(Packet packet) {
        // True only when neither marker attribute is present; either one alone makes it false.
        return packet.getAttribute("RECIEVED_BY_MULTIPLE_CLIENTS") == null
                && packet.getAttribute("IM_BRIDGE_COPY") == null;
    }
}
