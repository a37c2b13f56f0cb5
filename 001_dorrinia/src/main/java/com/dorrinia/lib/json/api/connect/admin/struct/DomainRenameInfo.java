package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * DomainRenameInfo (Struct): Domain renaming info
 */
public class DomainRenameInfo {

	/**
	 * The three fields are independent. Nothing here requires oldName and newName to differ when
	 * isRenamed is true.
	 */
	private Boolean isRenamed;
	private String oldName;
	private String newName;
	
	public DomainRenameInfo() {
	}

	/**
	 * @param isRenamed cannot be null
	 * @param oldName cannot be null
	 * @param newName cannot be null
	 */
	public DomainRenameInfo(Boolean isRenamed, String oldName, String newName) {
		super();
		this.isRenamed = isRenamed;
		this.oldName = oldName;
		this.newName = newName;
	}

	/**
	 * @param isRenamed cannot be null
	 */
	public final void setIsRenamed(Boolean isRenamed) {
		this.isRenamed = isRenamed;
	}

	/**
	 * Null until set. Testing with Boolean.TRUE.equals(...) avoids the NullPointerException that
	 * unboxing would throw.
	 */
	public final Boolean getIsRenamed() {
		return isRenamed;
	}

	/**
	 * @param oldName cannot be null
	 */
	public final void setOldName(String oldName) {
		this.oldName = oldName;
	}

	public final String getOldName() {
		return oldName;
	}

	/**
	 * @param newName cannot be null
	 */
	public final void setNewName(String newName) {
		this.newName = newName;
	}

	public final String getNewName() {
		return newName;
	}

	@Override
	public String toString() {
		return "DomainRenameInfo [isRenamed=" + isRenamed + ", oldName="
				+ oldName + ", newName=" + newName + "]";
	}
}
