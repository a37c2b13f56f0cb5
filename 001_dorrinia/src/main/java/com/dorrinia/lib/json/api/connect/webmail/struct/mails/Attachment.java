/*
 * Carries the descriptive fields of one mail attachment through paired setters and getters with no
 * validation. Each value reads back exactly as it was last set, and is null until then. Mail holds
 * these objects in its attachments array.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mails;

public class Attachment {
    private String id;
    private String url;
    private String name;
    private String contentType;
    private String contentId;
    /**
     * Boxed so that an absent size stays null; unboxing it without a check throws
     * NullPointerException.
     */
    private Integer size;

    public final void setId(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public final String getContentId() {
        return this.contentId;
    }

    public final void setSize(Integer size) {
        this.size = size;
    }

    public final Integer getSize() {
        return this.size;
    }

    /**
     * Joins the fields as name=value pairs separated by ", " with no brackets; unset fields print
     * as null.
     */
    @Override
    public String toString() {
        return  "id=" + id + ", " +
                "url=" + url + ", " +
                "name=" + name + ", " +
                "contentType=" + contentType + ", " +
                "contentId=" + contentId + ", " +
                "size=" + size;
    }
}
