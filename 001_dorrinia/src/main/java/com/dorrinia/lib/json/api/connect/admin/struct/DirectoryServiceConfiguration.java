/*
 * Carries a directory service setup as four mutable fields: service type, authentication,
 * directory name and LDAP suffix. Callers fill it through the four-argument constructor or through
 * the setters after the empty one, and read it back through the getters; toString joins all four
 * into one line.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class DirectoryServiceConfiguration {
	
	private DirectoryServiceType serviceType;
	private DirectoryAuthentication authentication;
	private String directoryName;
	/**
	 * The only field the constructor's Javadoc lets be null; nothing in this class enforces the
	 * null rules for any field.
	 */
	private String ldapSuffix;
	
	/**
	 * Leaves all four fields null until the setters are called.
	 */
	public DirectoryServiceConfiguration() {
	}

	/**
	 * @param serviceType cannot be null
	 * @param authentication cannot be null
	 * @param directoryName cannot be null
	 * @param ldapSuffix can be null
	 */
	public DirectoryServiceConfiguration(DirectoryServiceType serviceType, DirectoryAuthentication authentication,
			String directoryName, String ldapSuffix) {
		super();
		this.serviceType = serviceType;
		this.authentication = authentication;
		this.directoryName = directoryName;
		this.ldapSuffix = ldapSuffix;
	}

	public final void setServiceType(DirectoryServiceType serviceType) {
		this.serviceType = serviceType;
	}

	public final DirectoryServiceType getServiceType() {
		return serviceType;
	}

	public final void setAuthentication(DirectoryAuthentication authentication) {
		this.authentication = authentication;
	}

	public final DirectoryAuthentication getAuthentication() {
		return authentication;
	}

	public final void setDirectoryName(String directoryName) {
		this.directoryName = directoryName;
	}

	public final String getDirectoryName() {
		return directoryName;
	}

	public final void setLdapSuffix(String ldapSuffix) {
		this.ldapSuffix = ldapSuffix;
	}

	public final String getLdapSuffix() {
		return ldapSuffix;
	}

	@Override
	public String toString() {
		return "DirectoryServiceConfiguration [serviceType=" + serviceType
				+ ", authentication=" + authentication + ", directoryName="
				+ directoryName + ", ldapSuffix=" + ldapSuffix + "]";
	}
}
