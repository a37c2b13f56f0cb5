/*
 * Enforces the access policy on a session's traffic in both directions: outbound stanzas are
 * checked in filter, inbound ones from client sessions in preProcess. For each stanza, the sender
 * and recipient JIDs are split into local part and domain, and these are passed to
 * AccessPolicyService together with the PacketResolver type. A denied outbound stanza is taken out
 * of the queue. A denied inbound stanza is blocked. The deny helpers queue replies back to the
 * sender, and those replies are stamped with ID. That stamp, checked through wasProcessedBy, stops
 * the plugin from filtering or blocking its own output again.
 */
package com.dorrinia.im.tigase.plugin;

import com.dorrinia.im.core.api.service.AccessPolicyService;
import com.dorrinia.im.core.api.service.PacketType;
import com.dorrinia.im.tigase.PacketResolver;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.logging.Logger;

import tigase.db.NonAuthUserRepository;
import tigase.db.TigaseDBException;
import tigase.server.Packet;
import tigase.xml.Element;
import tigase.xmpp.Authorization;
import tigase.xmpp.JID;
import tigase.xmpp.PacketErrorTypeException;
import tigase.xmpp.StanzaType;
import tigase.xmpp.XMPPPacketFilterIfc;
import tigase.xmpp.XMPPPreprocessorIfc;
import tigase.xmpp.XMPPProcessor;
import tigase.xmpp.XMPPResourceConnection;

/**
 * Access filter plugin
 */
public class DomainFilterPlugin extends XMPPProcessor implements XMPPPacketFilterIfc, XMPPPreprocessorIfc {
    private static final Logger LOG = Logger.getLogger(DomainFilterPlugin.class.getName());

    /**
     * Stamped on rejected stanzas and on the replies built for them, so later passes through
     * filter or preProcess skip them.
     */
    public static final String ID = "connect-domain-filter";

    private static final String[] ELEMENTS = { "*" };
    private static final String[] XMLNSS = { "*" };

    private static final boolean ALLOW = false;
    private static final boolean DENY = true;

    /**
     * Taken from the settings map in init under the interface's class name. Both filter and
     * preProcess use it without a null check, so init must provide it first.
     */
    private AccessPolicyService accessPolicy;

    /**
     * super.init runs first so the base processor is set up before the policy service is read from
     * the same settings.
     */
    @Override
    public void init(Map<String, Object> settings) throws TigaseDBException {
        super.init(settings);
        this.accessPolicy = (AccessPolicyService)settings.get(AccessPolicyService.class.getName());
    }

    @Override
    public String id() {
        return ID;
    }

    /**
     * Builds an unavailable presence, so the sender's client sees the blocked contact go offline
     * after the message-style rejection.
     */
    private Packet presenceResponse(Packet source, JID from, JID to) {
        Element item = new Element("presence");
        item.setXMLNS("jabber:client");
        item.setAttribute("from", from.toString());
        item.setAttribute("to",  to.toString());
        item.setAttribute("type", StanzaType.unavailable.toString());
        // swapFromTo builds the reply routed with the source's stanza-to as sender and its
        // stanza-from as recipient, so it goes back toward the client that sent the stanza.
        Packet result = source.swapFromTo(item, source.getStanzaTo(), source.getStanzaFrom());
        result.processedBy(ID);
        return result;
    }

    /**
     * Builds a chat message whose body is the policy's response text, so the rejection shows up in
     * the sender's conversation window.
     */
    private Packet messageResponse(Packet source, JID from, JID to, String message) {
        Element messageElement = new Element("message",
                new Element[] { new Element("body",  message)},
                null, null);
        messageElement.setXMLNS("jabber:client");
        messageElement.addAttribute("from",  from.toString());
        messageElement.addAttribute("to", to.toString());
        messageElement.addAttribute("type", StanzaType.chat.toString());
        Packet result = source.swapFromTo(messageElement, source.getStanzaTo(), source.getStanzaFrom());
        result.processedBy(ID);
        return result;
    }

    /**
     * Used for every packet type except MESSAGE and ERROR.
     */
    private Packet commonResponse(Packet source, String message) throws PacketErrorTypeException {
        // Builds a recipient-unavailable error reply carrying the text, and the final true
        // includes the original stanza in it. The call throws PacketErrorTypeException when no
        // error reply can be made for the source, and deny handles that exception.
        Packet result = Authorization.RECIPIENT_UNAVAILABLE.getResponseMessage(source, message, true);
        result.processedBy(ID);
        return result;
    }

    /**
     * Queues the replies for a rejected stanza according to its type; the caller decides whether
     * the stanza itself is dropped.
     */
    private void deny(Packet source, Queue<Packet> errors, String message, PacketType type) {
        // The stamp is set before the address check, so a stanza is marked as handled even when no
        // reply can be built for it.
        source.processedBy(ID);
        // Every reply needs both addresses to reverse, so when either one is missing the stanza is
        // rejected without telling anyone.
        if ((source.getStanzaFrom() == null) || (source.getStanzaTo() == null)) {
            return;
        }
        switch (type) {
            case ERROR:
                // no more errors here
                return;
            case MESSAGE:
                // message response followed by unavailable presence
                errors.add(messageResponse(source, source.getStanzaFrom(), source.getStanzaTo(), message));
                errors.add(presenceResponse(source, source.getStanzaFrom(), source.getStanzaTo()));
                return;
            // Any other type gets a single error reply. If that reply can't be built, nothing is
            // queued.
            default:
                try {
                    errors.add(commonResponse(source, message));
                } catch (PacketErrorTypeException e) {
                    // no more errors here
                }
                return;
        }

    }

    /**
     * Iterator variant used by filter: it removes the current element through the iterator, which
     * avoids a ConcurrentModificationException while the queue is being walked. A null iterator
     * skips the removal.
     */
    private void deny(Packet source, Queue<Packet> errors, String message, PacketType type, Iterator<Packet> it) {
        if (it != null) {
            it.remove();
        }
        deny(source, errors, message, type);
    }

    /**
     * Example: a denied MESSAGE leaves the queue and adds two packets at the end of it, a chat
     * message with outgoingResponse text and an unavailable presence.
     */
    @Override
    public void filter(Packet origin, XMPPResourceConnection session, NonAuthUserRepository repo,
                       Queue<Packet> outgoingPackets) {
        // A null session or an empty or null queue leaves the queue untouched.
        if ((session != null) && (outgoingPackets != null) && !outgoingPackets.isEmpty()) {
            // Replies go into a separate queue and are appended only after the loop, because
            // adding them during iteration would invalidate the iterator.
            Queue<Packet> errors = new ArrayDeque<Packet>(1);

            for (Iterator<Packet> it = outgoingPackets.iterator(); it.hasNext();) {
                Packet outgoingPacket = it.next();

                // Skips stanzas that this plugin already rejected, and the replies it built.
                if (outgoingPacket.wasProcessedBy(ID)) {
                    continue;
                }

                JID stanzaFrom = outgoingPacket.getStanzaFrom();
                String from = (stanzaFrom != null) ? stanzaFrom.getLocalpart() : null;
                String fromDomain = (stanzaFrom != null) ? stanzaFrom.getDomain() : null;

                JID stanzaTo = outgoingPacket.getStanzaTo();
                String to = (stanzaTo != null) ? stanzaTo.getLocalpart() : null;
                String toDomain = (stanzaTo != null) ? stanzaTo.getDomain() : null;

                // each user packet needs to be checked by sender's access policy
                PacketType type = PacketResolver.resolve(outgoingPacket);
                // Missing JIDs reach the policy as null local parts and null domains.
                if (!accessPolicy.outgoing(to, toDomain, from, fromDomain, type)) {
                    deny(outgoingPacket, errors, accessPolicy.outgoingResponse(), type, it);
                }
            }

            // append all errors to outgoing packets
            outgoingPackets.addAll(errors);
        }
    }

    /**
     * Returning true blocks the stanza, and the replies queued in results are delivered in its
     * place.
     */
    @Override
    public boolean preProcess(Packet incomingPacket, XMPPResourceConnection session, NonAuthUserRepository repo,
                              Queue<Packet> results, Map<String, Object> settings) {
        boolean result = false;
        // Server sessions are exempt, so only stanzas arriving on client connections are checked.
        if ((session != null) && !session.isServerSession() && !incomingPacket.wasProcessedBy(ID)) {

            JID stanzaFrom = incomingPacket.getStanzaFrom();
            String from = (stanzaFrom != null) ? stanzaFrom.getLocalpart() : null;
            String fromDomain = (stanzaFrom != null) ? stanzaFrom.getDomain() : null;

            JID stanzaTo = incomingPacket.getStanzaTo();
            String to = (stanzaTo != null) ? stanzaTo.getLocalpart() : null;
            String toDomain = (stanzaTo != null) ? stanzaTo.getDomain() : null;

            PacketType type = PacketResolver.resolve(incomingPacket);
            // The outgoing rule is checked first, and its response text wins. The incoming rule is
            // consulted only if the outgoing rule allows the stanza.
            if (!accessPolicy.outgoing(to, toDomain, from, fromDomain, type)) {
                deny(incomingPacket, results, accessPolicy.outgoingResponse(), type);
                // The replies are queued into results directly, and no iterator is involved,
                // because the stanza is blocked through the return value rather than removed.
                result = true;
            } else if (!accessPolicy.incoming(from, fromDomain, to, toDomain, type)) {
               deny(incomingPacket, results, accessPolicy.incomingResponse(), type);
                result = true;
            }

        }
        return result;
    }

    @Override
    public String[] supElements() {
        return ELEMENTS;
    }

    @Override
    public String[] supNamespaces() {
        return XMLNSS;
    }
}
