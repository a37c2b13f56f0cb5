package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Describes a file to fetch. The url already includes the download request, so it is used as given
 * and not built from name.
 */
public class Download {
	
	/**
	 * Full URL notation of download CGI including creation of bookmarkRequest object.
	 */
	private String url;
	
	/**
	 * File name.
	 */
	private String name;
	
	/**
	 * File length.
	 */
	private Integer length;

	/**
	 * Default constructor.
	 */
	public Download() {
	}

	/**
	 * Constructor.
	 * @param url Full URL notation of download CGI including creation of 
	 * 		bookmarkRequest object.
	 * @param name File name.
	 * @param length File length.
	 */
	public Download(String url, String name, Integer length) {
		// length is an Integer, so it cannot hold a value above 2147483647. Null means no length
		// was set.
		this.url = url;
		this.name = name;
		this.length = length;
	}

	/**
	 * Sets url.
	 * @param url Full URL notation of download CGI including creation of
	 * 		bookmarkRequest object.
	 */
	public final void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Returns url.
	 * @return Full URL notation of download CGI including creation of 
	 * 		bookmarkRequest object.
	 */
	public final String getUrl() {
		return url;
	}

	/**
	 * Sets name.
	 * @param name File name.
	 */
	public final void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns name.
	 * @return File name.
	 */
	public final String getName() {
		return name;
	}

	/**
	 * Sets length.
	 * @param length File length.
	 */
	public final void setLength(Integer length) {
		this.length = length;
	}

	/**
	 * Returns length.
	 * @return File length.
	 */
	public final Integer getLength() {
		return length;
	}

	@Override
	public String toString() {
		return "Download [url=" + url + ", name=" + name + ", length="
				+ length + "]";
	}

}
