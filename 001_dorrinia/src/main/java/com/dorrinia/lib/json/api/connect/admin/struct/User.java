package com.dorrinia.lib.json.api.connect.admin.struct;

public class User {

    private String loginName;
    private String fullName;
    private Boolean isEnabled;
    private Boolean publishInGal;
    private Boolean hasDomainRestriction;

    public User() {
    }

    public User(String loginName, String fullName, Boolean isEnabled, Boolean publishInGal, Boolean hasDomainRestriction) {
        this.loginName = loginName;
        this.fullName = fullName;
        this.isEnabled = isEnabled;
        this.publishInGal = publishInGal;
        this.hasDomainRestriction = hasDomainRestriction;
    }

    public final void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public final String getLoginName() {
        return this.loginName;
    }

    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final Boolean getIsEnabled() {
        return this.isEnabled;
    }

    public final void setPublishInGal(Boolean publishInGal) {
        this.publishInGal = publishInGal;
    }

    public final Boolean getPublishInGal() {
        return this.publishInGal;
    }

    public final void setHasDomainRestriction(Boolean hasDomainRestriction) {
        this.hasDomainRestriction = hasDomainRestriction;
    }

    public final Boolean getHasDomainRestriction() {
        return this.hasDomainRestriction;
    }

    @Override
    public String toString() {
        return "User [loginName=" + loginName + ", fullName=" + fullName + ", isEnabled=" + isEnabled + ", publishInGal=" + publishInGal + ", hasDomainRestriction=" + hasDomainRestriction + "]";
    }
}
