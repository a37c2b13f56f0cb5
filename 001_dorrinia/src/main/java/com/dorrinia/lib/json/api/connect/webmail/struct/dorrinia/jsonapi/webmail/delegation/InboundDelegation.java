package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.delegation;

import com.dorrinia.lib.json.api.connect.webmail.struct.principals.Principal;

/**
 * <p>Structure represents inbound delegation - another user gave you privilege to access his/her mailbox.</p>
 */
public class InboundDelegation {

    /**
     * The principal is stored by reference, so changes to that object show through here.
     */
    private Principal principal;
    private String mailboxId;
    /**
     * Boxed, so null means the flag was never set, which is distinct from false. Unboxing null
     * throws NullPointerException.
     */
    private Boolean accepted;

    public InboundDelegation() {
    }

    /**
     * Fields are assigned with no checks, and any of them may be null.
     */
    public InboundDelegation(Principal principal, String mailboxId, Boolean accepted) {
        this.principal = principal;
        this.mailboxId = mailboxId;
        this.accepted = accepted;
    }

    /**
     * <p>Sets delegating user's principal.</p>
     */
    public final void setPrincipal(Principal principal) {
        this.principal = principal;
    }

    /**
     * <p>Gets delegating user's principal.</p>
     */
    public final Principal getPrincipal() {
        return principal;
    }

    /**
     * <p>Sets delegating user's mailbox ID.</p>
     */
    public final void setMailboxId(String mailboxId) {
        this.mailboxId = mailboxId;
    }

    /**
     * <p>Gets delegating user's mailbox ID.</p>
     */
    public final String getMailboxId() {
        return mailboxId;
    }

    /**
     * <p>Sets true if this was already accepted by you, false if not.</p>
     */
    public final void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    /**
     * <p>Gets true if this was already accepted by you, false if not.</p>
     */
    public final Boolean getAccepted() {
        return accepted;
    }

    /**
     * principal prints through its own toString.
     */
    @Override
    public String toString() {
        return "InboundDelegation [principal=" + principal + ", mailboxId=" + mailboxId + ", accepted=" + accepted + "]";
    }
}
