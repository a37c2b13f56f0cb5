/*
 * Carries one inbound mail delegation as a mutable bean whose setters store values as given, with
 * no checks, and whose getters return them unchanged.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.delegation;

import com.dorrinia.lib.json.api.connect.webmail.struct.principals.Principal;

/**
 * Keeps information about someone who has delegated his/her incoming emails to the current logged user
 *
 */
public class InboundDelegation {

    private Principal principal;
    /**
     * A Boolean rather than boolean, so it stays null until set, and toString then prints
     * accepted=null.
     */
    private Boolean accepted;

    public final void setPrincipal(Principal principal) {
        this.principal = principal;
    }

    public final Principal getPrincipal() {
        return principal;
    }

    public final void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    public final Boolean getAccepted() {
        return accepted;
    }

    @Override
    public String toString() {
        return "principal=" + principal + ", accepted=" + accepted;
    }
}
