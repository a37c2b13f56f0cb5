package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Pairs an Integer count with a ByteUnits unit and keeps the count unscaled, so 5 with MegaBytes
 * stays 5. No conversion to bytes happens here, and SizeLimit uses this class as its limit.
 */
public class ByteValueWithUnits {
    private Integer value;
    private ByteUnits units;

    public final void setValue(
        final Integer value
    ) {
        this.value = value;
    }

    public final Integer getValue() {
        return this.value;
    }

    public final void setUnits(
        final ByteUnits units
    ) {
        this.units = units;
    }

    public final ByteUnits getUnits() {
        return this.units;
    }

    @Override
    public String toString() {
        return "value=" + this.value + ", units=" + this.units;
    }
}
