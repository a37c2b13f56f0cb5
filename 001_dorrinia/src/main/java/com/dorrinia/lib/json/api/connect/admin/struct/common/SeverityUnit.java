/*
 * Eight severity constants declared from Emergency, ordinal 0, down to Debug, ordinal 7.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * SeverityUnit
 *
 */
public enum SeverityUnit {

    SeverityEmergency,
    SeverityAlert,
    SeverityCritical,
    SeverityError,
    SeverityWarning,
    SeverityNotice,
    SeverityInformational,
    SeverityDebug

}
