/*
 * Collects backup configuration: the Directories to use, an enabled flag, the current
 * BackupStatus, split and rotation limits, network disk credentials and a notification address.
 * All values are stored as given with no checks. toString masks the password, so logging an
 * instance does not print it.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * 
 * Binds to BackupOptions structure described in Admin API documentation.
 *
 */
public class BackupOptions {

	private Directories paths; // Directories
	private Boolean isEnabled; // bool
	private BackupStatus status; // BackupStatus
	/**
	 * splitSizeLimit and rotationLimit are boxed Integers with no range check here, so zero,
	 * negative or null values pass through unchanged.
	 */
	private Integer splitSizeLimit; // int
	private Integer rotationLimit; // int
	private String networkDiskUserName; // str
	/**
	 * Held as a plain String and returned unchanged by getNetworkDiskPassword; only toString hides
	 * it.
	 */
	private String networkDiskPassword;
	private String notificationEmailAddress; // str

	public BackupOptions() {
	}

	public BackupOptions(
			Directories paths,
			Boolean isEnabled,
			BackupStatus status,
			Integer splitSizeLimit,
			Integer rotationLimit,
			String networkDiskUserName,
			String networkDiskPassword,
			String notificationEmailAddress
	) {
		this.paths = paths; // Directories
		this.isEnabled = isEnabled; // bool
		this.status = status; // BackupStatus
		this.splitSizeLimit = splitSizeLimit; // int
		this.rotationLimit = rotationLimit; // int
		this.networkDiskUserName = networkDiskUserName; // str
		this.networkDiskPassword = networkDiskPassword;
		this.notificationEmailAddress = notificationEmailAddress; // str
	}

	public final void setPaths(final Directories paths) {
		this.paths = paths;
	}

	public final Directories getPaths() {
		return paths;
	}

	public final void setIsEnabled(final Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public final Boolean getIsEnabled() {
		return isEnabled;
	}

	public final void setStatus(final BackupStatus status) {
		this.status = status;
	}

	public final BackupStatus getStatus() {
		return status;
	}

	public final void setSplitSizeLimit(final Integer splitSizeLimit) {
		this.splitSizeLimit = splitSizeLimit;
	}

	public final Integer getSplitSizeLimit() {
		return splitSizeLimit;
	}

	public final void setRotationLimit(final Integer rotationLimit) {
		this.rotationLimit = rotationLimit;
	}

	public final Integer getRotationLimit() {
		return rotationLimit;
	}

	public final void setNetworkDiskUserName(final String networkDiskUserName) {
		this.networkDiskUserName = networkDiskUserName;
	}

	public final String getNetworkDiskUserName() {
		return networkDiskUserName;
	}

	public final void setNetworkDiskPassword(final String networkDiskPassword) {
		this.networkDiskPassword = networkDiskPassword;
	}

	/**
	 * Returns the stored password in clear text, unlike toString.
	 */
	public final String getNetworkDiskPassword() {
		return networkDiskPassword;
	}

	public final void setNotificationEmailAddress(final String notificationEmailAddress) {
		this.notificationEmailAddress = notificationEmailAddress;
	}

	public final String getNotificationEmailAddress() {
		return notificationEmailAddress;
	}

	/**
	 * The password prints as null only when the field is null. Any other value appears as exactly
	 * four asterisks whatever its length, so a stored value of twelve characters still shows as
	 * ****.
	 */
	@Override
	public String toString() {
		return "BackupOptions [paths=" + paths + ", isEnabled=" + isEnabled + ", status=" + status + ", splitSizeLimit="
				+ splitSizeLimit + ", rotationLimit=" + rotationLimit + ", networkDiskUserName=" + networkDiskUserName
				+ ", networkDiskPassword=" + (networkDiskPassword == null ? null : "****") + ", notificationEmailAddress="
				+ notificationEmailAddress + "]";
	}

}
