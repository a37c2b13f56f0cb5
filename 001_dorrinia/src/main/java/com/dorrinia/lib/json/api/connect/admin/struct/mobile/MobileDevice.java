package com.dorrinia.lib.json.api.connect.admin.struct.mobile;

/**
 * Mobile device configuration.
 */
public class MobileDevice {

	/**
	 * Every field is null until set. The no-arg constructor assigns nothing, and no setter checks
	 * its argument. Accessors are final, so a subclass can add members but cannot change how these
	 * fields are read or written.
	 */
	private ProtocolType protocolType;
	private String deviceId;
	private String protocolVersion;
	/**
	 * The numeric date and its ISO string are separate fields. Nothing in this class derives one
	 * from the other, so a writer must set both to keep them in step.
	 */
	private Integer registrationDate;
	private String registrationDateIso;
	/**
	 * Paired like the registration date: lastSyncDate and lastSyncDateIso are set independently.
	 */
	private Integer lastSyncDate;
	private String lastSyncDateIso;
	/**
	 * Held by reference, like any array passed to the constructor or to setFolderList.
	 */
	private SyncFolder[] folderList;
	private DeviceStatus status;
	private SyncMethod method;
	private String remoteHost;
	private String os;
	private String platform;
	private String deviceIcon;

	/**
	 * Constructor. Creates an empty instance.
	 */
	public MobileDevice() {

	}

	/**
	 * Constructor. Creates an instance.
	 *
	 * @param protocolType Used protocol type.
	 * @param deviceId Device ID.
	 * @param protocolVersion Version of the protocol used by the device.
	 * @param registrationDate Date of first synchronization.
	 * @param registrationDateIso Date of first synchronization in ISO format.
	 * @param lastSyncDate Date of last synchronization.
	 * @param lastSyncDateIso Date of last synchronization in ISO format.
	 * @param folderList List of folders.
	 * @param status Device status.
	 * @param method Synchronization method.
	 * @param remoteHost Remote host of the device.
	 * @param os Operating system of the device.
	 * @param platform Platform of the device.
	 * @param deviceIcon Icon of the device.
	 */
	public MobileDevice(ProtocolType protocolType, String deviceId, String protocolVersion, Integer registrationDate, String registrationDateIso, Integer lastSyncDate,
			String lastSyncDateIso, SyncFolder[] folderList, DeviceStatus status, SyncMethod method, String remoteHost, String os, String platform, String deviceIcon) {
		// The four trailing Strings (remoteHost, os, platform, deviceIcon) share a type, so
		// swapped arguments still compile. Keep the call order matching this parameter list.
		this.protocolType = protocolType;
		this.deviceId = deviceId;
		this.protocolVersion = protocolVersion;
		this.registrationDate = registrationDate;
		this.registrationDateIso = registrationDateIso;
		this.lastSyncDate = lastSyncDate;
		this.lastSyncDateIso = lastSyncDateIso;
		this.folderList = folderList;
		this.status = status;
		this.method = method;
		this.remoteHost = remoteHost;
		this.os = os;
		this.platform = platform;
		this.deviceIcon = deviceIcon;
	}

	/**
	 * Sets a protocol type.
	 *
	 * @param protocolType the protocolType to set
	 */
	public final void setProtocolType(ProtocolType protocolType) {
		this.protocolType = protocolType;
	}

	/**
	 * Returns the protocol type.
	 *
	 * @return the protocolType
	 */
	public final ProtocolType getProtocolType() {
		return protocolType;
	}

	/**
	 * Sets the Id of the device.
	 *
	 * @param deviceId the deviceId to set
	 */
	public final void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * Returns the device Id.
	 *
	 * @return the deviceId
	 */
	public final String getDeviceId() {
		return deviceId;
	}

	/**
	 * Sets the protocol version.
	 *
	 * @param protocolVersion the protocolVersion to set
	 */
	public final void setProtocolVersion(String protocolVersion) {
		this.protocolVersion = protocolVersion;
	}

	/**
	 * Returns the protocol version.
	 *
	 * @return the protocolVersion
	 */
	public final String getProtocolVersion() {
		return protocolVersion;
	}

	/**
	 * Sets the registration date.
	 *
	 * @param registrationDate the registrationDate to set
	 */
	public final void setRegistrationDate(Integer registrationDate) {
		// Does not touch registrationDateIso.
		this.registrationDate = registrationDate;
	}

	/**
	 * Returns the registration date.
	 *
	 * @return the registrationDate
	 */
	public final Integer getRegistrationDate() {
		// Boxed, so it may return null, and unboxing that into an int throws NullPointerException.
		return registrationDate;
	}

	/**
	 * Sets the registration date in ISO format.
	 *
	 * @param registrationDateIso the registrationDateIso to set
	 */
	public final void setRegistrationDateIso(String registrationDateIso) {
		this.registrationDateIso = registrationDateIso;
	}

	/**
	 * Returns the registration date in ISO format.
	 *
	 * @return the registrationDateIso
	 */
	public final String getRegistrationDateIso() {
		return registrationDateIso;
	}

	/**
	 * Sets the date of last synchronization.
	 *
	 * @param lastSyncDate the lastSyncDate to set
	 */
	public final void setLastSyncDate(Integer lastSyncDate) {
		// Leaves lastSyncDateIso unchanged.
		this.lastSyncDate = lastSyncDate;
	}

	/**
	 * Returns the date of last synchronization.
	 *
	 * @return the lastSyncDate
	 */
	public final Integer getLastSyncDate() {
		// May be null, so check before unboxing to int.
		return lastSyncDate;
	}

	/**
	 * Sets the date of last synchronization in ISO format.
	 *
	 * @param lastSyncDateIso the lastSyncDateIso to set
	 */
	public final void setLastSyncDateIso(String lastSyncDateIso) {
		this.lastSyncDateIso = lastSyncDateIso;
	}

	/**
	 * Returns the date of last synchronization in ISO format.
	 *
	 * @return the lastSyncDateIso
	 */
	public final String getLastSyncDateIso() {
		return lastSyncDateIso;
	}

	/**
	 * Sets the list of folders.
	 *
	 * @param folderList the folderList to set
	 */
	public final void setFolderList(SyncFolder[] folderList) {
		// Stores the caller's array itself, so later edits to it show through getFolderList.
		this.folderList = folderList;
	}

	/**
	 * Returns the list of folders.
	 *
	 * @return the folderList
	 */
	public final SyncFolder[] getFolderList() {
		// Returns the stored array, not a copy.
		return folderList;
	}

	/**
	 * Sets the device status.
	 *
	 * @param status the status to set
	 */
	public final void setStatus(DeviceStatus status) {
		this.status = status;
	}

	/**
	 * Returns the device status.
	 *
	 * @return the status
	 */
	public final DeviceStatus getStatus() {
		return status;
	}

	/**
	 * Sets the synchronization method.
	 *
	 * @param method the method to set
	 */
	public final void setMethod(SyncMethod method) {
		this.method = method;
	}

	/**
	 * Returns the synchronization method.
	 *
	 * @return the method
	 */
	public final SyncMethod getMethod() {
		return method;
	}

	/**
	 * Sets the remote host.
	 *
	 * @param remoteHost the remoteHost to set
	 */
	public final void setRemoteHost(String remoteHost) {
		this.remoteHost = remoteHost;
	}

	/**
	 * Returns the remote host.
	 *
	 * @return the remoteHost
	 */
	public final String getRemoteHost() {
		return remoteHost;
	}

	/**
	 * Sets the operating system.
	 *
	 * @param os the os to set
	 */
	public final void setOs(String os) {
		this.os = os;
	}

	/**
	 * Returns the operating system.
	 *
	 * @return the os
	 */
	public final String getOs() {
		return os;
	}

	/**
	 * Sets the platform.
	 *
	 * @param platform the platform to set
	 */
	public final void setPlatform(String platform) {
		this.platform = platform;
	}

	/**
	 * Returns the platform.
	 *
	 * @return the platform
	 */
	public final String getPlatform() {
		return platform;
	}

	/**
	 * Sets the device icon.
	 *
	 * @param deviceIcon the deviceIcon to set
	 */
	public final void setDeviceIcon(String deviceIcon) {
		this.deviceIcon = deviceIcon;
	}

	/**
	 * Returns the device icon.
	 *
	 * @return the deviceIcon
	 */
	public final String getDeviceIcon() {
		return deviceIcon;
	}

	@Override
	public String toString() {
		return "MobileDevice [protocolType=" + protocolType + ", deviceId=" + deviceId + ", protocolVersion=" + protocolVersion + ", registrationDate="
				+ registrationDate + ", registrationDateIso=" + registrationDateIso + ", lastSyncDate=" + lastSyncDate + ", lastSyncDateIso=" + lastSyncDateIso
				+ ", folderList=" + folderList + ", status=" + status + ", method=" + method + ", remoteHost=" + remoteHost + ", os=" + os + ", platform=" + platform
				+ ", deviceIcon=" + deviceIcon + "]";
	}

}
