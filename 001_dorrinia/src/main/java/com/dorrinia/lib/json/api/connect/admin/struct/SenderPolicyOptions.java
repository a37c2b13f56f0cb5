package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.OptionalEntity;

public class SenderPolicyOptions {
    private Boolean authenticationRequired;
    private Boolean antiSpoofingEnabled;
    /**
     * The field name starts with two capitals. JavaBeans decapitalization leaves such a name
     * unchanged, so getIPWhiteList and setIPWhiteList map to the property IPWhiteList, matching
     * the field; renaming either side breaks that match.
     */
    private OptionalEntity IPWhiteList;

    /* constructors */
    public SenderPolicyOptions() {

    }
    
    /**
     * Both Boolean parameters can be swapped without a compile error; keep the field order.
     */
    public SenderPolicyOptions(Boolean authenticationRequired, Boolean antiSpoofingEnabled, OptionalEntity IPWhiteList) {

        this.authenticationRequired = authenticationRequired;
        this.antiSpoofingEnabled = antiSpoofingEnabled;
        this.IPWhiteList = IPWhiteList;
    }

    /* 
     * Sets authenticationRequired to newValue
     * @param newValue - new value of authenticationRequired.
     */
    public final void setAuthenticationRequired(Boolean newValue) {
        this.authenticationRequired = newValue;
    }
    /* 
     * Gets authenticationRequired
     * @return authenticationRequired.
     */
    public final Boolean getAuthenticationRequired() {
        return this.authenticationRequired;
    }

    /* 
     * Sets antiSpoofingEnabled to newValue
     * @param newValue - new value of antiSpoofingEnabled.
     */
    public final void setAntiSpoofingEnabled(Boolean newValue) {
        this.antiSpoofingEnabled = newValue;
    }
    /* 
     * Gets antiSpoofingEnabled
     * @return antiSpoofingEnabled.
     */
    public final Boolean getAntiSpoofingEnabled() {
        return this.antiSpoofingEnabled;
    }

    /* 
     * Sets IPWhiteList to newValue
     * @param newValue - new value of IPWhiteList.
     */
    public final void setIPWhiteList(OptionalEntity newValue) {
        this.IPWhiteList = newValue;
    }
    /* 
     * Gets IPWhiteList
     * @return IPWhiteList.
     */
    public final OptionalEntity getIPWhiteList() {
        return this.IPWhiteList;
    }

    /**
     * Unset fields print as "null".
     */
    @Override
    public String toString() {
        return "SenderPolicyOptions [authenticationRequired=" + authenticationRequired + ", antiSpoofingEnabled=" + antiSpoofingEnabled
                + ", IPWhiteList=" + IPWhiteList + "]";
    }

    
    
}
