package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * This structure contains information from files specified in a request and a command status.
 * 
 */
public class SystemInfo {
	
	/**
	 * The array is held by reference, not copied: the constructor, setter and getter all share the
	 * caller's array, so edits to its elements show through here.
	 */
	private String[] files;
	private String description;
	
	public SystemInfo() {
		
	}

	public SystemInfo(String[] files, String description) {
		this.files = files;
		this.description = description;
	}

	/**
	 * @param files
	 *            the files to set
	 */
	public final void setFiles(String[] files) {
		this.files = files;
	}

	/**
	 * @return the files
	 */
	public final String[] getFiles() {
		return files;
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

	@Override
	public String toString() {
		return "SystemInfo [files=" + files + ", description=" + description + "]";
	}
}
