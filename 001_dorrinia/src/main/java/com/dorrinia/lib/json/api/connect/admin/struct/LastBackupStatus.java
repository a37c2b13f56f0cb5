/*
 * Three constants; valueOf accepts only these exact, case-sensitive names.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum LastBackupStatus {
    backupStatusNone,
    backupStatusSuccessful,
    backupStatusFailed,
}
