/*
 * Serves XMPP vCard requests from a vCard service published by the core instead of the stock
 * vcard-temp storage, once that service exists and reports itself enabled. init reads the
 * CoreService from the plugin settings and subscribes a listener; when startup finishes, the
 * listener stores the vCard service under this object's monitor, and controlled() reads it under
 * the same monitor. Until then, or while the service is disabled, every packet goes to the
 * inherited VCardTemp handling. When controlled, a user's own vCard and local-domain vCards are
 * answered from the service, updates are refused, and requests arriving without a session get
 * item-not-found.
 */
package com.dorrinia.im.tigase.plugin;

import com.dorrinia.im.core.api.CoreService;
import com.dorrinia.im.core.api.event.StartupFinishedEvent;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.api.service.VCardService;

import java.util.Map;
import java.util.Queue;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.db.NonAuthUserRepository;
import tigase.db.TigaseDBException;
import tigase.server.Packet;
import tigase.xml.Element;
import tigase.xmpp.Authorization;
import tigase.xmpp.JID;
import tigase.xmpp.NoConnectionIdException;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.PacketErrorTypeException;
import tigase.xmpp.StanzaType;
import tigase.xmpp.XMPPResourceConnection;
import tigase.xmpp.impl.VCardTemp;

/**
 * Our own vcard handling, for users.
 */
public class VCardPlugin extends VCardTemp {

    private static final Logger LOG = Logger.getLogger(VCardPlugin.class.getName());
    /**
     * Returned by id(), the identifier under which the server registers and looks up this plugin.
     */
    public static final String PLUGIN_ID = "connect-vcard";

    /**
     * Null from construction until the startup event arrives; written only by StartupListener and
     * read only through controlled(), both synchronized on this plugin.
     */
    private VCardService<VCardWrapper> vcardService;

    @Override
    @SuppressWarnings("unchecked")
    public void init(Map<String, Object> stringObjectMap) throws TigaseDBException {
        // The parent is initialised first, so the fallback VCardTemp behaviour works before the
        // core service is ready.
        super.init(stringObjectMap);
        // Fails with TigaseDBException when the settings hold no entry keyed by the CoreService
        // class name, which aborts plugin setup.
        CoreService coreService = init(CoreService.class.getName(), stringObjectMap);
        // The vCard service is not fetched here; it is taken only after the core signals that
        // startup is finished.
        coreService.bus().subscribe(StartupFinishedEvent.class, new StartupListener(coreService));
    }

    /**
     * Unchecked cast of the setting stored under id to whatever type the caller assigns it to; a
     * wrong type fails at the assignment as ClassCastException, not here.
     */
    private <T> T init(String id, Map<String, Object> settings) throws TigaseDBException {
        Object vcardManagerObject = settings.get(id);
        if (vcardManagerObject != null) {
            return (T) vcardManagerObject;
        } else {
            throw new TigaseDBException("VCardPlugin initialization failed, " + id + " not found");
        }
    }

    @Override
    public String id() {
        return PLUGIN_ID;
    }

    /**
     * {@inheritDoc}
     * Overridden behaviour is to ignore updates requests.
     */
    @Override
    public void processFromUserToServerPacket(JID connectionId, Packet packet, XMPPResourceConnection session,
            NonAuthUserRepository repo, Queue<Packet> results, Map<String, Object> settings)
            throws PacketErrorTypeException {
        // Checked on every packet, so the plugin switches between its own and the inherited
        // handling at runtime as the service appears or its enabled flag changes.
        if (controlled()) {
            try {
                JID userJID = session.getJID();
                switch (packet.getType()) {
                    case set:
                        LOG.log(Level.INFO,
                                "Ignoring 'set own vcard' request received from {0}, vcard updates not allowed",
                                userJID);
                        // The final false argument keeps the original payload out of the error
                        // reply.
                        results.offer(Authorization.NOT_ALLOWED.getResponseMessage(packet, "VCard update not allowed",
                                false));
                        break;
                    case get:
                        LOG.log(Level.FINEST, "Processing 'get own vcard' request received from {0}", userJID);
                        VCardWrapper vcard = vcardService.get(userJID.getLocalpart(), userJID.getDomain());
                        if (vcard != null) {
                            // getVCardPacket clears the packet's routing addresses, so the
                            // destination is set again right after, to the requesting session's
                            // connection id.
                            Packet result = getVCardPacket(packet, vcard);
                            result.setPacketTo(session.getConnectionId());
                            results.offer(result);
                            LOG.log(Level.INFO, "Processing 'get own vcard' request received from {0} successful",
                                    userJID);
                        } else {
                            results.offer(Authorization.ITEM_NOT_FOUND.getResponseMessage(packet, "User not found",
                                    false));
                            LOG.log(Level.INFO,
                                    "Processing 'get own vcard' request received from {0} failed, vcard not found",
                                    userJID);
                        }
                        break;
                }
            } catch (NoConnectionIdException e) {
                // Only logged: no reply is queued when the session has no connection id.
                LOG.log(Level.INFO, "Processing 'own vcard' request failed, invalid client xmpp request", e);
            } catch (NotAuthorizedException e) {
                LOG.log(Level.INFO, "Processing 'own vcard' request failed", e);
                // Here and below the true argument copies the original request into the error
                // stanza.
                results.offer(Authorization.NOT_AUTHORIZED.getResponseMessage(packet,
                        "You must authorize session first.", true));
            } catch (Exception e) {
                LOG.log(Level.INFO, "Processing 'own vcard' request failed", e);
                results.offer(Authorization.INTERNAL_SERVER_ERROR.getResponseMessage(packet,
                        "Failed to retrieve vcard.", true));
            }
        } else {
            super.processFromUserToServerPacket(connectionId, packet, session, repo, results, settings);
        }
    }

    /**
     * {@inheritDoc}
     * Overridden behaviour is to disallow any outside requests.
     */
    @Override
    public void processNullSessionPacket(Packet packet, NonAuthUserRepository repo, Queue<Packet> results,
            Map<String, Object> settings) throws PacketErrorTypeException {
        if (controlled()) {
            try {
                // Only get requests are answered, always with item-not-found, so vCards are never
                // disclosed to senders without a local session; other stanza types queue nothing
                // while controlled.
                if (packet.getType() == StanzaType.get) {
                    LOG.log(Level.INFO,
                            "Ignoring ''get {0} vcard'' request received from {1}, vcards are not sent outside domain",
                            new Object[] {packet.getTo(), packet.getFrom()});
                    results.offer(Authorization.ITEM_NOT_FOUND.getResponseMessage(packet, "User not found", false));
                }
            } catch (Exception e) {
                LOG.log(Level.INFO, "Processing vcard request failed", e);
                results.offer(Authorization.INTERNAL_SERVER_ERROR.getResponseMessage(packet, "Failed to retrieve vcard",
                        true));
            }
        } else {
            super.processNullSessionPacket(packet, repo, results, settings);
        }
    }

    /**
     * {@inheritDoc}
     * Overridden behaviour is to answer requests for local users (domain-wise)
     * and pass the others on unchanged.
     */
    @Override
    public void processFromUserOutPacket(JID connectionId, Packet packet, XMPPResourceConnection session,
            NonAuthUserRepository repo, Queue<Packet> results, Map<String, Object> settings)
            throws PacketErrorTypeException {
        if (controlled()) {
            // The second argument is false. For a local target domain the lookup is answered here
            // from the vCard service, keyed by the target's local part and domain.
            if (session.isLocalDomain(packet.getStanzaTo().getDomain(), false)) {
                try {
                    JID userJID = packet.getStanzaTo();
                    LOG.log(Level.FINEST, "Processing ''get {0} vcard'' request received from {1}", new Object[] {
                        userJID, session.getJID()});
                    VCardWrapper vcard = vcardService.get(userJID.getLocalpart(), userJID.getDomain());
                    if (vcard != null) {
                        Packet result = getVCardPacket(packet, vcard);
                        // The reply goes back over the connection the request came from.
                        result.setPacketTo(connectionId);
                        results.offer(result);
                        LOG.log(Level.INFO, "Processing ''get {0} vcard'' request received from {1} successful",
                                new Object[] {userJID, session.getJID()});
                    } else {
                        LOG.log(Level.INFO, "Processing ''get {0} vcard'' request received from {1} failed, "
                                + "user not found", new Object[] {userJID, session.getJID()});
                        results.offer(Authorization.ITEM_NOT_FOUND.getResponseMessage(packet, "User not found", false));
                    }
                } catch (Exception e) {
                    LOG.log(Level.INFO, "Processing vcard request failed", e);
                    results.offer(Authorization.INTERNAL_SERVER_ERROR.getResponseMessage(packet,
                            "Failed to retrieve vcard.", true));
                }
            } else {
                // Requests for remote domains are forwarded as a copy of the element, to be routed
                // onward by the server.
                results.offer(packet.copyElementOnly());
            }
        } else {
            super.processFromUserOutPacket(connectionId, packet, session, repo, results, settings);
        }
    }

    @Override
    public void processToUserPacket(Packet packet, XMPPResourceConnection session, NonAuthUserRepository repo,
            Queue<Packet> results, Map<String, Object> settings) throws PacketErrorTypeException {
        // Delivery of packets addressed to users is left entirely to VCardTemp, whether or not the
        // service is enabled.
        super.processToUserPacket(packet, session, repo, results, settings);
    }

    @Override
    public void processServerSessionPacket(Packet packet, XMPPResourceConnection session, NonAuthUserRepository repo,
            Queue<Packet> results, Map<String, Object> settings) {
        // Server-session packets also keep the inherited handling.
        super.processServerSessionPacket(packet, session, repo, results, settings);
    }

    /**
     * Builds the result packet, carrying the vcard unless it is empty.
     */
    private Packet getVCardPacket(Packet original, VCardWrapper wrapper) {
        Packet result;
        // The second okResult argument is how much of the request to copy into the reply: an empty
        // card gets one level, echoing the request's element, while a filled card copies none and
        // appends the wrapper's vCard element as the payload.
        if (wrapper.isEmpty()) {
            result = original.okResult((Element) null, 1);
        } else {
            result = original.okResult((Element) null, 0);
            result.getElement().addChild(wrapper.root());
        }
        // Both routing addresses are cleared, and callers must set the destination afterwards.
        result.setPacketFrom(null);
        result.setPacketTo(null);
        return result;
    }

    private boolean controlled() {
        // Shares the plugin's monitor with StartupListener, so a service written by the startup
        // event is seen here. A missing service counts as not controlled.
        synchronized (this) {
            return vcardService != null && vcardService.enabled();
        }
    }

    
    /**
     * Listener for {@link StartupFinishedEvent}.
     * It retrieves vCard service instance.
     */
    private class StartupListener implements ServiceBus.EventListener<StartupFinishedEvent> {

        private final CoreService coreService;
        
        public StartupListener(CoreService coreService) {
            this.coreService = coreService;
        }
        
        @Override
        public void event(StartupFinishedEvent event) {
            // Locks the outer plugin instance, the same monitor controlled() uses.
            synchronized (VCardPlugin.this) {
                vcardService = coreService.vcards();
            }
        }
    }
}
