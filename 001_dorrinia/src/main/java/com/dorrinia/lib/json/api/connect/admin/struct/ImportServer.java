/*
 * Gathers the connection details for a remote directory server to import from, including
 * credentials, an LDAP filter string and a secure-connection flag. Every field is set through the
 * seven-argument constructor or a final setter and read through a final getter. No method connects
 * to the server, validates the address or checks that the filter is well formed.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class ImportServer {
	
	private ServerDirectoryType directoryType;
	private String remoteDomainName;
	private String address;
	private String loginName;
	private String password;
	/**
	 * Kept as raw text, so LDAP filter syntax is interpreted only by whatever later uses it, and
	 * errors surface there rather than when the value is set.
	 */
	private String ldapFilter;
	private Boolean isSecureConnection;
	
	public ImportServer() {
	}

	/**
	 * Five of the seven parameters are strings in a fixed order (remote domain, address, login,
	 * password, filter), so a transposed pair compiles silently. Arguments are stored without
	 * checks.
	 */
	public ImportServer(ServerDirectoryType directoryType, String remoteDomainName, String address,
			String loginName, String password, String ldapFilter, Boolean isSecureConnection) {
		this.directoryType = directoryType;
		this.remoteDomainName = remoteDomainName;
		this.address = address;
		this.loginName = loginName;
		this.password = password;
		this.ldapFilter = ldapFilter;
		this.isSecureConnection = isSecureConnection;
	}

	public final void setDirectoryType(ServerDirectoryType directoryType) {
		this.directoryType = directoryType;
	}

	public final ServerDirectoryType getDirectoryType() {
		return directoryType;
	}

	public final void setRemoteDomainName(String remoteDomainName) {
		this.remoteDomainName = remoteDomainName;
	}

	public final String getRemoteDomainName() {
		return remoteDomainName;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getAddress() {
		return address;
	}

	public final void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public final String getLoginName() {
		return loginName;
	}

	public final void setPassword(String password) {
		this.password = password;
	}

	public final String getPassword() {
		return password;
	}

	public final void setLdapFilter(String ldapFilter) {
		this.ldapFilter = ldapFilter;
	}

	public final String getLdapFilter() {
		return ldapFilter;
	}

	public final void setIsSecureConnection(Boolean isSecureConnection) {
		this.isSecureConnection = isSecureConnection;
	}

	public final Boolean getIsSecureConnection() {
		return isSecureConnection;
	}

	@Override
	public String toString() {
		return "ImportServer [directoryType=" + directoryType + ", remoteDomainName=" + remoteDomainName +
				", address=" + address + ", loginName=" + loginName + ", password=" + password +
				", ldapFilter=" + ldapFilter + ", isSecureConnection=" + isSecureConnection + "]";
	}
	
}
