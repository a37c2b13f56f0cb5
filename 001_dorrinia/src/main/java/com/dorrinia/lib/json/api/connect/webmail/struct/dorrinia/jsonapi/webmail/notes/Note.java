/*
 * Holds one note record, filled by the eight-argument constructor or by setters after the
 * no-argument one, and read back unchanged by final getters. The nested NotePosition is kept by
 * reference, so changing it through getPosition() also changes what this Note reports.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.notes;

/**
 * POJO representation of a note record in the webmail API.
 */
public class Note {

	private String id;
	private String folderId;
	/**
	 * Boxed Long, so an absent watermark stays null instead of becoming 0.
	 */
	private Long watermark;
	private NoteColor color;
	private String text;
	private NotePosition position;
	/**
	 * Both dates are raw strings; nothing here parses or checks their format or their order.
	 */
	private String createDate;
	private String modifyDate;

	public Note () {
		super();
	}

	public Note (String id, String folderId, Long watermark, NoteColor color, String text, NotePosition position,
	        String createDate, String modifyDate) {
		super();
		this.id = id;
		this.folderId = folderId;
		this.watermark = watermark;
		this.color = color;
		this.text = text;
		this.position = position;
		this.createDate = createDate;
		this.modifyDate = modifyDate;
	}

	public final void setId (String id) {
		this.id = id;
	}

	public final String getId () {
		return id;
	}

	public final void setFolderId (String folderId) {
		this.folderId = folderId;
	}

	public final String getFolderId () {
		return folderId;
	}

	public final void setWatermark (Long watermark) {
		this.watermark = watermark;
	}

	public final Long getWatermark () {
		return watermark;
	}

	public final void setColor (NoteColor color) {
		this.color = color;
	}

	public final NoteColor getColor () {
		return color;
	}

	public final void setText (String text) {
		this.text = text;
	}

	public final String getText () {
		return text;
	}

	public final void setPosition (NotePosition position) {
		this.position = position;
	}

	public final NotePosition getPosition () {
		return position;
	}

	public final void setCreateDate (String createDate) {
		this.createDate = createDate;
	}

	public final String getCreateDate () {
		return createDate;
	}

	public final void setModifyDate (String modifyDate) {
		this.modifyDate = modifyDate;
	}

	public final String getModifyDate () {
		return modifyDate;
	}

	/**
	 * For position, concatenation calls NotePosition.toString, which gives nested text such as
	 * position=NotePosition [xOffset=1, ...]; a null position prints as null.
	 */
	@Override
	public String toString () {
		return "Note [id=" + id + ", folderId=" + folderId + ", watermark=" + watermark + ", color=" + color + ", text="
		        + text + ", position=" + position + ", createDate=" + createDate + ", modifyDate=" + modifyDate + "]";
	}

}
