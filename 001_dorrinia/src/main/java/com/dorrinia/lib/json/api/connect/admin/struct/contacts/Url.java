/*
 * Holds one URL entry: its UrlType category, the URL text and an ABExtension. Values come in
 * through the full constructor or the setters and are read back through getters that subclasses
 * cannot override.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.contacts;

public class Url {

	private UrlType type;
	private String url;
	private ABExtension extension;	

	/**
	 * Leaves all three fields null until the setters fill them.
	 */
	public Url() {
	}
	
	public Url(UrlType type, String url, ABExtension extension) {
		this.type = type;
		this.url = url;
		this.extension = extension;
	}

    public final void setType(UrlType type) {
        this.type = type;
    }

    public final UrlType getType() {
        return type;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }

    public final void setExtension(ABExtension extension) {
        this.extension = extension;
    }

    public final ABExtension getExtension() {
        return extension;
    }

    /**
     * Java string concatenation prints any null field as the text null instead of throwing.
     */
    public String toString() {
        return "type=" + type + ", url=" + url + ", extension=" + extension;
    }

}
