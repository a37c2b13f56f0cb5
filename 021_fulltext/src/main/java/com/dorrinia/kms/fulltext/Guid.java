/*
 * Wraps an identifier string. Empty input is stored as null, and equality and hashing are based on
 * that string.
 */
package com.dorrinia.kms.fulltext;

import com.dorrinia.kms.fulltext.shared.Is;

class Guid {
    
    /**
     * Returns the text after the last '/' if there is one, otherwise after the last backslash. For
     * example, "a/b\\c" yields "b\\c", because '/' is checked first.
     */
    static String getItemId(String guid) {
        if(guid.contains("/"))
            return guid.substring(guid.lastIndexOf('/') + 1);
        if(guid.contains("\\"))
            return guid.substring(guid.lastIndexOf('\\') + 1);
        return guid;
    }
    
    private final String guid;

    /**
     * Any value Is.empty accepts is stored as null, so empty() is true for it.
     */
    Guid(String guid) {
        if (Is.empty(guid))
            this.guid = null;
        else
            this.guid = guid;
    }

    public String getGuid() {
        return guid;
    }

    public boolean empty() {
        return guid == null;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 97 * hash + (this.guid != null ? this.guid.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The classes must match exactly, so a FolderGuid never equals a plain Guid with the same
        // text.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Guid other = (Guid) obj;
        if ((this.guid == null) ? (other.guid != null) : !this.guid.equals(other.guid)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return guid;
    }
}
