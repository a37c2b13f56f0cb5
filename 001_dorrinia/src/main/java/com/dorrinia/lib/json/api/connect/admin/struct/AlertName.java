package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * name() and toString() return the constant names, so renaming one changes that text. Reordering
 * changes ordinal().
 */
public enum  AlertName {
    LicenseExpired, // Connect & Collaboration - commercial product licence expired.
    LicenseInvalidMinVersion, // Connect & Collaboration - commercial product licence updates expired
    LicenseInvalidEdition, // Connect & Collaboration - licence of different edition
    LicenseInvalidUser, // Connect & Collaboration - different user licence
    LicenseInvalidDomain, // Connect & Collaboration - different domain licence
    LicenseInvalidOS, // Connect & Collaboration - different operation system
    LicenseCheckForwardingEnabled, // Used for Trialware only: warning alert before replacing trial to full
    LicenseTooManyUsers, // Connect & Collaboration - more users than allowed by the current license
    StorageSpaceLow, // Insufficient space on the storage volume (for message store and indicies files)
    SubscriptionExpired, // Connect & Collaboration Appliance subscription expired.
    SubscriptionSoonExpire, // Connect & Collaboration Appliance subscription will soon expire.
    LicenseSoonExpire, // Connect & Collaboration - commercial product licence will soon expire.
    CoredumpFound, // Connect & Collaboration Appliance has coredump
    MacOSServicesKeepsPorts, // Connect & Collaboration - MacOS system will block some ports
    RemoteUpgradeFailed, // Remote upgrade failed
    /**
     * Appending a constant after this one keeps the ordinal() of every existing constant
     * unchanged.
     */
    RemoteUpgradeSucceeded // Remote upgrade succeeded
}
