package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.delegation;

import com.dorrinia.lib.json.api.connect.webmail.struct.principals.Principal;

/**
 * Keeps information about a user or a group to whom the current logged user has delegated their emails
 *
 */
public class OutboundDelagation {

    private Principal principal;
    /**
     * A boxed Boolean, so null stays distinct from false. Unboxing an unset value in a condition
     * throws NullPointerException.
     */
    private Boolean isInboxRW;

    public final void setPrincipal(Principal principal) {
        this.principal = principal;
    }

    public final Principal getPrincipal() {
        return principal;
    }

    public final void setIsInboxRW(Boolean isInboxRW) {
        this.isInboxRW = isInboxRW;
    }

    public final Boolean getIsInboxRW() {
        return isInboxRW;
    }

    @Override
    public String toString() {
        return "principal=" + principal + ", isInboxRW=" + isInboxRW;
    }
}
