package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.OptionalEntity;
import com.dorrinia.lib.json.api.connect.admin.struct.common.OptionalString;

/**
 * Mutable holder with no equals or hashCode override, so two instances with equal fields are still
 * unequal and hash by identity. Every field is a reference type and stays null after the no-arg
 * constructor.
 */
public class SecurityPolicyOptions {
    private SecurityPolicyMode mode;
    private OptionalEntity authenticationExceptionGroup;
    private OptionalEntity encryptionExceptionGroup;
    private OptionalString[] authenticationMethods;
    private Boolean allowNtlmForKerberosUsers;
    private Boolean enableLockout;
    /**
     * Integer, not int, so an unset value is null; unboxing it into int throws
     * NullPointerException.
     */
    private Integer failedLoginsToLock;
    private Integer minutesToUnlock;
    private AntiHammeringOptions antiHammering;

    /* constructors */
    public SecurityPolicyOptions() {

    }

    /**
     * Neighbouring parameters share types: the two OptionalEntity groups, then Boolean, Boolean
     * and Integer, Integer. A swapped pair compiles without error, so match the order of the
     * fields.
     */
    public SecurityPolicyOptions(SecurityPolicyMode mode, OptionalEntity authenticationExceptionGroup, 
                OptionalEntity encryptionExceptionGroup, OptionalString[] authenticationMethods,
                Boolean allowNtlmForKerberosUsers, Boolean enableLockout, Integer failedLoginsToLock,
                Integer minutesToUnlock, AntiHammeringOptions antiHammering) {

        this.mode = mode;
        this.authenticationExceptionGroup = authenticationExceptionGroup;
        this.encryptionExceptionGroup = encryptionExceptionGroup;
        // The array is kept as passed, not copied; later writes to its elements by the caller show
        // up here.
        this.authenticationMethods = authenticationMethods;
        this.allowNtlmForKerberosUsers = allowNtlmForKerberosUsers;
        this.enableLockout = enableLockout;
        this.failedLoginsToLock = failedLoginsToLock;
        this.minutesToUnlock = minutesToUnlock;
        this.antiHammering = antiHammering;
    }

    /* 
     * Sets mode to newValue
     * @param newValue - new value of mode.
     */
    public final void setMode(SecurityPolicyMode newValue) {
        this.mode = newValue;
    }
    /* 
     * Gets mode
     * @return mode.
     */
    public final SecurityPolicyMode getMode() {
        return this.mode;
    }

    /* 
     * Sets authenticationExceptionGroup to newValue
     * @param newValue - new value of authenticationExceptionGroup.
     */
    public final void setAuthenticationExceptionGroup(OptionalEntity newValue) {
        this.authenticationExceptionGroup = newValue;
    }
    /* 
     * Gets authenticationExceptionGroup
     * @return authenticationExceptionGroup.
     */
    public final OptionalEntity getAuthenticationExceptionGroup() {
        return this.authenticationExceptionGroup;
    }

    /* 
     * Sets encryptionExceptionGroup to newValue
     * @param newValue - new value of encryptionExceptionGroup.
     */
    public final void setEncryptionExceptionGroup(OptionalEntity newValue) {
        this.encryptionExceptionGroup = newValue;
    }
    /* 
     * Gets encryptionExceptionGroup
     * @return encryptionExceptionGroup.
     */
    public final OptionalEntity getEncryptionExceptionGroup() {
        return this.encryptionExceptionGroup;
    }

    /* 
     * Sets authenticationMethods to newValue
     * @param newValue - new value of authenticationMethods.
     */
    public final void setAuthenticationMethods(OptionalString[] newValue) {
        this.authenticationMethods = newValue;
    }
    /* 
     * Gets authenticationMethods
     * @return authenticationMethods.
     */
    public final OptionalString[] getAuthenticationMethods() {
        // Returns the stored array itself, so a caller writing into it changes this object.
        return this.authenticationMethods;
    }

    /* 
     * Sets allowNtlmForKerberosUsers to newValue
     * @param newValue - new value of allowNtlmForKerberosUsers.
     */
    public final void setAllowNtlmForKerberosUsers(Boolean newValue) {
        this.allowNtlmForKerberosUsers = newValue;
    }
    /* 
     * Gets allowNtlmForKerberosUsers
     * @return allowNtlmForKerberosUsers.
     */
    public final Boolean getAllowNtlmForKerberosUsers() {
        return this.allowNtlmForKerberosUsers;
    }

    /* 
     * Sets enableLockout to newValue
     * @param newValue - new value of enableLockout.
     */
    public final void setEnableLockout(Boolean newValue) {
        this.enableLockout = newValue;
    }
    /* 
     * Gets enableLockout
     * @return enableLockout.
     */
    public final Boolean getEnableLockout() {
        return this.enableLockout;
    }

    /* 
     * Sets failedLoginsToLock to newValue
     * @param newValue - new value of failedLoginsToLock.
     */
    public final void setFailedLoginsToLock(Integer newValue) {
        // No range check is made here; zero, a negative number or null is stored as passed.
        this.failedLoginsToLock = newValue;
    }
    /* 
     * Gets failedLoginsToLock
     * @return failedLoginsToLock.
     */
    public final Integer getFailedLoginsToLock() {
        return this.failedLoginsToLock;
    }

    /* 
     * Sets minutesToUnlock to newValue
     * @param newValue - new value of minutesToUnlock.
     */
    public final void setMinutesToUnlock(Integer newValue) {
        this.minutesToUnlock = newValue;
    }
    /* 
     * Gets minutesToUnlock
     * @return minutesToUnlock.
     */
    public final Integer getMinutesToUnlock() {
        return this.minutesToUnlock;
    }

    /* 
     * Sets antiHammering to newValue
     * @param newValue - new value of antiHammering.
     */
    public final void setAntiHammering(AntiHammeringOptions newValue) {
        this.antiHammering = newValue;
    }
    /* 
     * Gets antiHammering
     * @return antiHammering.
     */
    public final AntiHammeringOptions getAntiHammering() {
        return this.antiHammering;
    }

    /**
     * Nested objects print through their own toString. The array field prints as its type and
     * identity hash, not its elements.
     */
    @Override
    public String toString() {
        return "SecurityPolicyOptions [mode=" + mode + ", authenticationExceptionGroup=" + authenticationExceptionGroup 
                + ", encryptionExceptionGroup=" + encryptionExceptionGroup + ", authenticationMethods=" + authenticationMethods
                + ", allowNtlmForKerberosUsers=" + allowNtlmForKerberosUsers + ", enableLockout=" + enableLockout
                + ", failedLoginsToLock=" + failedLoginsToLock + ", minutesToUnlock=" + minutesToUnlock 
                + ", antiHammering=" + antiHammering + "]";
    }

    
}
