/*
 * Keeps two strings, transientFailures and permanentFailures, in a mutable holder with final
 * accessors and a toString that prints both.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class FailureAndBounce {
    /**
     * Both are plain Strings, so this object neither parses nor validates their contents; null is
     * allowed and prints as null.
     */
    private String transientFailures;
    private String permanentFailures;

    public FailureAndBounce() {
    }

    /**
     * Both parameters are Strings, so passing them in reverse order compiles.
     */
    public FailureAndBounce(String transientFailures, String permanentFailures) {
        this.transientFailures = transientFailures;
        this.permanentFailures = permanentFailures;
    }

    public final void setTransientFailures(String transientFailures) {
        this.transientFailures = transientFailures;
    }

    public final String getTransientFailures() {
        return transientFailures;
    }

    public final void setPermanentFailures(String permanentFailures) {
        this.permanentFailures = permanentFailures;
    }

    public final String getPermanentFailures() {
        return permanentFailures;
    }

    public String toString() {
        String result = "FailureAndBounce";
        result += " [transientFailures=" + transientFailures;
        result += ", permanentFailures=" + permanentFailures;
        result += "]";
        return result;
    }
}
