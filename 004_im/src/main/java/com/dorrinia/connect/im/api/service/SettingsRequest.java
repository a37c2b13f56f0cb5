/*
 * Holds the two optional switches of a Server.settings call, read from the JSON keys log.debug and
 * domain.cross. Each boxed Boolean stays null when its key is not set.
 */
package com.dorrinia.connect.im.api.service;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SettingsRequest {

    public static final String METHOD = "Server.settings";

    @JsonProperty("log.debug")
    private Boolean logDebug;

    @JsonProperty("domain.cross")
    private Boolean domainCross;

    public Boolean getLogDebug() {
        return logDebug;
    }

    public void setLogDebug(Boolean logDebug) {
        this.logDebug = logDebug;
    }

    public Boolean getDomainCross() {
        return domainCross;
    }

    public void setDomainCross(Boolean domainCross) {
        this.domainCross = domainCross;
    }

}
