/*
 * Names a group to remove by its id, together with a delete mode. Both are plain references set
 * through the constructor or final setters, and both stay null after the no-argument constructor
 * until they are set.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class GroupRemovalRequest {

	private String groupId;
	private DirectoryServiceDeleteMode mode;

	public GroupRemovalRequest() {
	}

	public GroupRemovalRequest(String groupId, DirectoryServiceDeleteMode mode) {
		this.groupId = groupId;
		this.mode = mode;
	}

	public final void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public final String getGroupId() {
		return groupId;
	}

	public final void setMode(DirectoryServiceDeleteMode mode) {
		this.mode = mode;
	}

	public final DirectoryServiceDeleteMode getMode() {
		return mode;
	}

	@Override
	public String toString() {
		return "GroupRemovalRequest [groupId=" + groupId + ", mode=" + mode + "]";
	}

}
