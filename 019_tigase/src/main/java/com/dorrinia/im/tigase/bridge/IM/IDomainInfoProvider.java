package com.dorrinia.im.tigase.bridge.IM;

/**
 * Interface for providers of domain canonization information provider.
 */
public interface IDomainInfoProvider {
	
	/**
	 * 
	 * @param domainName domain name in canonical form
	 * @return true if given domain is known to be local, false otherwise
	 */
	boolean isLocalDomain(String domainName);
}
