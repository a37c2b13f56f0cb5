/*
 * Describes an engine's update schedule, database and engine versions, plugin availability and
 * live-protection state, as a mutable holder with final accessors. Two fields use DistanceOrNull,
 * and the rest are boxed primitives or strings. No method triggers an update check or computes one
 * field from another, and the update flag and period are stored independently.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class IntegratedEngine {

	private Boolean checkForUpdates;
	/**
	 * A boxed Integer with no unit conversion or range check. Zero or negative values are kept as
	 * given, and the period is stored even when checkForUpdates is false.
	 */
	private Integer updatePeriod;
	/**
	 * The DistanceOrNull reference is stored and returned as passed, and the field itself may also
	 * be null, as it is after the no-argument constructor.
	 */
	private DistanceOrNull databaseAge;
	private DistanceOrNull lastUpdateCheck;
	/**
	 * Versions are opaque strings that nothing here parses or compares, so ordering two versions
	 * is left to the caller.
	 */
	private String databaseVersion;
	private String engineVersion;
	private Boolean isPluginAvailable;
	private Boolean isLiveProtectionEnabled;

	public IntegratedEngine() {
	}

	/**
	 * Assigns eight arguments in declaration order. databaseAge and lastUpdateCheck share a type,
	 * as do the two version strings, so swapping either pair compiles silently.
	 */
	public IntegratedEngine(Boolean checkForUpdates, Integer updatePeriod, DistanceOrNull databaseAge,
			DistanceOrNull lastUpdateCheck, String databaseVersion, String engineVersion, Boolean isPluginAvailable,
			Boolean isLiveProtectionEnabled) {
		this.checkForUpdates = checkForUpdates;
		this.updatePeriod = updatePeriod;
		this.databaseAge = databaseAge;
		this.lastUpdateCheck = lastUpdateCheck;
		this.databaseVersion = databaseVersion;
		this.engineVersion = engineVersion;
		this.isPluginAvailable = isPluginAvailable;
		this.isLiveProtectionEnabled = isLiveProtectionEnabled;
	}

	public final void setCheckForUpdates(Boolean checkForUpdates) {
		this.checkForUpdates = checkForUpdates;
	}

	public final Boolean getCheckForUpdates() {
		return checkForUpdates;
	}

	public final void setUpdatePeriod(Integer updatePeriod) {
		this.updatePeriod = updatePeriod;
	}

	public final Integer getUpdatePeriod() {
		return updatePeriod;
	}

	public final void setDatabaseAge(DistanceOrNull databaseAge) {
		this.databaseAge = databaseAge;
	}

	public final DistanceOrNull getDatabaseAge() {
		return databaseAge;
	}

	public final void setLastUpdateCheck(DistanceOrNull lastUpdateCheck) {
		this.lastUpdateCheck = lastUpdateCheck;
	}

	public final DistanceOrNull getLastUpdateCheck() {
		return lastUpdateCheck;
	}

	public final void setDatabaseVersion(String databaseVersion) {
		this.databaseVersion = databaseVersion;
	}

	public final String getDatabaseVersion() {
		return databaseVersion;
	}

	public final void setEngineVersion(String engineVersion) {
		this.engineVersion = engineVersion;
	}

	public final String getEngineVersion() {
		return engineVersion;
	}

	public final void setIsPluginAvailable(Boolean isPluginAvailable) {
		this.isPluginAvailable = isPluginAvailable;
	}

	public final Boolean getIsPluginAvailable() {
		return isPluginAvailable;
	}

	public final void setIsLiveProtectionEnabled(Boolean isLiveProtectionEnabled) {
		this.isLiveProtectionEnabled = isLiveProtectionEnabled;
	}

	public final Boolean getIsLiveProtectionEnabled() {
		return isLiveProtectionEnabled;
	}

	@Override
	public String toString() {
		return "IntegratedEngine [checkForUpdates=" + checkForUpdates + ", updatePeriod=" + updatePeriod +
				", databaseAge=" + databaseAge + ", lastUpdateCheck=" + lastUpdateCheck + ", databaseVersion=" + databaseVersion +
				", engineVersion=" + engineVersion + ", isPluginAvailable=" + isPluginAvailable +
				", isLiveProtectionEnabled=" + isLiveProtectionEnabled + "]";
	}

}
