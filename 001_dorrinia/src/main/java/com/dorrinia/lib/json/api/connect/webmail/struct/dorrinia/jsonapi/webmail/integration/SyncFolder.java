/*
 * Holds one folder record as a mutable set of values, filled either by the eleven-argument
 * constructor in one step or by the no-argument constructor followed by setters. No method checks
 * or converts a value, so each getter returns exactly what was last stored for its field. Every
 * field is a reference type and starts as null, which lets a record carry only some of its values.
 * toString is the only method that reads all fields together.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.integration;

import com.dorrinia.lib.json.api.connect.webmail.struct.folders.FolderPlaceType;
import com.dorrinia.lib.json.api.connect.webmail.struct.folders.FolderSubType;
import com.dorrinia.lib.json.api.connect.webmail.struct.folders.FolderType;

/**
 * POJO representation of a folder record used for synchronization in the webmail API.
 */
public class SyncFolder {

	/**
	 * id and parentId are plain strings; this class does not check that parentId matches another
	 * record's id or differs from its own id.
	 */
	private String id;
	private String parentId;
	private String name;
	private FolderType type;
	private FolderSubType subType;
	private FolderPlaceType placeType;
	/**
	 * Boxed Integer, so null means the level was never set rather than 0; unboxing it into an int
	 * while it is null throws NullPointerException.
	 */
	private Integer nestingLevel;
	private String ownerName;
	private String emailAddress;
	/**
	 * The boxed Boolean flags have three states: true, false and null for unset. A test such as if
	 * (getIsSelectable()) throws NullPointerException when the value is null.
	 */
	private Boolean isSelectable;
	private Boolean synchronize;

	public SyncFolder () {
		super();
	}

	/**
	 * Arguments are assigned to fields in declared order without checks; several neighbours share
	 * a type (id, parentId, name, and ownerName, emailAddress), so swapped arguments still compile
	 * and are stored as given.
	 */
	public SyncFolder (String id, String parentId, String name, FolderType type, FolderSubType subType,
	        FolderPlaceType placeType, Integer nestingLevel, String ownerName, String emailAddress,
	        Boolean isSelectable, Boolean synchronize) {
		super();
		this.id = id;
		this.parentId = parentId;
		this.name = name;
		this.type = type;
		this.subType = subType;
		this.placeType = placeType;
		this.nestingLevel = nestingLevel;
		this.ownerName = ownerName;
		this.emailAddress = emailAddress;
		this.isSelectable = isSelectable;
		this.synchronize = synchronize;
	}

	/**
	 * Accessors are final, so a subclass cannot change how any field is stored or read.
	 */
	public final void setId (String id) {
		this.id = id;
	}

	public final String getId () {
		return id;
	}

	public final void setParentId (String parentId) {
		this.parentId = parentId;
	}

	public final String getParentId () {
		return parentId;
	}

	public final void setName (String name) {
		this.name = name;
	}

	public final String getName () {
		return name;
	}

	public final void setType (FolderType type) {
		this.type = type;
	}

	public final FolderType getType () {
		return type;
	}

	public final void setSubType (FolderSubType subType) {
		this.subType = subType;
	}

	public final FolderSubType getSubType () {
		return subType;
	}

	public final void setPlaceType (FolderPlaceType placeType) {
		this.placeType = placeType;
	}

	public final FolderPlaceType getPlaceType () {
		return placeType;
	}

	public final void setNestingLevel (Integer nestingLevel) {
		this.nestingLevel = nestingLevel;
	}

	public final Integer getNestingLevel () {
		return nestingLevel;
	}

	public final void setOwnerName (String ownerName) {
		this.ownerName = ownerName;
	}

	public final String getOwnerName () {
		return ownerName;
	}

	public final void setEmailAddress (String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public final String getEmailAddress () {
		return emailAddress;
	}

	public final void setIsSelectable (Boolean isSelectable) {
		this.isSelectable = isSelectable;
	}

	public final Boolean getIsSelectable () {
		return isSelectable;
	}

	public final void setSynchronize (Boolean synchronize) {
		this.synchronize = synchronize;
	}

	public final Boolean getSynchronize () {
		return synchronize;
	}

	/**
	 * Plain concatenation prints null fields as null and enum fields through their own toString.
	 */
	@Override
	public String toString () {
		return "SyncFolder [id=" + id + ", parentId=" + parentId + ", name=" + name + ", type=" + type + ", subType="
		        + subType + ", placeType=" + placeType + ", nestingLevel=" + nestingLevel + ", ownerName=" + ownerName
		        + ", emailAddress=" + emailAddress + ", isSelectable=" + isSelectable + ", synchronize=" + synchronize
		        + "]";
	}

}
