/*
 * Rewrites the avatar hash in outgoing presence from iChat clients using the stored vCard.
 * preProcess picks presence stanzas from sessions whose client.type is ichat and whose from
 * address is that session's own user. It finds the x element in the vcard-temp:x:update namespace
 * and replaces its children with a single photo element that holds the vCard's photo SHA1. The
 * vCard service is set only when StartupFinishedEvent arrives through StartupListener, so
 * presences seen before then pass unchanged. preProcess always returns PASS, so the plugin never
 * blocks a stanza.
 */
package com.dorrinia.im.tigase.plugin;

import com.dorrinia.im.bean.VCard;
import com.dorrinia.im.core.api.CoreService;
import com.dorrinia.im.core.api.event.StartupFinishedEvent;
import com.dorrinia.im.core.api.service.PacketType;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.api.service.VCardService;
import com.dorrinia.im.tigase.ClientResolver;
import com.dorrinia.im.tigase.PacketResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.db.NonAuthUserRepository;
import tigase.db.TigaseDBException;
import tigase.server.Packet;
import tigase.xml.Element;
import tigase.xml.XMLNodeIfc;
import tigase.xmpp.JID;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.XMPPPreprocessorIfc;
import tigase.xmpp.XMPPProcessor;
import tigase.xmpp.XMPPResourceConnection;

/**
 * VCard filter plugin
 */
public class VCardFilterPlugin extends XMPPProcessor implements XMPPPreprocessorIfc {
    private static final Logger LOG = Logger.getLogger(VCardFilterPlugin.class.getName());

    public static final String PLUGIN_ID = "connect-vcard-fix";

    /**
     * Element 0 of each array is also the name and namespace that xUpdate matches, so the two
     * arrays must stay aligned.
     */
    private static final String[] ELEMENTS = { "x" };
    private static final String[] XMLNS = { "vcard-temp:x:update" };

    private static final boolean PASS = false;

    private static final String PHOTO = "photo";

    /**
     * Null until startup finishes, and guarded by the plugin's monitor because it is written on
     * the bus listener and read on packet threads.
     */
    private VCardService<VCardWrapper> vcardService;

    @Override
    public String id() {
        return PLUGIN_ID;
    }

    @Override
    public String[] supElements() {
        return ELEMENTS;
    }

    @Override
    public String[] supNamespaces() {
        return XMLNS;
    }

    /**
     * Throws through the generic init helper if no CoreService is in settings, and otherwise
     * subscribes for startup completion to get the vCard service later.
     */
    @Override
    public void init(Map<String, Object> settings) throws TigaseDBException {
        super.init(settings);
        final CoreService coreService = init(CoreService.class.getName(), settings);
        coreService.bus().subscribe(StartupFinishedEvent.class, new StartupListener(coreService));
    }

    @Override
    public boolean preProcess(Packet packet, XMPPResourceConnection session, NonAuthUserRepository repo,
                              Queue<Packet> results, Map<String, Object> settings) {
        // check whether it is outgoing presence from iChat client
        if (iChatPacket(session) && isPresence(packet)) {
            final JID from = packet.getStanzaFrom();
            if (from != null && isOnBehalfOnSender(from, session)) {
                // replace x element children with photo element carrying the avatar hash
                final Element xUpdate = xUpdate(packet.getElemChildren("presence"));
                if (xUpdate != null) {
                    if (initialized()) {
                        final VCard vcard = vcardService.get(from.getLocalpart(), from.getDomain());
                        if (vcard != null) {
                            // The children are replaced with exactly one photo element, so any
                            // photo value the client sent is dropped.
                            final List<XMLNodeIfc> photos = new ArrayList<XMLNodeIfc>(1);
                            if (vcard.photoSHA1() != null) {
                                photos.add(new Element(PHOTO, vcard.photoSHA1()));
                            } else {
                                // With no stored hash, an empty photo element is sent; in the
                                // XEP-0153 avatar scheme that means no avatar.
                                photos.add(new Element(PHOTO));
                            }
                            xUpdate.setChildren(photos);
                            // The stamp is set only when the presence was actually rewritten.
                            packet.processedBy(PLUGIN_ID);
                        }
                    } else {
                      LOG.log(Level.FINE, "Presence packet update failed, vcard filter not initialized yet");
                    }
                }
            }
        }
        return PASS;
    }

    /**
     * The caller's type parameter decides the unchecked cast, so a wrong type fails later at the
     * point of use, not here.
     */
    private <T> T init(final String id, final Map<String, Object> settings) throws TigaseDBException {
        final Object vcardManagerObject = settings.get(id);
        if (vcardManagerObject != null) {
            return (T)vcardManagerObject;
        }
        throw new TigaseDBException("VCardPlugin initialization failed, " + id + " not found");
    }

    private Element xUpdate(final List<Element> xElements) {
        Element result = null;
        if (xElements != null) {
            for (Element xElement : xElements) {
                if (ELEMENTS[0].equals(xElement.getName()) && XMLNS[0].equals(xElement.getXMLNS())) {
                    result = xElement;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Matches the stanza's bare JID against the session's user. An unauthenticated session throws
     * NotAuthorizedException, which counts as no match.
     */
    private boolean isOnBehalfOnSender(JID from, XMPPResourceConnection session) {
        boolean result;
        try {
            result = (session != null) && session.isUserId(from.getBareJID());
        } catch (NotAuthorizedException e) {
            result = false;
        }
        return result;
    }

    private boolean isPresence(final Packet packet) {
        return PacketResolver.resolve(packet) == PacketType.PRESENCE;
    }

    /**
     * Assumes client.type, when present, holds a ClientResolver.ClientType. A missing value means
     * the client is not iChat.
     */
    private boolean iChatPacket(final XMPPResourceConnection session) {
      boolean result = false;
      if (session != null) {
          final Object clientTypeObject = session.getSessionData("client.type");
          if (clientTypeObject != null) {
              result = (((ClientResolver.ClientType)clientTypeObject) == ClientResolver.ClientType.ichat);
          }
      }
      return result;
    }

    /**
     * The plugin also counts as uninitialized while the service exists but reports itself
     * disabled.
     */
    private boolean initialized() {
        synchronized(this) {
            return (vcardService != null) && vcardService.enabled();
        }
    }

    private class StartupListener implements ServiceBus.EventListener<StartupFinishedEvent> {

        private final CoreService coreService;

        public StartupListener(final CoreService coreService) {
            this.coreService = coreService;
        }

        /**
         * Locks on the outer plugin, the same monitor that initialized reads under, so packet
         * threads see the new service.
         */
        @Override
        public void event(StartupFinishedEvent event) {
            synchronized(VCardFilterPlugin.this) {
                vcardService = coreService.vcards();
            }
        }
    }

}
