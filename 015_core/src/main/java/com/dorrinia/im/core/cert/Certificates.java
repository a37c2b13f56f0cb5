/*
 * Holds the server certificates and keeps the XMPP domains in step with them. The constructor
 * loads every certificate from the external service into a CertificateStore keyed by domain alias,
 * pushes the full map to the domains, and subscribes a CertificateEventSync so that remote
 * commands can later add, remove or change the default certificate. Each later change writes the
 * store first and then passes only the changed entries to domains.update. Add and default change
 * throw XmppException with RESOURCE_ERROR when nothing matched, and CertificateEventSync turns
 * that into a failed command.
 */
package com.dorrinia.im.core.cert;

import com.dorrinia.im.bean.Certificate;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.api.GlobalKey;
import com.dorrinia.im.core.api.service.CertificateService;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.configuration.StoreConfiguration;
import com.dorrinia.im.core.remote.CommandEvent;
import com.dorrinia.im.external.ExtService;
import com.dorrinia.im.xmpp.api.XmppDomains;
import com.dorrinia.im.xmpp.api.XmppException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Certificates controller class.
 */
public class Certificates implements CertificateService {

    private static final Logger LOG = Logger.getLogger(Certificate.class.getName());
    

    private final ExtService extService;
    /**
     * The default domain of this store is the configured remote service domain.
     */
    private final CertificateStore serverCertificates;
    private final XmppDomains domains;

    public Certificates(ExtService extService, 
            XmppDomains domains, 
            ServiceBus bus,
            StoreConfiguration configuration) {
        this.extService = extService;
        this.domains = domains;
        serverCertificates = new CertificateStore(
                configuration.get(GlobalKey.SERVICE_REMOTE_DOMAIN));
        // Must run before domains.update, which reads the filled store.
        loadCertificates();
        domains.update(serverCertificates.map());
        
        bus.subscribe(CommandEvent.class, new CertificateEventSync(this));
    }
    
    private void loadCertificates() {
        // call certificates at external service
        LOG.log(Level.FINE, "Getting server certificate from external service");
        extService.getServerCertificates(new ExtService.CertificateHandler() {

            @Override
            public boolean process(String id) {
                // Accepts every id so that all server certificates are handled at startup.
                return true;
            }

            @Override
            public boolean handle(String id, Set<String> aliases,
                    String certificate, String key, boolean isDefault, boolean isValid ) {

                Certificate cert = new Certificate(id , isValid, certificate, key);

                serverCertificates.put(cert, aliases, isDefault);

                return true;
            }
        });
        LOG.log(Level.INFO, "Getting server certificate from external service successful");
    }
    
    /**
     * Updating default certificate 
     */
    public void updateCertificate(String newDefaultCertificateId) {
        // get new default certificate for server
        Map<String, Certificate> result = serverCertificates.updateDefault(newDefaultCertificateId);
        // The result is empty when no stored certificate carries the id.
        if (!result.isEmpty()) {
            domains.update(result);
        } else {
            throw new XmppException("Certificate with {0} identifier doesn't exist",
                    Code.RESOURCE_ERROR, newDefaultCertificateId);
        }
    }
    
    /**
     * Adding new certificate from external service to the certificate store.
     */
    public void addCertificate(String newCertificateId) {
        Map<String, Certificate> result = new HashMap<>();
        
        extService.getServerCertificates(new ExtService.CertificateHandler() {

            @Override
            public boolean process(String id) {
                // Only the requested id is handed on to handle.
                return newCertificateId.equals(id);
            }

            @Override
            public boolean handle(String id, Set<String> aliases,
                    String certificate, String key, boolean isDefault, boolean isValid ) {

                Certificate cert = new Certificate(id , isValid, certificate, key);

                // Only the aliases that were actually written reach the result, following the
                // store's rule against overwriting with an invalid certificate. If every alias was
                // refused, the method throws below just as if the id were missing.
                result.putAll(serverCertificates.add(cert, aliases));

                return false;
            }
        });   
        
        if (!result.isEmpty()) {
            domains.update(result);
        } else {
            throw new XmppException("Certificate with {0} identifier doesn't exist",
                    Code.RESOURCE_ERROR, newCertificateId);
        }
    }
    
    public void removeCertificate(String id) {
        // Removed names map to null, which is what domains.update receives for them. An unknown id
        // gives an empty map and is only logged.
        Map<String, Certificate> result = serverCertificates.removeById(id);
        if (!result.isEmpty()) {
            domains.update(result);
        }
        LOG.log(Level.INFO, "Removing certificate for {0} aliases successful", result.keySet());
    }
    
   
}
