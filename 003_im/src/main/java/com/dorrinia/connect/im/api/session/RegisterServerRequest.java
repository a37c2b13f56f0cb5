package com.dorrinia.connect.im.api.session;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RegisterServerRequest {

    public final static String METHOD = "Server.register";

    @JsonProperty("ip")
    private String ip;

    @JsonProperty("port")
    private int port;

    @JsonProperty("user")
    private String user;

    /**
     * Base64 encoded password
     */
    @JsonProperty("password")
    private String password;

    @JsonProperty("xmpp")
    private boolean xmpp;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean getXmpp() {
        return xmpp;
    }

    public void setXmpp(boolean xmpp) {
        this.xmpp = xmpp;
    }

}
