/*
 * Mutable bean holding SMTP delivery settings: a relay flag, host name, port and relay
 * authentication, set through setters with no validation.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class SmtpDelivery {

    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean isUsedRelay;
    private String hostName;
    private Integer port;
    private RelayAuthentication authentication;

    /**
     * Leaves every field null until the matching setter is called.
     */
    public SmtpDelivery() {

    }

    public final void setIsUsedRelay(Boolean isUsedRelay) {
        this.isUsedRelay = isUsedRelay;
    }

    public final Boolean getIsUsedRelay() {
        return isUsedRelay;
    }

    public final void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public final String getHostName() {
        return hostName;
    }

    public final void setPort(Integer port) {
        this.port = port;
    }

    public final Integer getPort() {
        return port;
    }

    public final void setAuthentication(RelayAuthentication authentication) {
        this.authentication = authentication;
    }

    public final RelayAuthentication getAuthentication() {
        return authentication;
    }

    @Override
    public String toString() {
        return
                "isUsedRelay=" + isUsedRelay +
                        ", hostName=" + hostName +
                        ", port=" + port +
                        ", authentication=" + authentication;
    }
}
