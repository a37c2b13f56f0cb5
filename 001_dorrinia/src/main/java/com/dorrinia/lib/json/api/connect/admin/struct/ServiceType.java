/*
 * Defines eight service type constants; reordering them changes each constant's ordinal value.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum ServiceType {
    ServiceActiveSync,
    ServiceEWS,
    ServiceIMAP,
    ServiceKoff,
    ServicePOP3,
    ServiceWebDAV,
    ServiceWebMail,
    ServiceXMPP
}
