/*
 * Wraps the standard SASL processing so that authentication is offered and carried out only when
 * the client connection meets its TLS rule. The connection is looked up through ClientResolver by
 * the resource of the session's connection id. The allow check decides for both paths:
 * supStreamFeatures returns null instead of mechanisms, and process does not hand the packet to
 * SaslAuth. When the connection or its id can't be found, process sends an error reply, while
 * feature negotiation just leaves SASL out.
 */
package com.dorrinia.im.tigase.plugin;

import com.dorrinia.im.core.api.service.AuthService;
import com.dorrinia.im.tigase.ClientResolver;

import java.util.Map;
import java.util.Queue;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.db.NonAuthUserRepository;
import tigase.db.TigaseDBException;
import tigase.server.Packet;
import tigase.xml.Element;
import tigase.xmpp.NoConnectionIdException;
import tigase.xmpp.XMPPResourceConnection;
import tigase.xmpp.impl.SaslAuth;

/**
 * Extension of standard SASL plugin allowing to disable client related TLS required check
 *
 */
public class SASLPlugin extends SaslAuth {
    private static final Logger LOG = Logger.getLogger(SASLPlugin.class.getName());

    /** Plugin ID */
    public static final String PLUGIN_ID = "connect-sasl";

    /**
     * Read from settings in init; both process and supStreamFeatures use it without a null check.
     */
    private ClientResolver clientSession;

    @Override
    public void init(Map<String, Object> settings) throws TigaseDBException {
        super.init(settings);
        this.clientSession = (ClientResolver)settings.get(ClientResolver.class.getName());
    }

    @Override
    public String id() {
        return PLUGIN_ID;
    }

    /**
     * Passes when the local port is secure, when the connection doesn't require TLS, or once the
     * session holds starttls data. Example: a plain port with TLS required fails until starttls is
     * set, then passes.
     */
    private boolean allow(AuthService.Connection clientConnectionInfo, XMPPResourceConnection session) {
        return clientConnectionInfo.isLocalPortSecure()
                || !clientConnectionInfo.isTlsRequired() || (session.getSessionData("starttls") != null);
    }

    /**
     * A null session is ignored without any reply.
     */
    @Override
    public void process(final Packet packet, final XMPPResourceConnection session,
                        final NonAuthUserRepository repo, final Queue<Packet> results,
                        final Map<String,Object> settings) {
        if (session != null) {
            try {
                final AuthService.Connection clientConnectionInfo =
                        clientSession.resolve(session.getConnectionId().getResource());
                if (clientConnectionInfo != null) {
                    // When allow fails, nothing is added to results, so the SASL request goes
                    // unanswered instead of getting an error.
                    if (allow(clientConnectionInfo, session)) {
                        super.process(packet, session, repo, results, settings);
                    }
                } else {
                    LOG.log(Level.INFO, "Failed to proceed SASL authentication, unable to identify client connection");
                    errorResponse(packet, session, results);
                }
            } catch (NoConnectionIdException e) {
                LOG.log(Level.INFO, "Failed to proceed SASL authentication, unable to identify client session");
                errorResponse(packet, session, results);
            }
        }
    }

    /**
     * A null result means no SASL mechanisms are advertised, whether the policy rejects the
     * connection or the connection can't be identified.
     */
    @Override
    public Element[] supStreamFeatures(final XMPPResourceConnection session) {
        Element[] result = null;
        if (session != null) {
            try {
                final AuthService.Connection clientConnectionInfo =
                        clientSession.resolve(session.getConnectionId().getResource());
                if (clientConnectionInfo != null) {
                    if (allow(clientConnectionInfo, session)) {
                        result = super.supStreamFeatures(session);
                    }
                } else {
                    LOG.log(Level.INFO, "Unable to identify user connection, not offering SASL");
                }
            } catch (NoConnectionIdException e) {
                LOG.log(Level.INFO, "Unable to identify user session, not offering SASL");
            }
        }
        return result;

    }
}
