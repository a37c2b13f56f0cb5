/*
 * Describes one backup: whether it was created, when, and its size as a ByteValueWithUnits. The
 * created value is a plain String, so no date parsing or format check happens here.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.ByteValueWithUnits;

/**
 * 
 * Binds to BackupInfo structure described in Admin API documentation.
 *
 */
public class BackupInfo {

	/**
	 * isCreated is a boxed Boolean, so the null left by the no-argument constructor is distinct
	 * from false.
	 */
	private Boolean isCreated; // bool
	private String created;
	private ByteValueWithUnits size; // ByteValueWithUnits

	public BackupInfo() {
	}

	public BackupInfo(
			Boolean isCreated,
			String created,
			ByteValueWithUnits size
	) {
		this.isCreated = isCreated; // bool
		this.created = created;
		this.size = size; // ByteValueWithUnits
	}

	public final void setIsCreated(final Boolean isCreated) {
		this.isCreated = isCreated;
	}

	public final Boolean getIsCreated() {
		return isCreated;
	}

	public final void setCreated(final String created) {
		this.created = created;
	}

	public final String getCreated() {
		return created;
	}

	public final void setSize(final ByteValueWithUnits size) {
		this.size = size;
	}

	public final ByteValueWithUnits getSize() {
		return size;
	}

	/**
	 * Prints created exactly as stored, alongside the nested size text.
	 */
	@Override
	public String toString() {
		return "BackupInfo [isCreated=" + isCreated + ", created=" + created + ", size=" + size + "]";
	}

}
