/*
 * Holds one account as an immutable record whose identity is the login and domain pair. equals and
 * hashCode compare only those two fields, so two records differing in name, email or flags still
 * match in sets and maps. The primary email is built once, in the constructor.
 */
package com.dorrinia.im.bean;

/**
 * Represents a user account.
 */
public class User {

    private final String login;
    private final String domain;
    private final String fullName;
    private final String primaryEmail;
    private final boolean enabled;
    private final boolean visible;
    private final boolean allowedSendOutside;

    public User(String login, String domain, String fullName, boolean enabled, boolean visible, boolean allowedSendOutside) {
        this.login = login;
        this.domain = domain;
        primaryEmail = login + "@" + domain;
        this.fullName = fullName;
        this.enabled = enabled;
        this.visible = visible;
        this.allowedSendOutside = allowedSendOutside;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getDomain() {
        return domain;
    }

    public String getLogin() {
        return login;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isAllowedSendOutside() {
        return allowedSendOutside;
    }

    @Override
    public String toString() {
        // allowedSendOutside and primaryEmail are left out of this text.
        return "User [" + login + '@' + domain + ':' + fullName + ':' + enabled + ':' + visible + ']';
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Comparing exact classes means a subclass instance never equals a plain User.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final User other = (User) obj;
        if ((this.domain == null) ? (other.domain != null) : !this.domain.equals(other.domain)) {
            return false;
        }
        if ((this.login == null) ? (other.login != null) : !this.login.equals(other.login)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // Computed as 37 * 3 plus the domain hash, then times 37 plus the login hash; a null field
        // adds 0.
        hash = 37 * hash + (this.domain != null ? this.domain.hashCode() : 0);
        hash = 37 * hash + (this.login != null ? this.login.hashCode() : 0);
        return hash;
    }
}
