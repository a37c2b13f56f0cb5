/*
 * Identifies one side of a conversation as local part, domain and an optional resource that can
 * change. equals and hashCode ignore case and include the resource. equalsWithoutResource drops
 * the resource and comes in two forms: case-insensitive against a JID and exact against another
 * ConversationJID. Every accessor is synchronized, because updateSenderResource can change the
 * resource while other threads read it.
 */
package com.dorrinia.im.tigase.bridge.conversation;

import com.dorrinia.im.external.IMContactID;

import tigase.xmpp.JID;

/**
 * Class for conversation identification.
 * Operations:<br>
 * - toJID<br>
 * - toString<br>
 * - hashCode<br>
 * - equals<br>
 * - equalsWithoutResource<br>
 * - compareTo<br>
 */
public class ConversationJID {
    /**
     * Both parts are required; the resource starts as null.
     */
    public ConversationJID(String local, String domain) {
        if (local == null || domain == null) throw new NullPointerException("Local and domain parts must be non-null value!");
        this.local = local;
        this.domain = domain;
    }

    /**
     * Takes the local part, domain and resource from the JID; only a null local part is rejected.
     */
    public ConversationJID(JID jid) {
        if(jid.getLocalpart() == null) throw new NullPointerException("Local part must be non-null value!");
        this.local = jid.getLocalpart();
        this.domain = jid.getDomain();
        this.resource = jid.getResource();
    }

    /**
     * Only the contact and its user name are checked for null; the resource stays null.
     */
    public ConversationJID(IMContactID id) {
        if(id == null || id.getUserName() == null) throw new NullPointerException("Local part must be non-null value!");
        this.local = id.getUserName();
        this.domain = id.getDomain();
    }

    /**
     * Builds a JID from the current parts, including whatever resource was last set.
     */
    public synchronized JID toJID() {
        return JID.jidInstanceNS(local, domain, resource);
    }

    @Override
    public synchronized String toString() {
        return local + "@" + domain + ((resource != null) ? "/" + resource : "");
    }

    /**
     * Combines the three parts with multiplier 67, using a case-folded hash for each, so "Alice"
     * and "alice" hash alike. This keeps hashCode consistent with the case-insensitive equals.
     */
    @Override
    public synchronized int hashCode() {
        int hash = 5;
        hash = 67 * hash + caseInsensitiveHash(this.local);
        hash = 67 * hash + caseInsensitiveHash(this.domain);
        hash = 67 * hash + caseInsensitiveHash(this.resource);
        return hash;
    }

    /**
     * Like String.hashCode but over code points, with each one folded through upper and then lower
     * case. A null string gives 0, which matches a missing resource.
     */
    private static int caseInsensitiveHash(String s) {
        if (s == null) return 0;
        int h = 0;
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
            i += Character.charCount(cp);
        }
        return h;
    }

    @Override
    public synchronized boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ConversationJID other = (ConversationJID) obj;
        if (!this.local.equalsIgnoreCase(other.local)) {
            return false;
        }
        if (!this.domain.equalsIgnoreCase(other.domain)) {
            return false;
        }
        // A null resource equals only another null resource; otherwise the resources are compared
        // ignoring case.
        if (this.resource == null) {
            return other.resource == null;
        }
        return this.resource.equalsIgnoreCase(other.resource);
    }

    public synchronized boolean equalsWithoutResource(JID other) {
        if (other == null) return false;
        else return local.equalsIgnoreCase(other.getLocalpart()) && domain.equalsIgnoreCase(other.getDomain());
    }

    /**
     * Compares local and domain with exact String.equals, so case matters here;
     * ConversationManager's pair lookup relies on this form.
     */
    public synchronized boolean equalsWithoutResource(ConversationJID other) {
        if(other == null) return false;
        else return local.equals(other.getLocal()) && domain.equals(other.getDomain());
    }

    /**
     * Orders by the full string form, local@domain/resource, so a set resource takes part in the
     * ordering.
     */
    public synchronized int compareTo(ConversationJID other) {
        return this.toString().compareTo(other.toString());
    }

    public synchronized String getResource() {
        return resource;
    }

    public synchronized void setResource(String resource) {
        // The timestamp comes from System.nanoTime, so it can only be compared with other values
        // from that clock. Clearing the resource leaves the timestamp unchanged.
        if (resource != null) lastetResourceUsedTime = System.nanoTime();
        this.resource = resource;
    }

    public synchronized String getLocal() {
        return local;
    }

    public synchronized String getDomain() {
        return domain;
    }

    public long getLastetResourceUsedTime() {
        return lastetResourceUsedTime;
    }

    private final String local;
    private final String domain;
    private String resource = null;
    /**
     * Zero until a non-null resource is first set.
     */
    long lastetResourceUsedTime = 0;
}
