package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Pairs an isActive flag with a ByteValueWithUnits limit. The flag and the limit are set
 * separately, so a limit can be held while the flag is false or null.
 */
public class SizeLimit {
    private Boolean isActive;
    private ByteValueWithUnits limit;

    public final void setIsActive(
        final Boolean isActive
    ) {
        this.isActive = isActive;
    }

    public final Boolean getIsActive() {
        return this.isActive;
    }

    public final void setLimit(
        final ByteValueWithUnits limit
    ) {
        this.limit = limit;
    }

    public final ByteValueWithUnits getLimit() {
        return this.limit;
    }

    @Override
    public String toString() {
        // Prints the nested limit through its own toString: for example, active with 10 MegaBytes
        // gives isActive=true, limit=value=10, units=MegaBytes.
        return "isActive=" + this.isActive + ", limit=" + this.limit;
    }
}
