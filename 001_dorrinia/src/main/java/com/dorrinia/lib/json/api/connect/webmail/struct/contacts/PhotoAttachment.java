package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

public class PhotoAttachment {

    private String url;

    public PhotoAttachment() {
    }

    public PhotoAttachment(String url) {
        this.url = url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public String toString() {
        return "PhotoAttachment [url=" + url + "]";
    }
}
