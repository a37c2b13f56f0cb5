/*
 * Pairs a numeric amount with a ByteUnits unit; nothing here converts or checks the pair, so 5
 * with MegaBytes stays as those two stored values.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public class ByteValueWithUnits {
    
    /**
     * Boxed Integer: it may be null and cannot exceed Integer.MAX_VALUE.
     */
    private Integer value;
    private ByteUnits units;
    
    public ByteValueWithUnits() {
    }
    
    public ByteValueWithUnits(Integer value, ByteUnits units) {
        this.value = value;
        this.units = units;
    }   

    public final void setValue(Integer value) {
        this.value = value;
    }

    public final Integer getValue() {
        return value;
    }

    public final void setUnits(ByteUnits units) {
        this.units = units;
    }

    public final ByteUnits getUnits() {
        return units;
    }

    @Override
    public String toString() {
        return "ByteValueWithUnits [value=" + value + ", units=" + units + "]";
    } 
    
    

}
