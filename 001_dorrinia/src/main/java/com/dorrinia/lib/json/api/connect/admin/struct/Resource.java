/*
 * Describes a resource record: its id and the id of its domain, a name, an address and a
 * description, a ResourceType, an enabled flag, an array of users, a single manager and a home
 * server. The users and the manager share the PrincipalDescription type, so the same kind of entry
 * fills both roles. The array is stored and returned by reference, so a caller that edits the
 * array after setResourceUsers or getResourceUsers changes the array this object holds.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class Resource {
	private String id;
	/**
	 * Kept as a bare id string; nothing here links it to a domain object.
	 */
	private String domainId;
	private String name;
	private String address;
	private String description;
	private ResourceType type;
	private Boolean isEnabled;
	/**
	 * Null and a zero-length array are both accepted and kept distinct; getResourceUsers returns
	 * whichever was stored.
	 */
	private PrincipalDescription[] resourceUsers;
	private PrincipalDescription manager;
	private HomeServer homeServer;
	
	public Resource() {
	}
	
	public Resource(String id, String domainId, String name, String address, String description, ResourceType type, Boolean isEnabled, PrincipalDescription[] resourceUsers, PrincipalDescription manager, HomeServer homeServer) {
		this.id = id;
		this.domainId = domainId;
		this.name = name;
		this.address = address;
		this.description = description;
		this.type = type;
		this.isEnabled = isEnabled;
		this.resourceUsers = resourceUsers;
		this.manager = manager;
		this.homeServer = homeServer;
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
	
	public final void setAddress(String address) {
		this.address = address;
	}
	
	public final String getAddress() {
		return address;
	}
	
	public final void setDescription(String description) {
		this.description = description;
	}
	
	public final String getDescription() {
		return description;
	}
	
	public final void setType(ResourceType type) {
		this.type = type;
	}
	
	public final ResourceType getType() {
		return type;
	}
	
	public final void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
	
	public final Boolean getIsEnabled() {
		return isEnabled;
	}
	
	public final void setResourceUsers(PrincipalDescription[] resourceUsers) {
		this.resourceUsers = resourceUsers;
	}
	
	public final PrincipalDescription[] getResourceUsers() {
		return resourceUsers;
	}
	
	public final void setManager(PrincipalDescription manager) {
		this.manager = manager;
	}
	
	public final PrincipalDescription getManager() {
		return manager;
	}
	
	public final void setHomeServer(HomeServer homeServer) {
		this.homeServer = homeServer;
	}
	
	public final HomeServer getHomeServer() {
		return homeServer;
	}

	@Override
	public String toString() {
		// Concatenating resourceUsers uses the array's default Object.toString, which gives its
		// type and hash code, so the users' own details do not appear in this line.
		return "Resource ["
				+ "id=" + id + ", "
				+ "domainId=" + domainId + ", "
				+ "name=" + name + ", "
				+ "address=" + address + ", "
				+ "description=" + description + ", "
				+ "type=" + type + ", "
				+ "isEnabled=" + isEnabled + ", "
				+ "resourceUsers=" + resourceUsers + ", "
				+ "manager=" + manager + ", "
				+ "homeServer=" + homeServer + "]";
	}
}
