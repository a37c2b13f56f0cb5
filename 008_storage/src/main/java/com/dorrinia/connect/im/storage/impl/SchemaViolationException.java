/*
 * Checked SQL exception that carries the version found in the database and the version the caller
 * asked for, with both placed in the message through Version's string form.
 */
package com.dorrinia.connect.im.storage.impl;

import com.dorrinia.connect.im.storage.Version;

import java.sql.SQLException;
import java.util.Objects;

/**
 * Indicates that the version of schema in database does not match requested
 * schema by database user.
 *
 *
 */
public class SchemaViolationException extends SQLException {

    private final Version dbVersion;

    private final Version requestedVersion;

    public SchemaViolationException(Version dbVersion, Version requestedVersion) {
        // If the versions print as 1 and 2, the message reads "Database schema version 1 does not
        // match requested version 2".
        super("Database schema version " + dbVersion + " does not match requested version " + requestedVersion);
        this.dbVersion = dbVersion;
        this.requestedVersion = requestedVersion;
    }

    public Version getDbVersion() {
        return dbVersion;
    }

    public Version getRequestedVersion() {
        return requestedVersion;
    }

    @Override
    public int hashCode() {
        // Hash mixes both versions; with both null it is 17 * (17 * 5) = 1445.
        int hash = 5;
        hash = 17 * hash + Objects.hashCode(this.dbVersion);
        hash = 17 * hash + Objects.hashCode(this.requestedVersion);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality compares only the two versions, not the message or cause, so exceptions for the
        // same mismatch are equal.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SchemaViolationException other = (SchemaViolationException) obj;
        if (!Objects.equals(this.dbVersion, other.dbVersion)) {
            return false;
        }
        if (!Objects.equals(this.requestedVersion, other.requestedVersion)) {
            return false;
        }
        return true;
    }

}
