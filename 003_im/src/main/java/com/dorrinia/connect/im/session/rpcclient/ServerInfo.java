package com.dorrinia.connect.im.session.rpcclient;

/**
 * Server credentials used to create the RPC client
 * <p>
 *
 */
public class ServerInfo {
    private final ServerLocation location;
    private final String username;
    /**
     * The password array is stored and returned by reference, so changes made by a caller are
     * visible here.
     */
    private final byte[] password;

    /**
     * Create the credentials container
     * @param location - information about installation and server
     * @param username the username for the given server
     * @param password the password for the given server
     */
    public ServerInfo(ServerLocation location, String username, byte[] password) {
        this.username = username;
        this.password = password;
        this.location = location;
    }

    public String getUsername() {
        return username;
    }

    public byte[] getPassword() {
        return password;
    }

    public ServerLocation getLocation() {
        return location;
    }

    @Override
    public String toString() {
        // The password is shown as "*", so log lines that print this object show only location and
        // username.
        return location + "/" + username + ":*";
    }
}
