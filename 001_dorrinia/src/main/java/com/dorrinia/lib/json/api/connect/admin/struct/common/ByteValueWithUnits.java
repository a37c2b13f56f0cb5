package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * The value has meaning only together with units. Neither is checked, so either may be null on its
 * own.
 */
public class ByteValueWithUnits {
    /** Integer specifying the size value to be used together with the *units* item. **(optional)** */
    private Integer value;

    private ByteUnits units;

    public ByteValueWithUnits() {}

    public ByteValueWithUnits(Integer value, ByteUnits units)    {
        
this.value = value;
        
this.units = units;
    }

    /** Integer specifying the size value to be used together with the *units* item. **(optional)** */
    public final void setValue(Integer value){
        // A boxed Integer, so it holds at most 2147483647 in the chosen units, and null when
        // unset.
        this.value = value;
    }

    /** Integer specifying the size value to be used together with the *units* item. **(optional)** */
    public final Integer getValue(){
        return this.value;
    }

    public final void setUnits(ByteUnits units){
        this.units = units;
    }

    public final ByteUnits getUnits(){
        return this.units;
    }

    @Override
    public String toString()   {
        StringBuilder sb = new StringBuilder();
        
        sb.append("ByteValueWithUnits");
        sb.append(" [");
        sb.append("value=");
        sb.append(this.value);
        sb.append(", ");
        sb.append("units=");
        sb.append(this.units);
        sb.append("]");
        
        return sb.toString();
    }
}
