/*
 * Holds one sorting rule: an id, an isActive flag, a sortAddress, a deliverTo target and a
 * description. The class only stores these values. No code here matches anything against
 * sortAddress or checks that deliverTo is set, and isActive may be null as well as true or false.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class Pop3Sorting {
	private String id;
	private Boolean isActive;
	private String sortAddress;
	private String deliverTo;
	private String description;
	
	/**
	 * Empty rule with all five fields null, to be filled through the setters.
	 */
	public Pop3Sorting() {}
	
	public Pop3Sorting(String id, Boolean isActive, String sortAddress,
			String deliverTo, String description) {
		super();
		this.id = id;
		this.isActive = isActive;
		this.sortAddress = sortAddress;
		this.deliverTo = deliverTo;
		this.description = description;
	}
	
	public final void setId(String id) {
		this.id = id;
	}
	
	public final String getId() {
		return id;
	}
	
	public final void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}
	
	public final Boolean getIsActive() {
		return isActive;
	}
	
	public final void setSortAddress(String sortAddress) {
		this.sortAddress = sortAddress;
	}
	
	public final String getSortAddress() {
		return sortAddress;
	}
	
	public final void setDeliverTo(String deliverTo) {
		this.deliverTo = deliverTo;
	}
	
	public final String getDeliverTo() {
		return deliverTo;
	}
	
	public final void setDescription(String description) {
		this.description = description;
	}
	
	public final String getDescription() {
		return description;
	}

	@Override
	public String toString() {
		return "Pop3Sorting [id=" + id + ", isActive=" + isActive
				+ ", sortAddress=" + sortAddress + ", deliverTo=" + deliverTo
				+ ", description=" + description + "]";
	}
	
	
}
