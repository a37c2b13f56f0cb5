/*
 * Immutable schema version with value equality. create(String) trims the text and splits it on
 * dots. A missing minor becomes 0 and parts after the second are ignored: "3" gives 3.0, " 2.7 "
 * gives 2.7, and "1.2.3" gives 1.2. A non-numeric part throws NumberFormatException.
 */
package com.dorrinia.connect.im.storage;

import java.util.Objects;

/**
 * Schema version "major.minor" as stored in the COMMON table
 */
public class Version {

    /**
     * No version stored, i.e. no schema
     */
    public static final Version UNDEFINED = new Version(0, 0);

    private final int major;

    private final int minor;

    public static Version create(int major, int minor) {
        return new Version(major, minor);
    }

    public static Version create(String version) {
        String[] parts = version.trim().split("\\.");
        return new Version(Integer.parseInt(parts[0]), parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
    }

    private Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    @Override
    public int hashCode() {
        return Objects.hash(major, minor);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final Version other = (Version) obj;
        return major == other.major && minor == other.minor;
    }

    @Override
    public String toString() {
        return major + "." + minor;
    }
}
