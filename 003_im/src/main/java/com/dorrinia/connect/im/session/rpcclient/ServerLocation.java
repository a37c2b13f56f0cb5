package com.dorrinia.connect.im.session.rpcclient;

import java.util.Objects;

/**
 * Address of a registered server's admin API; one registration per location
 */
public class ServerLocation {
    private final String host;
    private final int port;
    private final boolean xmpp;

    public ServerLocation(String host, int port, boolean xmpp) {
        this.host = host;
        this.port = port;
        this.xmpp = xmpp;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public boolean isXmpp() {
        return xmpp;
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, port, xmpp);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final ServerLocation other = (ServerLocation) obj;
        return port == other.port && xmpp == other.xmpp && Objects.equals(host, other.host);
    }

    @Override
    public String toString() {
        return host + ":" + port + (xmpp ? " (xmpp)" : "");
    }
}
