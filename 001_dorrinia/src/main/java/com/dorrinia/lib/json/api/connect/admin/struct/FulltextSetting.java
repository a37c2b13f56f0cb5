/*
 * Holds a Boolean enabled flag and a path string as a mutable pair, read and replaced through
 * final accessors and printed by toString.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class FulltextSetting {
    private Boolean enabled;
    /**
     * The path is stored as given, without checks, so it may be null or empty.
     */
    private String path;

    public FulltextSetting() {
    }

    public FulltextSetting(Boolean enabled, String path) {
        this.enabled = enabled;
        this.path = path;
    }

    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public final Boolean getEnabled() {
        return enabled;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }

    public String toString() {
        String result = "FulltextSetting";
        result += " [enabled=" + enabled;
        result += ", path=" + path;
        result += "]";
        return result;
    }
}
