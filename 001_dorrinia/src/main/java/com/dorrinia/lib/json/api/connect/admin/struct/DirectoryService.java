/*
 * Configures a directory service link: an enabled flag, a DirectoryServiceType, a custom map file
 * name, a nested DirectoryAuthentication, primary and backup hostnames, a directory name and an
 * LDAP suffix. It only stores these values; no method connects, falls back to backupHostname or
 * reads customMapFile.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class DirectoryService {
	private Boolean isEnabled;
	private DirectoryServiceType serviceType;
	private String customMapFile;
	/**
	 * Holds the DirectoryAuthentication object by reference, so later changes made through that
	 * object's setters show up here too.
	 */
	private DirectoryAuthentication authentication;
	private String hostname;
	/**
	 * A separate String from hostname; nothing here requires it to differ from hostname or to be
	 * set when hostname is.
	 */
	private String backupHostname;
	private String directoryName;
	private String ldapSuffix;
	
	public DirectoryService() {}
	
	/**
	 * Eight parameters in field order; hostname, backupHostname, directoryName and ldapSuffix are
	 * four adjacent Strings, so their order must match the fields exactly.
	 */
	public DirectoryService(Boolean isEnabled, DirectoryServiceType serviceType, String customMapFile, DirectoryAuthentication authentication, String hostname, String backupHostname, String directoryName, String ldapSuffix) {
		this.isEnabled = isEnabled;
		this.serviceType = serviceType;
		this.customMapFile = customMapFile;
		this.authentication = authentication;
		this.hostname = hostname;
		this.backupHostname = backupHostname;
		this.directoryName = directoryName;
		this.ldapSuffix = ldapSuffix;
	}
	
	public final void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
	
	public final Boolean getIsEnabled() {
		return this.isEnabled;
	}
	
	public final void setServiceType(DirectoryServiceType serviceType) {
		this.serviceType = serviceType;
	}
	
	public final DirectoryServiceType getServiceType() {
		return this.serviceType;
	}
	
	public final void setCustomMapFile(String customMapFile) {
		this.customMapFile = customMapFile;
	}
	
	public final String getCustomMapFile() {
		return this.customMapFile;
	}
	
	public final void setAuthentication(DirectoryAuthentication authentication) {
		this.authentication = authentication;
	}
	
	/**
	 * Returns the same instance held in the field, not a copy.
	 */
	public final DirectoryAuthentication getAuthentication() {
		return this.authentication;
	}
	
	public final void setHostname(String hostname) {
		this.hostname = hostname;
	}
	
	public final String getHostname() {
		return this.hostname;
	}
	
	public final void setBackupHostname(String backupHostname) {
		this.backupHostname = backupHostname;
	}
	
	public final String getBackupHostname() {
		return this.backupHostname;
	}
	
	public final void setDirectoryName(String directoryName) {
		this.directoryName = directoryName;
	}
	
	public final String getDirectoryName() {
		return this.directoryName;
	}
	
	public final void setLdapSuffix(String ldapSuffix) {
		this.ldapSuffix = ldapSuffix;
	}
	
	public final String getLdapSuffix() {
		return this.ldapSuffix;
	}
	
	@Override
	public String toString() {
		return "DirectoryService [isEnabled="+isEnabled+", serviceType="+serviceType+", customMapFile="+customMapFile+", authentication="+authentication+", hostname="+hostname+
				", backupHostname="+backupHostname+", directoryName="+directoryName+", ldapSuffix="+ldapSuffix+"]";
	}
}
