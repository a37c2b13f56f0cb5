/*
 * Six principal kinds, from authenticated domain or user to anyone or none.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum PrincipalType {

    AuthDomainPrincipal,
    AuthUserPrincipal,
    AnyonePrincipal,
    UserPrincipal,
    GroupPrincipal,
    NonePrincipal,
}
