/*
 * Describes one directory by its name and a Boolean hasSubdirectory flag.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class Directory {
	private String name;
	/**
	 * Boxed, so besides true and false it can be null when the value was never set.
	 */
	private Boolean hasSubdirectory;
	
	public Directory() {}
	
	public Directory(String name, Boolean hasSubdirectory) {
		this.name = name;
		this.hasSubdirectory = hasSubdirectory;
	}
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final String getName() {
		return this.name;
	}
	
	public final void setHasSubdirectory(Boolean hasSubdirectory) {
		this.hasSubdirectory = hasSubdirectory;
	}
	
	public final Boolean getHasSubdirectory() {
		return this.hasSubdirectory;
	}
	
	@Override
	public String toString() {
		return "Directory [name="+name+", hasSubdirectory="+hasSubdirectory+"]";
	}
}
