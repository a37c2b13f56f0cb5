/*
 * Gathers the options for removing a user: the user id, a folder-handling mode, whether to remove
 * references, a target user id and a directory-service mode. All five are set independently, with
 * no check that targetUserId is present for any particular method or that it differs from userId.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class RemovalRequest {
	private String userId;
	private UserDeleteFolderMode method;
	/**
	 * Boxed, so it has three possible states: true, false and null.
	 */
	private Boolean removeReferences;
	/**
	 * Stored whatever the value of method is; a null here and a null method are both accepted.
	 */
	private String targetUserId;
	private DirectoryServiceDeleteMode mode;
	
	public RemovalRequest() {
	}
	
	public RemovalRequest(String userId, UserDeleteFolderMode method, Boolean removeReferences, String targetUserId, DirectoryServiceDeleteMode mode) {
		this.userId = userId;
		this.method = method;
		this.removeReferences = removeReferences;
		this.targetUserId = targetUserId;
		this.mode = mode;
	}
	
	public final void setUserId(String userId) {
		this.userId = userId;
	}
	
	public final String getUserId() {
		return userId;
	}
	
	public final void setMethod(UserDeleteFolderMode method) {
		this.method = method;
	}
	
	public final UserDeleteFolderMode getMethod() {
		return method;
	}
	
	public final void setRemoveReferences(Boolean removeReferences) {
		this.removeReferences = removeReferences;
	}
	
	public final Boolean getRemoveReferences() {
		return removeReferences;
	}
	
	public final void setTargetUserId(String targetUserId) {
		this.targetUserId = targetUserId;
	}
	
	public final String getTargetUserId() {
		return targetUserId;
	}
	
	public final void setMode(DirectoryServiceDeleteMode mode) {
		this.mode = mode;
	}
	
	public final DirectoryServiceDeleteMode getMode() {
		return mode;
	}

	@Override
	public String toString() {
		return "RemovalRequest ["
				+ "userId=" + userId + ", "
				+ "method=" + method + ", "
				+ "removeReferences=" + removeReferences + ", "
				+ "targetUserId=" + targetUserId + ", "
				+ "mode=" + mode + "]";
	}
}
