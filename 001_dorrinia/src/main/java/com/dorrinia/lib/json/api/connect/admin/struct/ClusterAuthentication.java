/*
 * Carries a host name, an admin user and a password for a cluster login, as mutable fields with
 * plain get/set pairs.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class ClusterAuthentication {
	private String hostName;
	private String adminUser;
	private String password;
	
	public ClusterAuthentication() {}
	
	public ClusterAuthentication(String hostName, String adminUser, String password) {
		this.hostName = hostName;
		this.adminUser = adminUser;
		this.password = password;
	}
	
	public final void setHostName(String hostName) {
		this.hostName = hostName;
	}
	
	public final String getHostName() {
		return this.hostName;
	}
	
	public final void setAdminUser(String adminUser) {
		this.adminUser = adminUser;
	}
	
	public final String getAdminUser() {
		return this.adminUser;
	}
	
	public final void setPassword(String password) {
		this.password = password;
	}
	
	public final String getPassword() {
		return this.password;
	}
	
	@Override
	public String toString() {
		// The password is masked: any non-null value, even an empty one, prints as ****, while
		// null prints as null, so the text shows only whether a password was set.
		return "ClusterAuthentication [hostName="+hostName+", adminUser="+adminUser+", password="+(password == null ? null : "****")+"]";
	}
}
