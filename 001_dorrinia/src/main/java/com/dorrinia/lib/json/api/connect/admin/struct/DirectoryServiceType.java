/*
 * Five constants naming kinds of directory service, from Active Directory to custom LDAP.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum DirectoryServiceType {
	WindowsActiveDirectory,
	AppleDirectoryKerberos,
	AppleDirectoryPassword,
	DorriniaDirectory,
	CustomLDAP
}
