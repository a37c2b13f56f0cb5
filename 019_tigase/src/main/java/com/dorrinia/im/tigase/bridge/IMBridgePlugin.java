package com.dorrinia.im.tigase.bridge;

import com.dorrinia.im.common.TypedProperties;
import com.dorrinia.im.connect.ConnectKey;
import com.dorrinia.im.core.api.event.StartupFinishedEvent;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.tigase.bridge.IM.PacketClassifier;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Queue;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.db.NonAuthUserRepository;
import tigase.db.TigaseDBException;
import tigase.server.Packet;
import tigase.util.TigaseStringprepException;
import tigase.xmpp.BareJID;
import tigase.xmpp.JID;
import tigase.xmpp.StanzaType;
import tigase.xmpp.XMPPPacketFilterIfc;
import tigase.xmpp.XMPPProcessor;
import tigase.xmpp.XMPPResourceConnection;

/**
 * IM Bridge Plugin synchronizes messages sent between Connect's XMPP layer and
 * IM layer between two "clients". By clients we understand real clients and IM
 * Bridge connection. For example if there is two resources connected with user
 * the messages sent by first connection to second connection are also
 * synchronized to second connection. Another example of synchronization in IM
 * Bridge direction. When there is a conversation which is not managed by IM
 * Bridge, it is hooked by IM Bridge as it is XMPP processor. When some user is
 * writing in this conversation, message is not only sent to all clients
 * connected with participants of the conversations, but also to IM Bridge's
 * conversations. When someone from IM is writing into the conversation, message
 * is sent only to clients of c2s module, but also to IM Bridge.
 *
 */
public class IMBridgePlugin extends XMPPProcessor implements XMPPPacketFilterIfc {

    public static final String LOG_PREFIX = "IM Bridge Plugin: ";
    private final static Logger LOGGER = Logger.getLogger(IMBridgePlugin.class.getName());

    /**
     * Disables the plugin once startup finishes. Only an explicit false for the IM API flag
     * disables it; a null result leaves the plugin enabled.
     */
    private class StartupListener implements ServiceBus.EventListener<StartupFinishedEvent> {

        private final IMBridgePlugin plugin;

        public StartupListener(IMBridgePlugin bridgePlugin) {
            plugin = bridgePlugin;
        }

        @Override
        public void event(StartupFinishedEvent event) {
            Boolean enabled = TypedProperties.bool(ConnectKey.IMAPI_ENABLED, event.getContent(), true);
            if (enabled != null && !enabled.booleanValue()) {
                plugin.disable();
            }
        }

    }

    public static final String ID = "im-bridge-synchronizator";
    /**
     * Starts enabled and is only ever switched off. It is atomic because the startup listener
     * writes it and every filter call reads it.
     */
    private final AtomicBoolean enabled = new AtomicBoolean(true);

    @Override
    public String id() {
        return ID;
    }

    @Override
    public void init(Map<String, Object> settings) throws TigaseDBException {
        super.init(settings);

        // If the settings hold no service bus, no listener is registered and the plugin stays
        // enabled.
        ServiceBus bus = (ServiceBus) settings.get(ServiceBus.class.getName());
        if (bus != null) {
            bus.subscribe(StartupFinishedEvent.class, new StartupListener(this));
        }
    }

    public void disable() {
        enabled.set(false);
    }

    /**
     * This domain is always treated as non-local, whatever the session reports for it.
     */
    private boolean isDomainLocal(String domain, XMPPResourceConnection session) {
        if (domain.equals("dorrinia-connect.private")) {
            return false;
        } else {
            return session.isLocalDomain(domain, false);
        }
    }

    /**
     * Create message properly encoded for IM Bridge.
     *
     * @param packet original packet
     * @param session resource connection
     * @param isPresence true if packet is presence packet
     * @return message for IM Bridge
     * @throws TigaseStringprepException if too long username or domain is set
     */
    private Packet getPacketoForIMGateway(
            Packet packet,
            XMPPResourceConnection session,
            boolean isPresence
    ) throws TigaseStringprepException {
        // The copy is addressed to the im-bridge account on the session manager's domain, so
        // without that domain no copy can be made and null is returned.
        if (session.getSMComponentId() == null || session.getSMComponentId().getDomain() == null) {
            LOGGER.log(Level.WARNING, LOG_PREFIX + "Null session manager component ID");
            return null;
        } else {
            String domain = session.getSMComponentId().getDomain();

            // The element is cloned so that attributes set on the copy leave the original
            // untouched. Presence copies are built without a stanza recipient.
            Packet result = Packet.packetInstance(
                    packet.getElement().clone(),
                    packet.getStanzaFrom(),
                    isPresence ? null : packet.getStanzaTo()
            );
            result.setPacketTo(JID.jidInstance(BareJID.bareJIDInstance("im-bridge", domain)));
            result.setAttribute("IM_BRIDGE_COPY", "1");
            LOGGER.log(Level.FINE, LOG_PREFIX + "Created packet copy {0}", result.toStringFull());

            return result;
        }
    }

    private boolean wasAlreadySynchronized(Packet packet) {
        return packet.getAttribute("PROCESSED_BY_IM_BRIDGE_SYNC") != null;
    }

    /**
     * Compute packet hash used for synchronization. Hash is created either from
     * message stanzaId, or message message hash.
     *
     * @param packet message
     * @return hash or empty string if stanzaId or message is missing
     */
    private String computePacketHash(Packet packet) {
        // Packets with the same stanza id, or otherwise the same body digest, share a key. For
        // example, one message fanned out to three resources yields a single group, so the bridge
        // gets it once.
        String data = packet.getStanzaId();
        if (data != null) {
            return data;
        } else {
            data = packet.getElemCData("message/body");
            if (data == null) {
                // Packets with neither a stanza id nor a body all share the empty key and end up
                // in one group.
                return "";
            }

            MessageDigest md;
            try {
                md = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException ex) {
                // error should never happen
                return "";
            }

            return new String(md.digest(data.getBytes()), StandardCharsets.UTF_8);
        }
    }

    /**
     * Prepare packet, which will be synchronized beetween clients.
     *
     * @param messages messages with same synchronization hash
     * @param result list of packet, which are already ready to be send
     * @param session resource connection
     * @param isPresence `true` if packet is presence stenza
     * @param classifier packets classifier
     */
    void addPacketForIMGateway(
            ArrayList<Packet> messages,
            ArrayList<Packet> result,
            XMPPResourceConnection session,
            boolean isPresence,
            PacketClassifier classifier) {
        // If a packet in the group already goes to the bridge, no copy is made. That packet is
        // only flagged when other clients received the message too.
        Packet packetToIMBridge = messages.stream()
                .filter(outPacket -> classifier.isHeadingToIMBridge(outPacket))
                .findFirst()
                .orElse(null);

        if (packetToIMBridge != null) {
            LOGGER.log(Level.FINE, LOG_PREFIX + "Found chat packet already heading to IM Bridge");
            if (messages.size() > 1) {
                packetToIMBridge.setAttribute("RECIEVED_BY_MULTIPLE_CLIENTS", "1");
                LOGGER.log(Level.FINE, LOG_PREFIX + "Found packets heading to multiple clients including IM Bridge.");
            }
        } else {
            try {
                // Only the first packet is copied, because every packet in the group carries the
                // same message.
                Packet tmp = getPacketoForIMGateway(messages.get(0), session, isPresence);
                if (tmp != null) {
                    result.add(tmp);
                }
            } catch (TigaseStringprepException ex) {
                Logger.getLogger(IMBridgePlugin.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Create packets header to IM Bridge.
     *
     * @param results packets generated by original packet
     * @param session resource connection
     * @param classifier packets classifier
     * @return packets which has to be send to IM Bridge
     */
    private ArrayList<Packet> createIMPackets(
            ArrayList<Packet> results,
            XMPPResourceConnection session,
            PacketClassifier classifier
    ) {
        ArrayList<Packet> result = new ArrayList<>();
        // A single candidate skips hashing. An empty list returns an empty result, because the
        // grouping below then produces no groups.
        if (results.size() == 1) {
            addPacketForIMGateway(results, result, session, false, classifier);
            return result;
        }

        TreeMap<String, ArrayList<Packet>> categorizedPackets = new TreeMap<>();

        results.stream().forEach(outputPacket -> {
            String key = computePacketHash(outputPacket);
            ArrayList<Packet> tmp = categorizedPackets.get(key);
            if (tmp == null) {
                tmp = new ArrayList<>();
                categorizedPackets.put(key, tmp);
            }
            tmp.add(outputPacket);
        });

        categorizedPackets.values().stream().forEach((messages) -> {
            addPacketForIMGateway(messages, result, session, false, classifier);
        });

        return result;
    }

    /**
     * Get presence status from XMPP presence packet.
     *
     * @param packet presence stanza
     * @return presence status
     */
    private String getPresence(Packet packet) {
        // An unavailable type maps to offline. A missing show maps to available only when the type
        // is null or available. Any other type without show yields null, and the caller then skips
        // that packet.
        if (packet.getType() != null && packet.getType() == StanzaType.unavailable) {
            return "offline";
        }

        String presence = packet.getElemCData("presence/show");
        if (presence == null && (packet.getType() == null || packet.getType() == StanzaType.available)) {
            presence = "available";
        }
        LOGGER.log(Level.FINE, LOG_PREFIX + "Found presence status {0}.", presence);

        return presence;
    }

    /**
     * Remove to field of presence stanza and return it, so it could be
     * forwarded to IM Bridge.
     *
     * @param packet presence packet
     * @param session resource connection
     * @return packed ready to be set to IM Bridge
     */
    private Packet processPressencePacket(Packet packet, XMPPResourceConnection session) {
        if (getPresence(packet) != null) {
            try {
                return getPacketoForIMGateway(packet, session, true);
            } catch (TigaseStringprepException ex) {
                Logger.getLogger(IMBridgePlugin.class.getName()).log(Level.SEVERE, null, ex);
                return null;
            }
        }
        return null;
    }

    /**
     * Set attribute PROCESSED_BY_IM_BRIDGE_SYNC to every packet, so it won't be
     * processed again.
     *
     * @param results result packets
     */
    private void markAllResultsAsProcessed(Queue<Packet> results) {
        // Marking the packets keeps a later filter pass over the same packets from producing more
        // bridge copies.
        results.stream().forEach(outputPacket -> {
            outputPacket.setAttribute("PROCESSED_BY_IM_BRIDGE_SYNC", "1");
        });
    }

    @Override
    public void filter(Packet packet, XMPPResourceConnection session, NonAuthUserRepository repo, Queue<Packet> results) {
        // Appends to results at most one bridge copy per distinct chat message and at most one
        // presence copy. Does nothing when the plugin is disabled or there is no session.
        if (!enabled.get()) {
            return;
        }

        if (session == null) {
            return;
        }

        PacketClassifier classifier = new PacketClassifier(domain -> isDomainLocal(domain, session));

        LOGGER.log(Level.FINE, LOG_PREFIX + "Processing packet {0} expanded in {1} output packets.", new Object[]{packet, results.size()});

        ArrayList<Packet> synchronizationCandidates = new ArrayList<>();

        // Each candidate is marked PROCESSED_BY_IM_BRIDGE_SYNC as soon as it is picked, so it is
        // never grouped twice.
        results.stream()
                .filter(outputPacket
                        -> outputPacket.getType() == StanzaType.chat
                && (classifier.isPacketHeadingToClient(outputPacket) || classifier.isHeadingToIMBridge(outputPacket))
                && classifier.isSupportedChatMessage(outputPacket)
                && classifier.hasNonNullMessageBody(outputPacket)
                && !wasAlreadySynchronized(outputPacket)
                ).forEach(supportedChatPacket -> {
                    LOGGER.log(Level.FINE, LOG_PREFIX + "Found chat packet to sync {0}.", supportedChatPacket);
                    synchronizationCandidates.add(supportedChatPacket);
                    supportedChatPacket.setAttribute("PROCESSED_BY_IM_BRIDGE_SYNC", "1");
                });

        ArrayList<Packet> packetsToIMgateway = createIMPackets(synchronizationCandidates, session, classifier);
        packetsToIMgateway.stream().forEach(IMGatewayPacket -> {
            results.add(IMGatewayPacket);
        });

        Packet presenceResult = null;
        // Only the first presence packet that yields a copy is forwarded. Presence addressed to a
        // specific resource is left alone.
        for (Packet outputPacket : results) {
            if (classifier.isPresencePacket(outputPacket) && !wasAlreadySynchronized(outputPacket)) {
                if (classifier.isHeadingToResource(outputPacket)) {
                    LOGGER.log(Level.INFO, "Skipping presence packet heading to resource {0}.", outputPacket.toStringFull());
                    continue;
                }
                LOGGER.log(Level.FINE, LOG_PREFIX + "Presence packet {0}", outputPacket.toStringFull());
                if ((presenceResult = processPressencePacket(outputPacket, session)) != null) {
                    break;
                }
            }
        }

        // Once a presence copy is added, every packet in results is marked, including the new
        // copies.
        if (presenceResult != null) {
            results.add(presenceResult);
            markAllResultsAsProcessed(results);
        }
    }

}
