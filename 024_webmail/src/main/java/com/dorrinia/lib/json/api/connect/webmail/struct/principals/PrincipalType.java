/*
 * Five principal kinds; renaming a constant changes its name() string.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.principals;

public enum PrincipalType {
	ptUser,
	ptGroup,
	ptDomain,
	ptAnonymous,
	ptAuthUser
}
