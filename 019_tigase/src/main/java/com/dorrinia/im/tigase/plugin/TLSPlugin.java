/*
 * Decides which STARTTLS stream feature to advertise for each connection, based on its policy from
 * ClientResolver. Nothing is offered once the session holds starttls data or when the local port
 * is already secure. Otherwise TLS is marked required or optional according to the connection's
 * policy. A connection that can't be identified falls back to optional TLS.
 */
package com.dorrinia.im.tigase.plugin;

import com.dorrinia.im.core.api.service.AuthService;
import com.dorrinia.im.tigase.ClientResolver;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.db.TigaseDBException;
import tigase.xml.Element;
import tigase.xmpp.NoConnectionIdException;
import tigase.xmpp.XMPPResourceConnection;
import tigase.xmpp.impl.StartTLS;

/**
 * Extension of standard TLS plugin allowing to disable TLS for local clients
 */
public class TLSPlugin extends StartTLS {
    private static final Logger LOG = Logger.getLogger(TLSPlugin.class.getName());

    /** Plugin ID */
    public static final String PLUGIN_ID = "connect-starttls";

    /**
     * Read from settings in init and used without a null check in supStreamFeatures.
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

    @Override
    public Element[] supStreamFeatures(XMPPResourceConnection session) {
        Element[] result = null;
        // Once starttls data is present on the session, the feature is not offered again.
        if ((session != null) && (session.getSessionData("starttls") == null)) {
            try {
                final AuthService.Connection clientConnectionInfo =
                        clientSession.resolve(session.getConnectionId().getResource());
                if (clientConnectionInfo != null) {
                    // A secure local port leaves the result null, so no TLS offer is made on top
                    // of an already encrypted connection.
                    if (!clientConnectionInfo.isLocalPortSecure()) {
                        if (clientConnectionInfo.isTlsRequired()) {
                            result = F_REQUIRED;
                        } else {
                            result = F_NOT_REQUIRED;
                        }
                    }
                } else {
                    // Unidentified connections still get an optional offer, so they can choose to
                    // encrypt.
                    LOG.log(Level.INFO, "Unable to identify user connection, offering optional TLS");
                    result = F_NOT_REQUIRED;
                }
            } catch (NoConnectionIdException e) {
                LOG.log(Level.INFO, "Unable to identify user session, offering optional TLS");
                result = F_NOT_REQUIRED;
            }
        }
        return result;
    }

}
