/*
 * Lists the six principal kinds a Principal's type field can hold.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.principals;

public enum PrincipalType
{
    ptUser, ptResource, ptGroup, ptDomain, ptAnonymous, ptAuthUser
}
