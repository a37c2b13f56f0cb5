/*
 * Pairs an enabled flag with an Integer value; nothing ties them, so a value may be set while
 * enabled is false or null.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public class OptionalLong {
    
    private Boolean enabled;
    /**
     * Boxed Integer, so its range is that of int, -2147483648 to 2147483647.
     */
    private Integer value;
    
    public OptionalLong() {
    }
    
    public OptionalLong(Boolean enabled, Integer value) {
        this.enabled = enabled;
        this.value = value;
    }

    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public final Boolean getEnabled() {
        return enabled;
    }

    public final void setValue(Integer value) {
        this.value = value;
    }

    public final Integer getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "OptionalLong [enabled=" + enabled + ", value=" + value + "]";
    }
    
    

}
