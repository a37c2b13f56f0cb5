/*
 * Hands incoming XMPP stanzas to the IM side: chat stanzas become IM messages, and presence
 * stanzas open, update or drop the sender's IM connection. processPacket is the entry point and
 * picks processMessage or processPressence from the stanza type and the classifier. A message
 * first tries the sender's own IM connection through sendMessage. If that connection is missing,
 * ImMessageSenderOffline moves delivery to sendOfflineMessage, which uses the shared server
 * connection. Both paths look up the conversation for the sender/recipient pair in the sync
 * service's ConversationManager, and create and register one on first use.
 */
package com.dorrinia.im.tigase.bridge.IM;

import com.dorrinia.im.external.IMContactID;
import com.dorrinia.im.external.IMConversation;
import com.dorrinia.im.external.IMPresence;
import com.dorrinia.im.tigase.bridge.IIMSynchronizationService;
import com.dorrinia.im.tigase.bridge.conversation.Conversation;
import com.dorrinia.im.tigase.bridge.conversation.ConversationJID;
import com.dorrinia.im.tigase.bridge.xmpp.IXmppPacketProcessor;
import com.dorrinia.im.tigase.bridge.xmpp.ImMessageSenderOffline;
import com.dorrinia.im.tigase.bridge.xmpp.InvalidRecipient;
import com.dorrinia.im.tigase.bridge.xmpp.XmppPresence;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.server.Packet;
import tigase.xml.XMLUtils;
import tigase.xmpp.JID;
import tigase.xmpp.StanzaType;

public class XmppPacketsProcessor implements IXmppPacketProcessor {
    private static final Logger LOGGER = Logger.getLogger(XmppPacketsProcessor.class.getName());

    private final IIMSynchronizationService syncService;
    /**
     * Built once from the sync service's domain info and used for every decision on whether a
     * stanza is supported.
     */
    private final PacketClassifier packetClassifier;

    public XmppPacketsProcessor(IIMSynchronizationService syncService) {
        this.syncService = syncService;
        this.packetClassifier = new PacketClassifier(syncService.DomainInfoProvider());
    }

    /**
     * Gives an empty string instead of null so log lines always have an id to print.
     */
    private String getPacketID(Packet packet) {
        return packet.getStanzaId() == null ? "" : packet.getStanzaId();
    }

    /**
     * Adds the given contact to the conversation's own contact list, in place, unless contains
     * already finds it. Callers pass the XMPP sender, so the list handed to addConversation (which
     * requires exactly two contacts) holds both sides.
     */
    private void fixConversationContacts(IMConversation imConversation, String eventRecipientName, String eventRecipientDomain) {
        List<IMContactID> contacts = imConversation.getContacts();
        IMContactID recipient = new IMContactID(eventRecipientName, eventRecipientDomain);

        if (!contacts.contains(recipient)) {
            contacts.add(recipient);
        }
    }

    /**
     * Returns false without sending when the stanza is not a supported chat message or has no
     * body. It returns true once the message has gone out through either the connection path or
     * the server path.
     */
    private boolean processMessage(Packet packet) throws InterruptedException, InvalidRecipient {
        JID sender = packet.getStanzaFrom();
        JID recipient = packet.getStanzaTo();
        if (!packetClassifier.isSupportedChatMessage(packet)) {
            LOGGER.log(Level.FINE, "IM Bridge: Unsuported chat packet id {0}.", getPacketID(packet));
            return false;
        }
        String message = packet.getElemCData("message/body");
        if (message == null) {
            LOGGER.log(Level.FINE, "IM Bridge: Empty message packet  with id {0} from sender {1} detected.", new Object[]{getPacketID(packet), sender});
            return false;
        }
        // The body CDATA is XML-escaped text, so entities such as &amp; are turned back into plain
        // characters before they reach IM.
        message = XMLUtils.unescape(message);
        LOGGER.log(Level.FINE, "IM Bridge: Processing chat packet {0}", packet.toStringFull());

        // The message is marked as read on the IM side unless the classifier says it was delivered
        // only to IM.
        boolean markMessageAsRead = !packetClassifier.isPacketDeliveredOnlyToIM(packet);
        //check recipient
        if (sender.getBareJID().equals(recipient.getBareJID())) {
            // Bare JIDs are compared, so two resources of the same account still count as the same
            // user and are rejected before anything is sent.
            throw new InvalidRecipient("Sender is same as recipient: \"" + sender.toString() + "\", \"" + recipient.toString() + "\".");
        }
        //send message
        try {
            sendMessage(sender, recipient, message, markMessageAsRead);
        }
        catch (ImMessageSenderOffline ex) {
            LOGGER.log(Level.FINE, "IM Bridge: Trying to deliver message to IM, but sender({0}) is offline.", sender.toString());
            // A missing IM connection for the sender is not an error: the same text, recipient and
            // read flag go out through the server connection instead.
            sendOfflineMessage(sender, recipient, message, markMessageAsRead);
        }
        return true;
    }

    /**
     * Needs a live IM connection registered under the sender's bare JID. The conversation is found
     * or created, the text is sent, and only after a successful send is the sender's resource
     * recorded on the conversation.
     */
    private void sendMessage(JID sender, JID recipient, String message, boolean markMessageAsRead) throws InterruptedException, ImMessageSenderOffline {
        //find connection
        IMConnection connection = syncService.IMConnectionManager().getConnection(sender.getBareJID());
        // Thrown as a checked exception so processMessage can fall back to offline delivery.
        if (connection == null) {
            throw new ImMessageSenderOffline("Can't send message to IM because sender " + sender.getBareJID() + " is offline.");
        }

        // find conversation
        Conversation conversation = syncService.ConversationManager().getConversation(new ConversationJID(sender.getLocalpart(), sender.getDomain()),
                new ConversationJID(recipient.getLocalpart(), recipient.getDomain()));
        if (conversation == null) {
            // Create IM conversation.
            IMConversation imConversation = connection.createConversation(new IMContactID(recipient.getLocalpart(), recipient.getDomain()));
            fixConversationContacts(imConversation, sender.getLocalpart(), sender.getDomain());
            LOGGER.log(Level.FINE, "IM Bridge: Created conversation \"{0}\".", new Object[]{imConversation});

            //Add conversation internaly.
            conversation = syncService.ConversationManager().addConversation(imConversation);
            //Subscribe conversation
            connection.subscribeMessages(conversation.getConversationId(), imConversation.getReceivedLastReadId());
        }
        else {
            LOGGER.log(Level.FINE, "IM Bridge: Found conversation \"{0}\".", new Object[]{conversation});
        }
        //send message
        connection.sendMessage(message, conversation.getConversationId(), markMessageAsRead);

        //sucess remember resouce
        conversation.updateSenderResource(sender);
    }

    /**
     * Maps a presence stanza to a string: type unavailable gives "offline"; otherwise the show
     * element is used. If there is no show and the type is absent or available, it gives
     * "available". Any other type without a show gives null.
     */
    private String getPresence(Packet packet) {
        if (packet.getType() != null && packet.getType() == StanzaType.unavailable) {
            return "offline";
        }
        String presence = packet.getElemCData("presence/show");
        if ((presence == null) && (packet.getType() == null || packet.getType() == StanzaType.available)) {
            presence = "available";
        }

        return presence;
    }

    /**
     * Returns false only for unsupported presence packets. An unknown presence string is logged
     * and still counts as processed.
     */
    private boolean processPressence(Packet packet) throws InterruptedException {
        JID sender = packet.getStanzaFrom();

        if (!packetClassifier.isSupportedPresencePacket(packet)) {
            return false;
        }
        String presenceString = getPresence(packet);

        LOGGER.log(Level.FINE, "IM Bridge: Processing presence packet {0}.", packet.toStringFull());

        XmppPresence presence = XmppPresence.get(presenceString);
        if (presence != null) {
            IMPresence.Status imPresence = XmppPresence.getIMPresence(presence);

            //create new connection
            IMConnection connection = syncService.IMConnectionManager().createConnection(sender.getBareJID());

            //Set returned presence
            IMPresence.Status newIMPresence = connection.setPresence(imPresence, sender);
            // The status that setPresence returns decides the outcome: invisible or offline drops
            // the connection, so later messages from this user take the offline path.
            if ((newIMPresence == IMPresence.Status.invisible) || (newIMPresence == IMPresence.Status.offline)) {
                LOGGER.log(Level.FINE, "IM Bridge: User {0} has gone offline.", sender.getBareJID());
                syncService.IMConnectionManager().removeConnection(sender.getBareJID());
            }
        }
        else {
            LOGGER.log(Level.SEVERE, "IM Bridge: Unsupported XMPP presence \"{0}\" detected, presence packet from {1}.", new Object[]{presenceString, sender});
        }

        return true;
    }

    /**
     * Only stanzas of type chat reach message handling. Other message types fall through to the
     * presence check and are logged at INFO as not processed.
     */
    @Override
    public void processPacket(Packet packet) throws InterruptedException, InvalidRecipient {
        boolean processed = false;
        if ((packet.getType() != null) && (packet.getType() == StanzaType.chat)) {
            processed = processMessage(packet);
        }
        else if (packetClassifier.isPresencePacket(packet)) {
            processed = processPressence(packet);
        }

        if (!processed) {
            LOGGER.log(Level.INFO, "IM Bridge: Packet {0} was not processed.", packet.toStringFull());
        }
    }

    /**
     * Sends on behalf of a sender with no IM connection, using the shared server connection.
     * Unlike sendMessage, it names the sender explicitly on creation and on send, and it does not
     * subscribe the new conversation or record a resource.
     */
    private void sendOfflineMessage(JID sender, JID recipient, String message, boolean markMessageAsRead) {
        //find connection as server
        IMServerConnection connection = syncService.IMConnectionManager().getServerConnection();

        //find existing converstaion
        Conversation conversation = syncService.ConversationManager().getConversation(new ConversationJID(sender.getLocalpart(), sender.getDomain()),
                new ConversationJID(recipient.getLocalpart(), recipient.getDomain()));

        // IM contact of the sender
        IMContactID imSender = new IMContactID(sender.getLocalpart(), sender.getDomain());
        //If converstion does not exists create new one
        if (conversation == null) {
            // The server connection creates the conversation between the given sender and
            // recipient. The sender is then added if the returned contact list lacks it.
            IMConversation imConversation = connection.createConversation(imSender, new IMContactID(recipient.getLocalpart(), recipient.getDomain()));
            fixConversationContacts(imConversation, sender.getLocalpart(), sender.getDomain());
            LOGGER.log(Level.FINE, "IM Bridge: Created conversation \"{0}\" in offline mode.", new Object[]{imConversation});

            conversation = syncService.ConversationManager().addConversation(imConversation);
        }
        else {
            LOGGER.log(Level.FINE, "IM Bridge: Found conversation \"{0}\" in offline mode.", new Object[]{conversation});
        }
        //send message with sender and conversation id
        connection.sendMessage(imSender, message, conversation.getConversationId(), markMessageAsRead);
    }
}
