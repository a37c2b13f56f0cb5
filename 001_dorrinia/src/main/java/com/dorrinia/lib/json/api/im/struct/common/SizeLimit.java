/*
 * Couples an isActive flag with a ByteValueWithUnits limit, so a limit such as 10 GigaBytes can be
 * kept while the flag is off.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public class SizeLimit {
    
    /**
     * Boolean, so it has three states: true, false, or null until set.
     */
    private Boolean isActive;
    private ByteValueWithUnits limit;
    
    public SizeLimit() {
    }
    
    public SizeLimit(Boolean isActive, ByteValueWithUnits limit) {
        this.isActive = isActive;
        this.limit = limit;
    }

    public final void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public final Boolean getIsActive() {
        return isActive;
    }

    public final void setLimit(ByteValueWithUnits limit) {
        this.limit = limit;
    }

    public final ByteValueWithUnits getLimit() {
        return limit;
    }

    @Override
    public String toString() {
        return "SizeLimit [isActive=" + isActive + ", limit=" + limit + "]";
    }
       

}
