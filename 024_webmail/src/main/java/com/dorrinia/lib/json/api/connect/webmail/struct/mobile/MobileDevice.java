package com.dorrinia.lib.json.api.connect.webmail.struct.mobile;

import java.util.Arrays;

// Information about a mobile device and its synchronization status in Connect.
public class MobileDevice {

	/**
	 * Every field is a reference type, so each one stays null until its setter is called.
	 */
	private ProtocolType protocolType;
	
	// A unique ID of a handset in Connect.
	private String deviceId;
	
	// Supported protocol version.
	private String protocolVersion;
	
	// The date when the handset was registered with Connect, or started its synchronization.
	private Integer registrationDate;
	
	// The date when the handset was registered with Connect, or started its synchronization. ISO representation.
	private String registrationDateIso;
	
	// The date of the last synchronization.
	private Integer lastSyncDate;
	
	// The date of the last synchronization. ISO representation.
	private String lastSyncDateIso;
	
	// List of handset folders and the date of their last synchronization.
	private SyncFolder[] folderList;	
	
	private DeviceStatus status;	
	private SyncMethod method;
	private String remoteHost;	
	private String os;
	private String platform;	
	private String deviceIcon;
		
	/**
	 * Accessors are final, so subclasses cannot change how a field is stored or read.
	 */
	public final void setProtocolType(ProtocolType protocolType) { this.protocolType = protocolType; }	
	public final ProtocolType getProtocolType() { return protocolType; }
	
	public final void setDeviceId(String deviceId) { this.deviceId = deviceId; }	
	public final String getDeviceId() { return deviceId; }
	
	public final void setProtocolVersion(String protocolVersion) { this.protocolVersion = protocolVersion; }	
	public final String getProtocolVersion() { return protocolVersion; }
	
	/**
	 * An Integer date may be null; unboxing it into an int throws NullPointerException.
	 */
	public final void setRegistrationDate(Integer registrationDate) { this.registrationDate = registrationDate; }	
	public final Integer getRegistrationDate() { return registrationDate; }
	
	/**
	 * The ISO string is held apart from the Integer date; the setters never keep the two in step.
	 */
	public final void setRegistrationDateIso(String registrationDateIso) { this.registrationDateIso = registrationDateIso; }	
	public final String getRegistrationDateIso() { return registrationDateIso; }
	
	public final void setLastSyncDate(Integer lastSyncDate) { this.lastSyncDate = lastSyncDate; }	
	public final Integer getLastSyncDate() { return lastSyncDate; }
	
	public final void setLastSyncDateIso(String lastSyncDateIso) { this.lastSyncDateIso = lastSyncDateIso; }	
	public final String getLastSyncDateIso() { return lastSyncDateIso; }
	
	/**
	 * The array is stored and returned by reference, not copied, so changes made through either
	 * side show in this object.
	 */
	public final void setFolderList(SyncFolder[] folderList) { this.folderList = folderList; }	
	public final SyncFolder[] getFolderList() { return folderList; }
	
	public final void setStatus(DeviceStatus status) { this.status = status; }	
	public final DeviceStatus getStatus() { return status; }
	
	public final void setMethod(SyncMethod method) { this.method = method; }	
	public final SyncMethod getMethod() { return method; }
	
	public final void setRemoteHost(String remoteHost) { this.remoteHost = remoteHost; }	
	public final String getRemoteHost() { return remoteHost; }
	
	public final void setOs(String os) { this.os = os; }	
	public final String getOs() { return os; }
	
	public final void setPlatform(String platform) { this.platform = platform; }	
	public final String getPlatform() { return platform; }
	
	public final void setDeviceIcon(String icon) { this.deviceIcon = icon; }	
	public final String getDeviceIcon() { return deviceIcon; }
	
	@Override
	public String toString() {
		// Fields left unset print as the text null; the output has no class name or braces.
		return "protocolType=" + protocolType + ", deviceId=" + deviceId + ", protocolVersion=" + protocolVersion + ", registrationDate=" + registrationDate +
				", registrationDateIso=" + registrationDateIso + ", lastSyncDate=" + lastSyncDate + ", lastSyncDateIso=" + lastSyncDateIso + ", folderList=" + Arrays.toString(folderList) +
				", status=" + status + ", method=" + method + ", remoteHost=" + remoteHost + ", os=" + os + ", platform=" + platform + ", deviceIcon=" + deviceIcon;
	}
}
