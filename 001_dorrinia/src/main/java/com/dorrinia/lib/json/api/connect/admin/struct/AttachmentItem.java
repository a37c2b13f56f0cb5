/*
 * A plain mutable holder for one attachment item: an id, an enabled flag, an AttachmentType, a
 * content string, an AttachmentAction and a description. Both constructors only assign fields,
 * with no validation, and each getter returns what its setter last stored.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * 
 * Binds to AttachmentItem structure described in Admin API documentation.
 *
 */
public class AttachmentItem {

	/**
	 * Unlike the other fields, id carries no type note; it is a plain String that may be null, as
	 * the no-argument constructor leaves it.
	 */
	private String id;
	private Boolean enabled; // bool
	private AttachmentType type; // AttachmentType
	private String content; // str
	private AttachmentAction action; // AttachmentAction
	private String description; // str

	/**
	 * Leaves every field null, so callers fill it through the setters before use.
	 */
	public AttachmentItem() {
	}

	public AttachmentItem(
			String id,
			Boolean enabled,
			AttachmentType type,
			String content,
			AttachmentAction action,
			String description
	) {
		this.id = id;
		this.enabled = enabled; // bool
		this.type = type; // AttachmentType
		this.content = content; // str
		this.action = action; // AttachmentAction
		this.description = description; // str
	}

	public final void setId(final String id) {
		this.id = id;
	}

	public final String getId() {
		return id;
	}

	public final void setEnabled(final Boolean enabled) {
		this.enabled = enabled;
	}

	public final Boolean getEnabled() {
		return enabled;
	}

	public final void setType(final AttachmentType type) {
		this.type = type;
	}

	public final AttachmentType getType() {
		return type;
	}

	public final void setContent(final String content) {
		this.content = content;
	}

	public final String getContent() {
		return content;
	}

	public final void setAction(final AttachmentAction action) {
		this.action = action;
	}

	public final AttachmentAction getAction() {
		return action;
	}

	public final void setDescription(final String description) {
		this.description = description;
	}

	public final String getDescription() {
		return description;
	}

	/**
	 * Concatenates every field and prints null for unset ones; content is printed in full.
	 */
	@Override
	public String toString() {
		return "AttachmentItem [id=" + id + ", enabled=" + enabled + ", type=" + type + ", content=" + content
				+ ", action=" + action + ", description=" + description + "]";
	}

}
