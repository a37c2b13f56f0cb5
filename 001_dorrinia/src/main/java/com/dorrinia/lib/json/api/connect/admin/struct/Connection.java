/*
 * Describes one connection entry: a Protocol, an HttpExtension, a secure flag, and time, from,
 * user and description strings. All fields are stored as given through the constructor or the
 * setters and returned as they are, with no parsing of time or from.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class Connection {
	private Protocol proto;
	private HttpExtension extension;
	private Boolean isSecure;
	/**
	 * Kept as a String, so no date arithmetic or ordering is done on it here; comparing two times
	 * in time order needs parsing by the caller.
	 */
	private String time;
	private String from;
	private String user;
	private String description;
	
	public Connection() {}
	
	/**
	 * Parameters match field order; time, from, user and description are four adjacent Strings, so
	 * their order must be kept by hand.
	 */
	public Connection(Protocol proto,HttpExtension extension, Boolean isSecure, String time, String from, String user, String description) {
		this.proto = proto;
		this.extension = extension;
		this.isSecure = isSecure;
		this.time = time;
		this.from = from;
		this.user = user;
		this.description = description;
	}
	
	public final void setProto(Protocol proto) {
		this.proto = proto;
	}
	
	public final Protocol getProto() {
		return this.proto;
	}
	
	public final void setExtension(HttpExtension extension) {
		this.extension = extension;
	}
	
	public final HttpExtension getExtension() {
		return this.extension;
	}
	
	public final void setIsSecure(Boolean isSecure) {
		this.isSecure = isSecure;
	}
	
	public final Boolean getIsSecure() {
		return this.isSecure;
	}
	
	public final void setTime(String time) {
		this.time = time;
	}
	
	public final String getTime() {
		return this.time;
	}
	
	public final void setFrom(String from) {
		this.from = from;
	}
	
	public final String getFrom() {
		return this.from;
	}
	
	public final void setUser(String user) {
		this.user = user;
	}
	
	public final String getUser() {
		return this.user;
	}
	
	public final void setDescription(String description) {
		this.description = description;
	}
	
	public final String getDescription() {
		return this.description;
	}
	
	@Override
	public String toString() {
		return "Connection [proto="+proto+", extension="+extension+", isSecure="+isSecure+", time="+time+", from="+from+", user="+user+", description="+description+"]";
	}
}
