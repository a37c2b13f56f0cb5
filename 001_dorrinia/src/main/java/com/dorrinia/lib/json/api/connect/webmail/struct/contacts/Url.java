package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

/**
 * This structure contains information about contact's URL.<p>
 * This structure is used as record in array in
 * Contact.urls.
 */
public class Url {
	/**<dl><dt><b>*type</b> - UrlType [in, out]</dt><dd>Contact's URL address type.</dd></dl>*/
    private UrlType type;
	/**<dl><dt><b>*url</b> - string [in, out]</dt><dd>URL address.</dd></dl>*/
    private String url;
	/**<dl><dt><b>extension</b> - ABExtension {optional} [in, out]</dt><dd>
	 * this object relate to this personal AB element with additional data</dd></dl> */
    private ABExtension extension;

    public final void setType(UrlType type) {
        this.type = type;
    }

    public final UrlType getType() {
        return type;
    }

    /**
     * The URL is stored as given, with no syntax check or normalisation here.
     */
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

    @Override
    public String toString() {
        // Fields print in declaration order and null prints as "null". extension uses its own
        // toString.
        return "type=" + type +
                ", url=" + url +
                ", extension=" + extension;
    }
}
