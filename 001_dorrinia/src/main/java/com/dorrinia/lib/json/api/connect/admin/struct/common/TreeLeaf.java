package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * A nested leaf of JSON tree. It handles base informations of a particular
 * item.
 */
public class TreeLeaf {

	/**
	 * All four fields are boxed and start null; holding id as Integer lets an absent id be told
	 * apart from 0.
	 */
	private Integer id;
	private String parentName;
	private String description;
	/**
	 * Unboxing a null enabled, for example in if (getEnabled()), throws NullPointerException, so
	 * test for null before using it as a boolean.
	 */
	private Boolean enabled;

	public TreeLeaf() {

	}

	public TreeLeaf(Integer id, String parentName, String description, Boolean enabled) {
		this.id = id;
		this.parentName = parentName;
		this.description = description;
		this.enabled = enabled;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public final void setId(Integer id) {
		this.id = id;
	}

	/**
	 * @return the id
	 */
	public final Integer getId() {
		return id;
	}

	/**
	 * @param parentName
	 *            the parentName to set
	 */
	public final void setParentName(String parentName) {
		this.parentName = parentName;
	}

	/**
	 * @return the parentName
	 */
	public final String getParentName() {
		return parentName;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public final void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the description
	 */
	public final String getDescription() {
		return description;
	}

	/**
	 * @param enabled
	 *            the enabled to set
	 */
	public final void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * @return the enabled
	 */
	public final Boolean getEnabled() {
		return enabled;
	}

	@Override
	public String toString() {
		return "TreeLeaf [id=" + id + ", parentName=" + parentName + ", description=" + description + ", enabled="
				+ enabled + "]";
	}
}
