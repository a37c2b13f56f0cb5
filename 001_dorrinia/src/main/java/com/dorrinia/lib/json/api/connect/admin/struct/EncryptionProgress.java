/*
 * Holds two Integers, current and total, as a mutable pair that the final accessors read and
 * replace and toString prints.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class EncryptionProgress {
    /**
     * Both fields start null after the no-argument constructor, and unboxing a null one throws
     * NullPointerException.
     */
    private Integer current;
    private Integer total;

    public EncryptionProgress() {
    }

    public EncryptionProgress(Integer current, Integer total) {
        this.current = current;
        this.total = total;
    }

    public final void setCurrent(Integer current) {
        this.current = current;
    }

    public final Integer getCurrent() {
        return current;
    }

    public final void setTotal(Integer total) {
        this.total = total;
    }

    public final Integer getTotal() {
        return total;
    }

    public String toString() {
        String result = "EncryptionProgress";
        result += " [current=" + current;
        result += ", total=" + total;
        result += "]";
        return result;
    }
}
