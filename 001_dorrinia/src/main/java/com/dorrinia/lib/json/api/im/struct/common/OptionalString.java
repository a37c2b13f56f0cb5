/*
 * String counterpart of OptionalLong: an enabled flag beside a value, each set independently, so
 * either may be null.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public class OptionalString {
    
    private Boolean enabled;
    private String value;
    
    /**
     * Leaves both fields null; getEnabled then returns null, not false.
     */
    public OptionalString() {
    }

    public OptionalString(Boolean enabled, String value) {
        this.enabled = enabled;
        this.value = value;
    }

    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public final Boolean getEnabled() {
        return enabled;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
  
    @Override
    public String toString() {
        // Shows null for each unset field.
        return "OptionalString [enabled=" + enabled + ", value=" + value + "]";
    }
    
    
}
