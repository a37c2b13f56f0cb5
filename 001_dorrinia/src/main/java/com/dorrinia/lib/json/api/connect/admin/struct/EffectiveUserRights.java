/*
 * Carries a user id paired with a Boolean flag as a plain mutable holder: either constructor fills
 * the two fields, the final setters and getters read and replace them, and toString renders both.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class EffectiveUserRights {
    private String userId;
    /**
     * Boxed Boolean, so null stands for not set, and unboxing a null getter result throws
     * NullPointerException.
     */
    private Boolean hasDomainRestriction;

    public EffectiveUserRights() {
    }

    public EffectiveUserRights(String userId, Boolean hasDomainRestriction) {
        this.userId = userId;
        this.hasDomainRestriction = hasDomainRestriction;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setHasDomainRestriction(Boolean hasDomainRestriction) {
        this.hasDomainRestriction = hasDomainRestriction;
    }

    public final Boolean getHasDomainRestriction() {
        return hasDomainRestriction;
    }

    public String toString() {
        String result = "EffectiveUserRights";
        result += " [userId=" + userId;
        result += ", hasDomainRestriction=" + hasDomainRestriction;
        result += "]";
        return result;
    }
}
