/*
 * Seven constants whose ordinal() and compareTo follow the order listed here.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum MessageStatus {
    msExecuting,
    msBackup,
    msContentFiltering,
    msAntivirusControl,
    msLocalDelivering,
    msSmtpDelivering,
    msFinishing,
}
