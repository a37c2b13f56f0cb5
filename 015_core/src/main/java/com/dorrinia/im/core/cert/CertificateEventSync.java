/*
 * Turns the certificate remote command into calls on Certificates. The certificate.event value
 * picks added, removed or changed, and certificate.id names the certificate. Added loads it from
 * the external service, removed drops it, and changed makes it the default. An unknown operation
 * name, a missing id or an exception from Certificates is logged and reported through event.fail,
 * so no exception leaves event.
 */
package com.dorrinia.im.core.cert;

import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.remote.CommandEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

public class CertificateEventSync implements ServiceBus.EventListener<CommandEvent> {

    private static final Logger LOG = Logger.getLogger(CertificateEventSync.class.getName());

    static final String COMMAND = "certificate";

    /**
     * Maps each content key to its dotted path in the command content.
     */
    enum Content {
        event("certificate.event"),
        id("certificate.id");
        final String namePath;

        Content(String name) {
            this.namePath = name;
        }
    }

    /**
     * The constant names are lowercase so that Operation.valueOf matches the command text
     * directly, for example added.
     */
    enum Operation {
        added, removed, changed
    }

    private final Certificates certificates;

    public CertificateEventSync(Certificates certificates) {
        this.certificates = certificates;
    }

    @Override
    public void event(CommandEvent event) {
        if (!event.interested(COMMAND)) {
            return;
        }

        try {
            // valueOf throws on an unrecognised or null name, which lands in the catch below and
            // fails the event.
            Operation operation = Operation.valueOf(event.get(Content.event.namePath));
            String id = event.get(Content.id.namePath);
            // This is checked after the operation is parsed, so a bad operation name is reported
            // before a missing id.
            if (id == null) {
                LOG.log(Level.WARNING, "Processing certificate event failed, certificate identifier is null");
                event.fail("Processing certificate event failed, certificate identifier is null");
                return;
            }
            
            switch (operation) {
                case added:
                    // will add new certificate to server
                    certificates.addCertificate(id);
                    LOG.log(Level.INFO, "Adding new certificate successful");
                    break;
                case removed:
                    // will remove certificate from server
                    certificates.removeCertificate(id);
                    LOG.log(Level.INFO, "Removing certificate successful");
                    break;
                case changed:
                    // will update default certificate 
                    certificates.updateCertificate(id);
                    LOG.log(Level.INFO, "Changing default certificate successful");
                    break;
                default:
                    LOG.log(Level.WARNING, "Processing certificate event failed, unknown operation {0}", operation);
                    event.fail("Processing certificate event failed, unknown operation");

            }

        } catch (Exception ex) {
            LOG.log(Level.WARNING, "Processing certificate event failed", ex);
            event.fail("Processing certificate event failed");
        } 
    }
}
