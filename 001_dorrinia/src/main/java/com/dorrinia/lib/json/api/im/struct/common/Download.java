/*
 * Groups a url, a name and an Integer length into one mutable holder; nothing here checks that the
 * length matches any content.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public class Download {

	private String url;
	private String name;
	/**
	 * Integer, so a length above Integer.MAX_VALUE cannot be stored; it stays null until set.
	 */
	private Integer length;

	public Download() {
	}

	public Download(String url, String name, Integer length) {
		this.url = url;
		this.name = name;
		this.length = length;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getUrl() {
		return url;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	public final void setLength(Integer length) {
		this.length = length;
	}

	public final Integer getLength() {
		return length;
	}

	@Override
	public String toString() {
		return "Download [url=" + url + ", name=" + name + ", length=" + length
				+ "]";
	}

}
