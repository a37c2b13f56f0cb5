/*
 * Reports the state of a migration as a MigrationStatusEnum, a progress figure in percent and an
 * error text. All three are mutable and null until set.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class MigrationStatus {

	/** Current state of migration. */
	private MigrationStatusEnum migrationStatus;
	/** Percentage of migration progress. */
	private Integer progressInPercents;
	/** Migration error. */
	private String errorMessage;

	public MigrationStatus() {}

	/**
	 * The three values are independent. Nothing requires errorMessage to be set only for some
	 * states, or progressInPercents to stay within 0 to 100.
	 */
	public MigrationStatus(MigrationStatusEnum migrationStatus, Integer progressInPercents, String errorMessage) {
		this.migrationStatus = migrationStatus;
		this.progressInPercents = progressInPercents;
		this.errorMessage = errorMessage;
	}

	public final void setMigrationStatus(MigrationStatusEnum migrationStatus) {
		this.migrationStatus = migrationStatus;
	}

	public final MigrationStatusEnum getMigrationStatus() {
		return migrationStatus;
	}

	public final void setProgressInPercents(Integer progressInPercents) {
		this.progressInPercents = progressInPercents;
	}

	public final Integer getProgressInPercents() {
		return progressInPercents;
	}

	public final void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public final String getErrorMessage() {
		return errorMessage;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		// For example, a status at 50 percent with no error prints progressInPercents=50 and
		// errorMessage=null.
		sb.append("MigrationStatus [migrationStatus=")
		  .append(migrationStatus)
		  .append(", progressInPercents=")
		  .append(progressInPercents)
		  .append(", errorMessage=")
		  .append(errorMessage)
		  .append("]");
		return sb.toString();
	}
}
