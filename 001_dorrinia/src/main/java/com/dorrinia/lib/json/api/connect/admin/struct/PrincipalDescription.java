/*
 * Describes one principal by its PrincipalType, id, name, domain name, full name, description,
 * enabled flag, the DataSource it came from and its HomeServer. One class serves every
 * PrincipalType value, and no code here checks that the other fields suit the chosen type. Values
 * are stored and returned as given, nested objects by reference, and toString lists all nine
 * fields in declaration order.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class PrincipalDescription {
	private PrincipalType type;
	private String id;
	/**
	 * name and domainName are kept apart; nothing here joins them into a single string, so a
	 * caller that needs a qualified name has to build it.
	 */
	private String name;
	private String domainName;
	private String fullName;
	private String description;
	/**
	 * Boxed Boolean, so it can be null; a caller testing if (getIsEnabled()) would then get a
	 * NullPointerException.
	 */
	private Boolean isEnabled;
	private DataSource itemSource;
	private HomeServer homeServer;
	
	public PrincipalDescription() {}

	public PrincipalDescription(PrincipalType type, String id, String name,
			String domainName, String fullName, String description,
			Boolean isEnabled, DataSource itemSource, HomeServer homeServer) {
		super();
		this.type = type;
		this.id = id;
		this.name = name;
		this.domainName = domainName;
		this.fullName = fullName;
		this.description = description;
		this.isEnabled = isEnabled;
		this.itemSource = itemSource;
		this.homeServer = homeServer;
	}

	public final void setType(PrincipalType type) {
		this.type = type;
	}

	public final PrincipalType getType() {
		return type;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getId() {
		return id;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	public final void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public final String getDomainName() {
		return domainName;
	}

	public final void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public final String getFullName() {
		return fullName;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getDescription() {
		return description;
	}

	public final void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public final Boolean getIsEnabled() {
		return isEnabled;
	}

	public final void setItemSource(DataSource itemSource) {
		this.itemSource = itemSource;
	}

	public final DataSource getItemSource() {
		return itemSource;
	}

	public final void setHomeServer(HomeServer homeServer) {
		this.homeServer = homeServer;
	}

	public final HomeServer getHomeServer() {
		return homeServer;
	}

	@Override
	public String toString() {
		return "PrincipalDescription [type=" + type + ", id=" + id + ", name="
				+ name + ", domainName=" + domainName + ", fullName="
				+ fullName + ", description=" + description + ", isEnabled="
				+ isEnabled + ", itemSource=" + itemSource + ", homeServer="
				+ homeServer + "]";
	}
	
	
}
