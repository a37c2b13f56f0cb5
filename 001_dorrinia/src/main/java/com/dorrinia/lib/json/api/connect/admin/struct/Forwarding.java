/*
 * Holds an enabled flag, a host, an Integer port, a DeliveryType named how and a preventLoop flag.
 * Either constructor fills the five fields, final accessors read and replace them, and toString
 * prints all five.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class Forwarding {
    private Boolean isEnabled;
    private String host;
    /**
     * Boxed and unchecked, so null or any int, including values outside 0 to 65535, is stored as
     * given.
     */
    private Integer port;
    private DeliveryType how;
    private Boolean preventLoop;

    public Forwarding() {
    }

    /**
     * Arguments are stored as passed; isEnabled and preventLoop are both Boolean, so swapping them
     * compiles.
     */
    public Forwarding(Boolean isEnabled, String host, Integer port, DeliveryType how, Boolean preventLoop) {
        this.isEnabled = isEnabled;
        this.host = host;
        this.port = port;
        this.how = how;
        this.preventLoop = preventLoop;
    }

    public final void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final Boolean getIsEnabled() {
        return isEnabled;
    }

    public final void setHost(String host) {
        this.host = host;
    }

    public final String getHost() {
        return host;
    }

    public final void setPort(Integer port) {
        this.port = port;
    }

    public final Integer getPort() {
        return port;
    }

    public final void setHow(DeliveryType how) {
        this.how = how;
    }

    public final DeliveryType getHow() {
        return how;
    }

    public final void setPreventLoop(Boolean preventLoop) {
        this.preventLoop = preventLoop;
    }

    public final Boolean getPreventLoop() {
        return preventLoop;
    }

    public String toString() {
        String result = "Forwarding";
        result += " [isEnabled=" + isEnabled;
        result += ", host=" + host;
        result += ", port=" + port;
        result += ", how=" + how;
        result += ", preventLoop=" + preventLoop;
        result += "]";
        return result;
    }
}
