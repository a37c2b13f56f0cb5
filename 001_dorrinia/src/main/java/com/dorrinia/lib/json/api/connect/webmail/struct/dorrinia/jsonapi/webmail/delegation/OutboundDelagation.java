package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.delegation;

import com.dorrinia.lib.json.api.connect.webmail.struct.principals.Principal;

/**
 * <p>Structure represents outbound delegation - you delegated your mailbox to access by another user.</p>
 */
public class OutboundDelagation {
    private Principal principal;
    /**
     * Boxed, so null means unset rather than false. Unboxing a null value throws
     * NullPointerException.
     */
    private Boolean isInboxRW;

    public OutboundDelagation() {
    }

    /**
     * Both values are stored as given, with no null checks.
     */
    public OutboundDelagation(Principal principal, Boolean isInboxRW) {
        this.principal = principal;
        this.isInboxRW = isInboxRW;
    }

    /**
     * <p>Sets delegate's principal.</p>
     */
    public final void setPrincipal(Principal principal) {
        this.principal = principal;
    }

    /**
     * <p>Gets delegate's principal.</p>
     */
    public final Principal getPrincipal() {
        return principal;
    }

    /**
     * <p>Sets true if delegate has RW access to the Inbox.</p>
     */
    public final void setIsInboxRW(Boolean isInboxRW) {
        this.isInboxRW = isInboxRW;
    }

    /**
     * <p>Gets true if delegate has RW access to the Inbox.</p>
     */
    public final Boolean getIsInboxRW() {
        return isInboxRW;
    }

    /**
     * principal prints through its own toString.
     */
    @Override
    public String toString() {
        return "OutboundDelagation [principal=" + principal + ", isInboxRW=" + isInboxRW + "]";
    }
}
