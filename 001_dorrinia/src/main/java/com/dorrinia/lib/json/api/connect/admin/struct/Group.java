/*
 * Describes one group as a mutable object: its identity, the domain it belongs to, its addresses,
 * its role and a few flags. Fields are written only through the constructors and final setters and
 * read only through final getters. Nothing here checks consistency between fields, such as whether
 * the addresses belong to domainId. The no-argument constructor leaves every field null.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class Group {

	private String id;
	private String domainId;
	private String name;
	/**
	 * The constructor, setter and getter store and return this array reference as is, so changing
	 * its elements through any holder of that reference also changes this group's addresses.
	 */
	private String[] emailAddresses;
	private UserRoleType role;
	/**
	 * A boxed Boolean, where null means unspecified as opposed to false, and unboxing it directly
	 * when it is null throws NullPointerException.
	 */
	private Boolean hasDomainRestriction;
	private String description;
	private DataSource itemSource;
	private Boolean publishInGal;

	public Group() {
	}

	/**
	 * Assigns all nine fields in declaration order without validation, so argument order matters:
	 * swapping id and domainId, both strings, compiles but stores each in the other's field.
	 */
	public Group(String id, String domainId, String name, String[] emailAddresses, UserRoleType role,
			Boolean hasDomainRestriction, String description, DataSource itemSource, Boolean publishInGal) {
		this.id = id;
		this.domainId = domainId;
		this.name = name;
		this.emailAddresses = emailAddresses;
		this.role = role;
		this.hasDomainRestriction = hasDomainRestriction;
		this.description = description;
		this.itemSource = itemSource;
		this.publishInGal = publishInGal;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getId() {
		return id;
	}

	public final void setDomainId(String domainId) {
		this.domainId = domainId;
	}

	public final String getDomainId() {
		return domainId;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	public final void setEmailAddresses(String[] emailAddresses) {
		this.emailAddresses = emailAddresses;
	}

	public final String[] getEmailAddresses() {
		return emailAddresses;
	}

	public final void setRole(UserRoleType role) {
		this.role = role;
	}

	public final UserRoleType getRole() {
		return role;
	}

	public final void setHasDomainRestriction(Boolean hasDomainRestriction) {
		this.hasDomainRestriction = hasDomainRestriction;
	}

	public final Boolean getHasDomainRestriction() {
		return hasDomainRestriction;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getDescription() {
		return description;
	}

	public final void setItemSource(DataSource itemSource) {
		this.itemSource = itemSource;
	}

	public final DataSource getItemSource() {
		return itemSource;
	}

	public final void setPublishInGal(Boolean publishInGal) {
		this.publishInGal = publishInGal;
	}

	public final Boolean getPublishInGal() {
		return publishInGal;
	}

	/**
	 * Joins every field into one bracketed line, and a null field prints as null.
	 */
	@Override
	public String toString() {
		return "Group [id=" + id + ", domainId=" + domainId + ", name=" + name + ", emailAddresses=" + emailAddresses
				+ ", role=" + role + ", hasDomainRestriction=" + hasDomainRestriction + ", description=" + description
				+ ", itemSource=" + itemSource + ", publishInGal=" + publishInGal + "]";
	}

}
