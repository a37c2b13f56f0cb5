/*
 * Keeps the server-to-server service on port 5269 running or stopped to match the send-outside
 * setting. The constructor reads the setting from the external service and starts the service when
 * it is on. Later settings events compare the new value with the remembered flag and start or stop
 * the service only when the value changes.
 */
package com.dorrinia.im.core.service;

import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.remote.CommandEvent;
import com.dorrinia.im.external.ExtService;
import com.dorrinia.im.xmpp.api.XmppPorts;

import java.util.logging.Level;
import java.util.logging.Logger;

public class EventFederation implements ServiceBus.EventListener<CommandEvent> {

    private static final Logger LOG = Logger.getLogger(EventFederation.class.getName());

    private static final String MESSAGE = "settings";

    private static final int FEDERATION_SERVICE_PORT = 5269;

    private static final String FEDERATION_SERVICE_NAME = "Instant Messaging Federation";

    private static final String FEDERATION_SERVICE_ANY_ADDRESS = "*";

    public static final String FEDERATION_SERVICE_ID = "//federation"
            + "/" + FEDERATION_SERVICE_ANY_ADDRESS + ":" + FEDERATION_SERVICE_PORT;

    private static final boolean PLAIN = false;
    private final ServicePort federationPort;
    private final ServiceProcessor serviceProcessor;
    private boolean sendOutsideEnabled;

    public EventFederation(ExtService extService, ServiceProcessor serviceProcessor, String hostname) {
        // The port listens on all interfaces without TLS and takes every client, with no address
        // filter, no connection limit and no external connection reporting.
        this.federationPort = new ServicePort(FEDERATION_SERVICE_ID, FEDERATION_SERVICE_PORT, FEDERATION_SERVICE_ANY_ADDRESS, hostname, PLAIN, ServiceManager.SERVICE_SECURITY_NOT_REQUIRED, FEDERATION_SERVICE_NAME,
                CombinedFilter.without(), ConnectionLimit.without(), ConnectionListener.deaf());
        this.serviceProcessor = serviceProcessor;
        sendOutsideEnabled = extService.getSettings().isSendOutsideEnabled();
        if (sendOutsideEnabled) {
            // A failed start here is logged and the flag is cleared, so a later event carrying
            // true tries to start it again.
            try {
                startService();
            } catch (Exception ex) {
                LOG.log(Level.INFO, "Starting federation service failed", ex);
                sendOutsideEnabled = false;
            }
        }
    }

    private void startService() {
        LOG.log(Level.FINE, "Starting service {0}", FEDERATION_SERVICE_ID);
        serviceProcessor.start(FEDERATION_SERVICE_ID, ServiceProcessor.asSet(federationPort), XmppPorts.Type.SERVER);
        LOG.log(Level.INFO, "Starting service {0} successful", FEDERATION_SERVICE_ID);
    }

    @Override
    public void event(CommandEvent event) {
        if (!event.interested(MESSAGE)) {
            return;
        }
        try {
            // A missing or unrecognised value parses as false, so an event without the key stops a
            // running service.
            boolean newSendOutsideEnabled = Boolean.valueOf(event.get("sendOutsideEnabled"));
            if (newSendOutsideEnabled != sendOutsideEnabled) {
                if (newSendOutsideEnabled) {
                    startService();
                } else {
                    LOG.log(Level.FINE, "Stopping service {0}", FEDERATION_SERVICE_ID);
                    serviceProcessor.stop(FEDERATION_SERVICE_ID, XmppPorts.Type.SERVER);
                    LOG.log(Level.FINE, "Stopping service {0} successful", FEDERATION_SERVICE_ID);
                }
                // Updated only after start or stop returns. If either throws, the flag keeps its
                // old value and the same event can be retried.
                sendOutsideEnabled = newSendOutsideEnabled;
            }
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "Processing federation settings event failed", ex);
            event.fail(ex.getMessage());
        }
    }

}
