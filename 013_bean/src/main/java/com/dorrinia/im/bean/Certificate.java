/*
 * Immutable holder of a certificate id, a validity flag and the PEM certificate and key. The flag
 * is stored as given, not computed from the certificate.
 */
package com.dorrinia.im.bean;

/**
 * A server certificate with its private key, both PEM encoded.
 */
public class Certificate {

    private final String id;
    private final boolean valid;
    private final String publicCert;
    private final String privateKey;

    public Certificate(String id, boolean valid, String publicCert, String privateKey) {
        this.id = id;
        this.valid = valid;
        this.publicCert = publicCert;
        this.privateKey = privateKey;
    }

    public String getId() {
        return id;
    }

    public boolean isValid() {
        return valid;
    }

    public String getPublicCert() {
        return publicCert;
    }

    public String getPrivateKey() {
        return privateKey;
    }
}
