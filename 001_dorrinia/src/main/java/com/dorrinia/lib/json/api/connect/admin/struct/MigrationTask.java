/*
 * Ties one migration job to a user: the task id, the user's id and name, the HomeServer the user
 * is migrated from, and a nested MigrationStatus holding state, progress and error.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * <h2>Description: </h2>
 * Information about a migration task.
 */
public class MigrationTask {

	private String id;
	private String userId;
	private String userName;
	private HomeServer sourceServer;
	/**
	 * This is a nested object, so the getter returns the same MigrationStatus that was set.
	 * Changing it through its own setters changes this task's status as well.
	 */
	private MigrationStatus status;

	public MigrationTask() {}

	/**
	 * id, userId and userName are all Strings and come first in that order, so mixing them up
	 * compiles without error.
	 */
	public MigrationTask(String id, String userId, String userName, HomeServer sourceServer, MigrationStatus status) {
		this.id = id;
		this.userId = userId;
		this.userName = userName;
		this.sourceServer = sourceServer;
		this.status = status;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getId() {
		return id;
	}

	public final void setUserId(String userId) {
		this.userId = userId;
	}

	public final String getUserId() {
		return userId;
	}

	public final void setUserName(String userName) {
		this.userName = userName;
	}

	public final String getUserName() {
		return userName;
	}

	public final void setSourceServer(HomeServer sourceServer) {
		this.sourceServer = sourceServer;
	}

	public final HomeServer getSourceServer() {
		return sourceServer;
	}

	public final void setStatus(MigrationStatus status) {
		this.status = status;
	}

	public final MigrationStatus getStatus() {
		return status;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("MigrationTask [id=")
		  .append(id)
		  .append(", userId=")
		  .append(userId)
		  .append(", userName=")
		  .append(userName)
		  .append(", sourceServer=")
		  .append(sourceServer)
		  .append(", status=")
		  .append(status)
		  .append("]");
		return sb.toString();
	}
}
