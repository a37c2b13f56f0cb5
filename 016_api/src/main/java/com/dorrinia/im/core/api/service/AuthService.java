/*
 * Authentication contract: auth takes a user's Credentials and the Connection they arrived on and
 * returns whether they pass, and disconnected takes the same Credentials type. The two nested
 * classes are value holders: Credentials normalises the identity, and Connection records the facts
 * about the socket.
 */
package com.dorrinia.im.core.api.service;

public interface AuthService {
    boolean auth(Credentials credentials, Connection connection);

    void disconnected(Credentials credentials);

    class Credentials {
        private final String username;
        private final String domain;
        private final String login;
        private final byte[] pass;

        public Credentials(String username, String domain, byte[] pass) {
            this.username = username.toLowerCase();
            this.domain = domain.toLowerCase();
            this.login = this.username + "@" + this.domain;
            // The password array is kept by reference, so the caller and getPass share one array.
            this.pass = pass;
        }

        public String getUsername() {
            return username;
        }

        public String getDomain() {
            return domain;
        }

        public String getLogin() {
            return login;
        }

        public byte[] getPass() {
            return pass;
        }
    }

    /**
     * Immutable record of where an attempt came from: the local port and whether it is secure, the
     * remote IP and port, and whether TLS is required.
     */
    class Connection {
        private final int localPort;
        private final boolean localPortSecure;
        private final String remoteIP;
        private final int remotePort;
        private final boolean tlsRequired;

        public Connection(int localPort, boolean localPortSecure, String remoteIP, int remotePort, boolean tlsRequired) {
            this.localPort = localPort;
            this.localPortSecure = localPortSecure;
            this.remoteIP = remoteIP;
            this.remotePort = remotePort;
            this.tlsRequired = tlsRequired;
        }

        public int getLocalPort() {
            return localPort;
        }

        public boolean isLocalPortSecure() {
            return localPortSecure;
        }

        public String getRemoteIP() {
            return remoteIP;
        }

        public int getRemotePort() {
            return remotePort;
        }

        public boolean isTlsRequired() {
            return tlsRequired;
        }
    }
}
