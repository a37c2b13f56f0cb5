/*
 * Describes one conflicting item as a ClusterConflictTarget type plus name, domain and home server
 * strings; all are settable and nullable, with no validation.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class ClusterConflict {
	private ClusterConflictTarget type;
	private String name;
	private String domain;
	private String homeServer;
	
	public ClusterConflict() {}
	
	/**
	 * Parameters follow field order; since three of them are Strings, a mix-up among name, domain
	 * and homeServer is not caught by the compiler.
	 */
	public ClusterConflict(ClusterConflictTarget type, String name, String domain, String homeServer) {
		this.type = type;
		this.name = name;
		this.domain = domain;
		this.homeServer = homeServer;
	}
	
	public final void setType(ClusterConflictTarget type) {
		this.type = type;
	}
	
	public final ClusterConflictTarget getType() {
		return this.type;
	}
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final String getName() {
		return this.name;
	}
	
	public final void setDomain(String domain) {
		this.domain = domain;
	}
	
	public final String getDomain() {
		return this.domain;
	}
	
	public final void setHomeServer(String homeServer) {
		this.homeServer = homeServer;
	}
	
	public final String getHomeServer() {
		return this.homeServer;
	}
	
	@Override
	public String toString() {
		// The type prints through its own toString.
		return "ClusterConflict [type="+type+", name="+name+", domain="+domain+", homeServer="+homeServer+"]";
	}
}
