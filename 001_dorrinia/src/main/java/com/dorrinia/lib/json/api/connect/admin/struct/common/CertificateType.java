/*
 * Names certificate kinds: active, inactive, pending requests, authorities of three origins, and
 * server certificates.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.common;

public enum CertificateType
{
    ActiveCertificate,
    InactiveCertificate,
    CertificateRequest,
    Authority,
    LocalAuthority,
    BuiltInAuthority,
    ServerCertificate,
}
