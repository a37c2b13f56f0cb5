/*
 * Versioned endpoint whose equality and hash use only the version, so equal versions match as map
 * keys. Version 1 gives the path "/jsonrpc/1".
 */
package com.dorrinia.connect.rpc.server;

/**
 * Versioned API endpoint; version N is served at /jsonrpc/N
 */
public class Endpoint {
    private final int version;

    public Endpoint(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public String getPath() {
        return "/jsonrpc/" + version;
    }

    @Override
    public int hashCode() {
        return version;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Endpoint)) {
            return false;
        }
        return version == ((Endpoint) obj).version;
    }
}
