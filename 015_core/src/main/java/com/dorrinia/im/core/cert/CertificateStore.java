/*
 * Keeps one certificate per domain name in a map, with the configured default domain as an extra
 * entry. A write for a name never replaces an existing entry with an invalid certificate, so an
 * invalid one only fills gaps. Removal and default update scan all entries by certificate id. Each
 * change method returns the affected names so that callers can push just those.
 */
package com.dorrinia.im.core.cert;

import com.dorrinia.im.bean.Certificate;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CertificateStore {

    private final Map<String, Certificate> certificates;
    private final String defaultDomain;

    public CertificateStore(String defaultDomain) {
        this.certificates = new HashMap<>();
        this.defaultDomain = defaultDomain;
    }

    /**
     * Used while loading. The default domain is set only for certificates flagged as default, and
     * an invalid default only fills an empty slot.
     */
    public void put(Certificate certificate, Set<String> names, boolean isDefault) {
        names.stream().forEach((name) -> put(certificate, name));

        // default domain has always certificate
        if ( isDefault && ( certificate.isValid() || certificates.get(defaultDomain) == null) ) {
            certificates.put(defaultDomain, certificate);   
        }    
    }

    /**
     * Returns true only when the name was written; for example, an invalid certificate for a name
     * that already holds one returns false.
     */
    private boolean put(Certificate certificate, String name) {
        boolean result = false;
        // don't replace valid certificate with invalid one
        if ( certificate.isValid() || certificates.get(name) == null ) {
            certificates.put(name, certificate);
            result = true;
        }
        return result;
    }

    public Map<String, Certificate> removeById(String id) {
        Map<String, Certificate> result = new HashMap<>();

        for (Map.Entry<String, Certificate> certEntry : certificates.entrySet()) {
            if (id.equals(certEntry.getValue().getId())) {
                // Null values mark the removed names, so the returned map tells callers which
                // domains lost their certificate.
                result.put(certEntry.getKey(), null);
            }
        }
        certificates.keySet().removeAll(result.keySet());
        return result;
    }

    /**
     * Returns a copy, so callers cannot change the store through it.
     */
    public Map<String, Certificate> map() {
        return new HashMap<>(certificates);
    }
    
    /**
     * Put certificate to certificate store using aliases as domains.
     */
    public Map<String, Certificate> add(Certificate cert, Set<String> aliases) {
        Map<String, Certificate> result = new HashMap<>();
       
        for (String alias : aliases) { 
            if(put(cert, alias)) {
                result.put(alias, cert); 
            }
        }
        return result;
    }

    /**
     * Update certificate which will be used as default certificate.
     */
    public Map<String, Certificate> updateDefault(String id) {
        Map<String, Certificate> result = new HashMap<>();
        // Takes the first entry carrying the id, ignoring validity, and an empty result means no
        // name holds it.
        for (Certificate cert : certificates.values()) {
            if (id.equals(cert.getId())) {
                // put default certificate to certificate store
                result.put(defaultDomain, cert);
                certificates.put(defaultDomain, cert);
                break;
            }
        }
        return result;
    }
}
