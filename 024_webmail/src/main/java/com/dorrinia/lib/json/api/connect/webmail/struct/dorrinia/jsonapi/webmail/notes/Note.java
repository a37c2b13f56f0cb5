package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.notes;

/**
 * This structure contains information of a particular Note. Notes are small objects which look like colored
 * 'sticky notes' in a folder. They have its unique id, id of parent folder, dates of creation and of last
 * changes of the object (@p modifyDate property), position of the note (@p position parameter) and, of course,
 * content of the note and other properties.
 *
 */
public class Note {

    private String id;
    private String folderId;
    /**
     * A boxed Long that is null when unset. Arithmetic or comparison on it must unbox it, which
     * throws on null.
     */
    private Long watermark;
    private NoteColor color;
    private String text;
    /**
     * The position object is held by reference, so changing it after setting also changes this
     * note.
     */
    private NotePosition position;
    /**
     * Both dates are kept as strings exactly as received. No parsing or format check happens here.
     */
    private String createDate;
    private String modifyDate;

    public final void setId(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public final void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public final String getFolderId() {
        return folderId;
    }

    public final void setWatermark(Long watermark) {
        this.watermark = watermark;
    }

    public final Long getWatermark() {
        return watermark;
    }

    public final void setColor(NoteColor color) {
        this.color = color;
    }

    public final NoteColor getColor() {
        return color;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    public final void setPosition(NotePosition position) {
        this.position = position;
    }

    public final NotePosition getPosition() {
        return position;
    }

    public final void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public final String getCreateDate() {
        return createDate;
    }

    public final void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public final String getModifyDate() {
        return modifyDate;
    }

    @Override
    public String toString() {
        return "id=" + id + ", folderId=" + folderId + ", watermark=" + watermark + ", color=" + color
                + ", text=" + text + ", position=" + position + ", createDate=" + createDate
                + ", modifyDate=" + modifyDate;
    }
}
