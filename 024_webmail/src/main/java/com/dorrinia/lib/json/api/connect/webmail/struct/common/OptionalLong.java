package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Pairs a Boolean enabled flag with an Integer value. The two are set independently, so a value
 * may be present while enabled is false or null, and a reader has to check the flag before using
 * the value.
 */
public class OptionalLong {
    private Boolean enabled;
    private Integer value;

    public final void setEnabled(
        final Boolean enabled
    ) {
        this.enabled = enabled;
    }

    public final Boolean getEnabled() {
        return this.enabled;
    }

    public final void setValue(
        final Integer value
    ) {
        this.value = value;
    }

    public final Integer getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "enabled=" + this.enabled + ", value=" + this.value;
    }
}
