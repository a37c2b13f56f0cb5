/*
 * Bundles a cluster error: a ClusterErrorType, a LocalizableMessage and an array of
 * ClusterConflict entries, which are defined alongside this class, so one error can list several
 * conflicts.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.LocalizableMessage;

public class ClusterError {
	private ClusterErrorType type;
	private LocalizableMessage errorMessage;
	private ClusterConflict[] conflictList;
	
	public ClusterError() {}
	
	public ClusterError(ClusterErrorType type, LocalizableMessage errorMessage, ClusterConflict[] conflictList) {
		this.type = type;
		this.errorMessage = errorMessage;
		this.conflictList = conflictList;
	}
	
	public final void setType(ClusterErrorType type) {
		this.type = type;
	}
	
	public final ClusterErrorType getType() {
		return this.type;
	}
	
	public final void setErrorMessage(LocalizableMessage errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	public final LocalizableMessage getErrorMessage() {
		return this.errorMessage;
	}
	
	public final void setConflictList(ClusterConflict[] conflictList) {
		this.conflictList = conflictList;
	}
	
	/**
	 * Returns the stored array itself, so a caller who writes to its elements changes this
	 * object's state.
	 */
	public final ClusterConflict[] getConflictList() {
		return this.conflictList;
	}
	
	@Override
	public String toString() {
		// The conflict array prints as its type and hash, not as the individual conflicts.
		return "ClusterError [type="+type+", errorMessage="+errorMessage+", conflictList="+conflictList+"]";
	}
}
