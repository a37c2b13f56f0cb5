/*
 * Defines two SMTP authentication constants; name() returns each identifier exactly as spelled.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum SmtpAuthentication {
    Auth,
    Pop3Based
}
