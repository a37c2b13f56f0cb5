package com.dorrinia.im.external;

/**
 * Object representing user identification in the form
 * <i>username</i>@<i>domain</i>.
 *
 */
public class IMContactID {
    private final String userName;
    private final String domain;

    /**
     *
     * @param id id of the form username@domain
     */
    public IMContactID(String id) throws IllegalArgumentException {
        // split drops trailing empty strings, so "user@" gives one part and "a@b@c" gives three;
        // both are rejected. "@host" gives ["", "host"] and is accepted with an empty user name.
        String[] idParts = id.split("@");
        if (idParts == null || idParts.length != 2) {
            throw new IllegalArgumentException("Invalid contact id " + id);
        }

        this.userName = idParts[0];
        this.domain = idParts[1];
    }

    /**
     * No validation here; either part may be null or contain '@'.
     */
    public IMContactID(String userName, String domain) {
        this.userName = userName;
        this.domain = domain;
    }

    /**
     *
     * @return name of the user (<i>username</i> part of the <i>username</i>@<i>domain</i>)
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 
     * @return name of the domain (<i>domain</i> part of the <i>username</i>@<i>domain</i>)
     */
    public String getDomain() {
        return domain;
    }

    /**
     *
     * @return full name of the contact (<i>username</i>@<i>domain</i>)
     */
    public String getFullName() {
        return userName + '@' + domain;
    }

    /**
     * Contacts are compared ignoring case, as on the IM backend side.
     * 
     * @return {@code true} if the given object represents IMContactId equivalent to this instance, {@code false} otherwise
     */
    @Override
    public boolean equals(Object o) {
        if ((o == null) || !(o instanceof IMContactID)) {
            return false;
        }
        IMContactID other = (IMContactID) o;
        // Both parts compare ignoring case, so "User@Host" equals "user@host".
        return other.getUserName().equalsIgnoreCase(userName) && other.getDomain().equalsIgnoreCase(domain);
    }

    @Override
    public int hashCode() {
        return 31 * caseInsensitiveHash(userName) + caseInsensitiveHash(domain);
    }

    private static int caseInsensitiveHash(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }

    @Override
    public String toString() {
        return getFullName();
    }

}
