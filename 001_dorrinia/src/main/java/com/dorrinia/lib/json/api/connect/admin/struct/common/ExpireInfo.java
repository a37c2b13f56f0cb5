/*
 * Mutable holder for four nullable expiration fields, filled through the constructor or the
 * setters and read back through the getters, with toString for a readable dump; nothing checks
 * that the fields agree with one another.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.common;

public class ExpireInfo {
    /** Expiration type. **(optional)** */
    private ExpireType type;

    /**
     * Boxed Boolean, so null (not set) is distinct from false.
     */
    private Boolean isUnlimited;

    /** Remaining time in days. **(optional)** */
    private Integer remainingDays;

    /** The expiration date. **(optional)** */
    private Integer date;

    public ExpireInfo() {}

    /**
     * Stores each argument as given, nulls included, without validation.
     */
    public ExpireInfo(ExpireType type, Boolean isUnlimited, Integer remainingDays, Integer date)    {
        
this.type = type;
        
this.isUnlimited = isUnlimited;
        
this.remainingDays = remainingDays;
        
this.date = date;
    }

    /** Expiration type. **(optional)** */
    public final void setType(ExpireType type){
        this.type = type;
    }

    /** Expiration type. **(optional)** */
    public final ExpireType getType(){
        return this.type;
    }

    public final void setIsUnlimited(Boolean isUnlimited){
        this.isUnlimited = isUnlimited;
    }

    /**
     * May return null; unboxing into a primitive boolean would then throw NullPointerException.
     */
    public final Boolean getIsUnlimited(){
        return this.isUnlimited;
    }

    /** Remaining time in days. **(optional)** */
    public final void setRemainingDays(Integer remainingDays){
        this.remainingDays = remainingDays;
    }

    /** Remaining time in days. **(optional)** */
    public final Integer getRemainingDays(){
        return this.remainingDays;
    }

    /** The expiration date. **(optional)** */
    public final void setDate(Integer date){
        this.date = date;
    }

    /** The expiration date. **(optional)** */
    public final Integer getDate(){
        return this.date;
    }

    @Override
    public String toString()   {
        // Null fields print as "null", so new ExpireInfo() yields "ExpireInfo [type=null,
        // isUnlimited=null, remainingDays=null, date=null]".
        StringBuilder sb = new StringBuilder();
        
        sb.append("ExpireInfo");
        sb.append(" [");
        sb.append("type=");
        sb.append(this.type);
        sb.append(", ");
        sb.append("isUnlimited=");
        sb.append(this.isUnlimited);
        sb.append(", ");
        sb.append("remainingDays=");
        sb.append(this.remainingDays);
        sb.append(", ");
        sb.append("date=");
        sb.append(this.date);
        sb.append("]");
        
        return sb.toString();
    }
}
