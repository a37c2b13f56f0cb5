/*
 * Carries a list of presences, serialized by Jackson under the JSON key "list"; the presence
 * stores send it holding a single changed presence to each notified session.
 */
package com.dorrinia.connect.im.api.presence;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SubcribePresenceResponse {
    
    @JsonProperty("list")
    private List<Presence> list;
    
    public SubcribePresenceResponse(List<Presence> list) {
        this.list = list;
    }

    public List<Presence> getList() {
        return list;
    }
    
    public void setList(List<Presence> list) {
        this.list = list;
    }
}
