/*
 * Reports backup progress and history: whether a backup is in progress, a percents value, the last
 * outcome as a LastBackupStatus, elapsed and remaining time as Distance values, and BackupInfo
 * records for the last full, differential and mirror backups. The fields are independent of one
 * another. Nothing here ties percents to backupInProgress or keeps remainingTime consistent with
 * elapsedTime.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * 
 * Binds to BackupStatus structure described in Admin API documentation.
 *
 */
public class BackupStatus {

	private Boolean backupInProgress; // bool
	/**
	 * A boxed Integer with no range check, so any int value or null is stored as given.
	 */
	private Integer percents; // int
	private LastBackupStatus lastBackupStatus; // LastBackupStatus
	/**
	 * elapsedTime and remainingTime share the Distance type, and the constructor takes elapsed
	 * before remaining. Swapping those two arguments compiles but stores them reversed.
	 */
	private Distance elapsedTime; // Distance
	private Distance remainingTime; // Distance
	/**
	 * There are three BackupInfo fields, one per backup kind, and each may be null independently
	 * of the others.
	 */
	private BackupInfo lastFull; // BackupInfo
	private BackupInfo lastDifferential; // BackupInfo
	private BackupInfo lastMirror; // BackupInfo

	public BackupStatus() {
	}

	/**
	 * The argument order matches the field order above. The three BackupInfo parameters are also
	 * of the same type, so callers must keep their order.
	 */
	public BackupStatus(
			Boolean backupInProgress,
			Integer percents,
			LastBackupStatus lastBackupStatus,
			Distance elapsedTime,
			Distance remainingTime,
			BackupInfo lastFull,
			BackupInfo lastDifferential,
			BackupInfo lastMirror
	) {
		this.backupInProgress = backupInProgress; // bool
		this.percents = percents; // int
		this.lastBackupStatus = lastBackupStatus; // LastBackupStatus
		this.elapsedTime = elapsedTime; // Distance
		this.remainingTime = remainingTime; // Distance
		this.lastFull = lastFull; // BackupInfo
		this.lastDifferential = lastDifferential; // BackupInfo
		this.lastMirror = lastMirror; // BackupInfo
	}

	public final void setBackupInProgress(final Boolean backupInProgress) {
		this.backupInProgress = backupInProgress;
	}

	public final Boolean getBackupInProgress() {
		return backupInProgress;
	}

	public final void setPercents(final Integer percents) {
		this.percents = percents;
	}

	public final Integer getPercents() {
		return percents;
	}

	public final void setLastBackupStatus(final LastBackupStatus lastBackupStatus) {
		this.lastBackupStatus = lastBackupStatus;
	}

	public final LastBackupStatus getLastBackupStatus() {
		return lastBackupStatus;
	}

	public final void setElapsedTime(final Distance elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public final Distance getElapsedTime() {
		return elapsedTime;
	}

	public final void setRemainingTime(final Distance remainingTime) {
		this.remainingTime = remainingTime;
	}

	public final Distance getRemainingTime() {
		return remainingTime;
	}

	public final void setLastFull(final BackupInfo lastFull) {
		this.lastFull = lastFull;
	}

	public final BackupInfo getLastFull() {
		return lastFull;
	}

	public final void setLastDifferential(final BackupInfo lastDifferential) {
		this.lastDifferential = lastDifferential;
	}

	public final BackupInfo getLastDifferential() {
		return lastDifferential;
	}

	public final void setLastMirror(final BackupInfo lastMirror) {
		this.lastMirror = lastMirror;
	}

	public final BackupInfo getLastMirror() {
		return lastMirror;
	}

	@Override
	public String toString() {
		return "BackupStatus [backupInProgress=" + backupInProgress + ", percents=" + percents + ", lastBackupStatus="
				+ lastBackupStatus + ", elapsedTime=" + elapsedTime + ", remainingTime=" + remainingTime + ", lastFull="
				+ lastFull + ", lastDifferential=" + lastDifferential + ", lastMirror=" + lastMirror + "]";
	}

}
