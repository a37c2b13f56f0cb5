package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * DomainSetting (Struct): An object containing the list of all settings that are configured on the domain level
 */
public class DomainSetting {
	
	/**
	 * Values are stored as given; hostname and serverId are not checked for format or emptiness.
	 */
	private String hostname;
	private Boolean publicFoldersPerDomain;
	private String serverId;
	
	/**
	 * Leaves all three fields null, though each is documented as required.
	 */
	public DomainSetting() {
	}

	/**
	 * @param hostname cannot be null
	 * @param publicFoldersPerDomain cannot be null
	 * @param serverId cannot be null
	 */
	public DomainSetting(String hostname, Boolean publicFoldersPerDomain,
			String serverId) {
		super();
		this.hostname = hostname;
		this.publicFoldersPerDomain = publicFoldersPerDomain;
		this.serverId = serverId;
	}

	/**
	 * @param hostname cannot be null
	 */
	public final void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public final String getHostname() {
		return hostname;
	}

	/**
	 * @param publicFoldersPerDomain cannot be null
	 */
	public final void setPublicFoldersPerDomain(Boolean publicFoldersPerDomain) {
		this.publicFoldersPerDomain = publicFoldersPerDomain;
	}

	/**
	 * Null until set; unboxing it in a condition then throws NullPointerException.
	 */
	public final Boolean getPublicFoldersPerDomain() {
		return publicFoldersPerDomain;
	}

	/**
	 * @param serverId cannot be null
	 */
	public final void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public final String getServerId() {
		return serverId;
	}

	@Override
	public String toString() {
		return "DomainSetting [hostname=" + hostname
				+ ", publicFoldersPerDomain=" + publicFoldersPerDomain
				+ ", serverId=" + serverId + "]";
	}
}
