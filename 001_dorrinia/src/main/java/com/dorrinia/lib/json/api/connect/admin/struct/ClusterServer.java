/*
 * Records one server's entry in a cluster: its hostname, whether it is primary and local, a
 * ClusterStatus, a list of LocalizableMessage errors and a ClusterDomainStatus. Callers fill it
 * through the constructor or the setters and read it back field by field; no method derives one
 * field from another.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.LocalizableMessage;

public class ClusterServer {
	private String hostname;
	/**
	 * Boxed Boolean, so null is a third state beside true and false; unboxing a null value in an
	 * if statement throws NullPointerException.
	 */
	private Boolean isPrimary;
	private Boolean isLocal;
	private ClusterStatus status;
	private LocalizableMessage[] errorMessages;
	private ClusterDomainStatus domainStatus;
	
	public ClusterServer() {}
	
	public ClusterServer(String hostname, Boolean isPrimary, Boolean isLocal, ClusterStatus status, LocalizableMessage[] errorMessages, ClusterDomainStatus domainStatus) {
		this.hostname = hostname;
		this.isPrimary = isPrimary;
		this.isLocal = isLocal;
		this.status = status;
		this.errorMessages = errorMessages;
		this.domainStatus = domainStatus;
	}
	
	public final void setHostname(String hostname) {
		this.hostname = hostname;
	}
	
	public final String getHostname() {
		return this.hostname;
	}
	
	public final void setIsPrimary(Boolean isPrimary) {
		this.isPrimary = isPrimary;
	}
	
	public final Boolean getIsPrimary() {
		return this.isPrimary;
	}
	
	public final void setIsLocal(Boolean isLocal) {
		this.isLocal = isLocal;
	}
	
	public final Boolean getIsLocal() {
		return this.isLocal;
	}
	
	public final void setStatus(ClusterStatus status) {
		this.status = status;
	}
	
	public final ClusterStatus getStatus() {
		return this.status;
	}
	
	public final void setErrorMessages(LocalizableMessage[] errorMessages) {
		this.errorMessages = errorMessages;
	}
	
	/**
	 * Hands back the array reference held in the field, not a copy.
	 */
	public final LocalizableMessage[] getErrorMessages() {
		return this.errorMessages;
	}
	
	public final void setDomainStatus(ClusterDomainStatus domainStatus) {
		this.domainStatus = domainStatus;
	}
	
	public final ClusterDomainStatus getDomainStatus() {
		return this.domainStatus;
	}
	
	@Override
	public String toString() {
		// Boolean fields print as true, false or null; the message array prints as its type and
		// hash.
		return "ClusterServer [hostname="+hostname+", isPrimary="+isPrimary+", isLocal="+isLocal+", status="+status+", errorMessages="+errorMessages+", domainStatus="+domainStatus+"]";
	}
}
