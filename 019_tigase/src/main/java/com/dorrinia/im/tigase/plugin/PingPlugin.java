/*
 * Connects the service bus to XMPP server pings in both directions. A PingEvent of type REQUEST is
 * turned into an iq get with a ping child and sent through the ConnectComponent found by
 * ComponentLookup. On server sessions, a result iq whose id PingEvent recognises as a ping id is
 * turned back into a RESPONSE_SUCCESS event and published on the bus. The bus and the lookup both
 * come from the settings map in init, which must run before either path works.
 */
package com.dorrinia.im.tigase.plugin;

import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.tigase.ComponentLookup;
import com.dorrinia.im.tigase.ConnectComponent;
import com.dorrinia.im.xmpp.api.XmppException;
import com.dorrinia.im.xmpp.api.event.PingEvent;

import java.util.Map;
import java.util.Queue;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.db.NonAuthUserRepository;
import tigase.db.TigaseDBException;
import tigase.server.Iq;
import tigase.server.Packet;
import tigase.util.TigaseStringprepException;
import tigase.xml.Element;
import tigase.xmpp.StanzaType;
import tigase.xmpp.XMPPPreprocessorIfc;
import tigase.xmpp.XMPPProcessor;
import tigase.xmpp.XMPPResourceConnection;

/**
 * Ping plugin
 */
public class PingPlugin extends XMPPProcessor implements XMPPPreprocessorIfc, ServiceBus.EventListener<PingEvent> {

    public static final String ID = "connect-ping";

    /**
     * One shared element, placed as the child of every outgoing ping iq.
     */
    private static final Element PING_ELEMENT = new Element("ping", new String[] { "xmlns" }, new String[] { "urn:xmpp:ping" });
    private static final Logger LOG = Logger.getLogger(PingPlugin.class.getName());

    private static final String ELEMENT_PING_RESPONSE = "iq";
    private static final String XMLNS_PING_RESPONSE = "jabber:client";

    /**
     * Registers only for iq stanzas in the jabber:client namespace, so preProcess sees ping
     * results and no other stanza kinds.
     */
    private static final String[] ELEMENTS = { ELEMENT_PING_RESPONSE };
    private static final String[] NAMESPACES = { XMLNS_PING_RESPONSE };

    /**
     * preProcess returns these values; true stops further processing of the stanza.
     */
    private static final boolean PASS = false;
    private static final boolean BLOCK = true;

    private ServiceBus bus;
    private ComponentLookup lookup;

    @Override
    public String id() {
        return ID;
    }

    @Override
    public String[] supElements() {
        return ELEMENTS;
    }

    @Override
    public String[] supNamespaces() {
        return NAMESPACES;
    }

    @Override
    public void init(Map<String, Object> settings) throws TigaseDBException {
        // The null checks make repeated init calls harmless: the listener is subscribed to the bus
        // only once, and the first values found are kept.
        if (settings.containsKey(ServiceBus.class.getName()) && (bus == null)) {
            bus = (ServiceBus)settings.get(ServiceBus.class.getName());
            bus.subscribe(PingEvent.class, this);
        }
        if (settings.containsKey(ComponentLookup.class.getName()) && (lookup == null)) {
            lookup = (ComponentLookup)settings.get(ComponentLookup.class.getName());
        }
    }

    /**
     * Only result iq stanzas on server sessions with a recognised ping id are consumed; all other
     * stanzas pass.
     */
    @Override
    public boolean preProcess(Packet packet, XMPPResourceConnection session, NonAuthUserRepository repo,
                              Queue<Packet> results, Map<String, Object> settings) {
        boolean result = PASS;
        if ((session != null) && session.isServerSession() && (packet.getType() != null)
                && (packet.getType() == StanzaType.result) && isPingId(packet.getElement())) {
            LOG.log(Level.FINE, "Ping response from {0} received", packet.getStanzaFrom());
            try {
                final PingEvent pingEvent = from(packet);
                bus.publish(pingEvent);
            } catch (Exception e) {
                LOG.log(Level.INFO, "Ping response processing failed", e);
            } finally {
                // Set in finally, so a recognised ping result is always blocked, even when
                // building or publishing the event throws.
                result = BLOCK;
            }
        }
        return result;
    }

    /**
     * Returns false for a missing element or id. Otherwise PingEvent decides whether the id came
     * from a ping request.
     */
    private boolean isPingId(Element element) {
        boolean result = false;
        String id;
        if (element != null) {
            id = element.getAttribute("id");
            if (id != null) {
                result = PingEvent.isPingId(id);
            }
        }
        return result;
    }

    /**
     * Only REQUEST events are handled. Other types, including the RESPONSE_SUCCESS events this
     * plugin publishes, are ignored.
     */
    @Override
    public void event(PingEvent event) {
        if (event.getType() == PingEvent.Type.REQUEST) {
            try {
                final ConnectComponent sender = lookup.lookup(ConnectComponent.class);
                // If no ConnectComponent is registered, the request is logged and dropped instead
                // of failing.
                if (sender != null) {
                    final Packet pingPacket = from(event);
                    sender.getPacketSender().processOutPacket(pingPacket);
                } else {
                    LOG.log(Level.INFO, "Failed to send ping request, packet sender is null");
                }
            } catch (TigaseStringprepException e) {
                throw new XmppException("Server ping request failed, either sender {0} or recipient {1} is invalid",
                        Code.COMMAND_ERROR, new Object[]{ event.getSender(), event.getRecipient() });
            }
        }
    }

    /**
     * The event's sender, recipient and id become the iq's from, to and id attributes, so the
     * result later sent back carries the same id that isPingId checks.
     */
    private Packet from(PingEvent event) throws TigaseStringprepException {
        final Element iq = new Element("iq", new Element[] { PING_ELEMENT }, new String[] { "from", "to", "id", "type" },
                new String[] { event.getSender(), event.getRecipient(), event.getId(), "get" });
        return new Iq(iq);
    }

    /**
     * Expects both stanza addresses to be present. A missing one throws here, and preProcess
     * catches and logs that.
     */
    private PingEvent from(Packet packet) {
        final String sender = packet.getStanzaFrom().toString();
        final String recipient = packet.getStanzaTo().toString();
        final String id = packet.getElement().getAttribute("id");
        return new PingEvent(PingEvent.Type.RESPONSE_SUCCESS, id, sender, recipient);
    }

}
