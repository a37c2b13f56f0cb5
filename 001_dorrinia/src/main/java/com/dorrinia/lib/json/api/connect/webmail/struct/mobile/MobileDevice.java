/*
 * Holds the state of one device as plain fields. A no-argument constructor leaves every field
 * null, and a second constructor fills all fourteen at once. Each field has a final getter and
 * setter pair. It nests an array of SyncFolder records, each carrying its own folder-level sync
 * dates alongside the device-level ones here. No method checks, converts or relates values:
 * whatever a caller sets is returned unchanged, and toString joins every field into one line.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mobile;

public class MobileDevice
{
    private ProtocolType protocolType;
    private String deviceId;
    private String protocolVersion;
    /**
     * The date is kept twice, as this Integer and as the string in registrationDateIso. No code
     * here derives one from the other, so a caller that updates one must update both itself.
     */
    private Integer registrationDate;
    private String registrationDateIso;
    /**
     * Same pairing as the registration date: lastSyncDate and lastSyncDateIso are set
     * independently and can disagree.
     */
    private Integer lastSyncDate;
    private String lastSyncDateIso;
    /**
     * Stored by reference, so whoever passed the array and any caller of getFolderList share the
     * same elements. It is null after the default constructor.
     */
    private SyncFolder[] folderList;
    private DeviceStatus status;
    private SyncMethod method;
    private String remoteHost;
    private String os;
    private String platform;
    private String deviceIcon;


    /**
     * Leaves every field null, so any getter may return null until its setter runs. Callers
     * unboxing the Integer dates must check for null first or get a NullPointerException.
     */
    public MobileDevice()
    {
        // default constructor
    }

    /**
     * Assigns each argument to the same-named field in parameter order. Several adjacent
     * parameters are all String (deviceId and protocolVersion; os, platform and deviceIcon), so
     * swapped arguments compile without error.
     */
    public MobileDevice(ProtocolType protocolType, String deviceId, String protocolVersion, Integer registrationDate, String registrationDateIso, Integer lastSyncDate, String lastSyncDateIso, SyncFolder[] folderList, DeviceStatus status, SyncMethod method, String remoteHost, String os, String platform, String deviceIcon)
    {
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
     * Getters and setters are final, so a subclass cannot change how any field is read or written.
     */
    public final void setProtocolType(ProtocolType protocolType)
    {
        this.protocolType = protocolType;
    }

    public final ProtocolType getProtocolType()
    {
        return this.protocolType;
    }

    public final void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    public final String getDeviceId()
    {
        return this.deviceId;
    }

    public final void setProtocolVersion(String protocolVersion)
    {
        this.protocolVersion = protocolVersion;
    }

    public final String getProtocolVersion()
    {
        return this.protocolVersion;
    }

    public final void setRegistrationDate(Integer registrationDate)
    {
        this.registrationDate = registrationDate;
    }

    public final Integer getRegistrationDate()
    {
        return this.registrationDate;
    }

    public final void setRegistrationDateIso(String registrationDateIso)
    {
        this.registrationDateIso = registrationDateIso;
    }

    public final String getRegistrationDateIso()
    {
        return this.registrationDateIso;
    }

    public final void setLastSyncDate(Integer lastSyncDate)
    {
        this.lastSyncDate = lastSyncDate;
    }

    public final Integer getLastSyncDate()
    {
        return this.lastSyncDate;
    }

    public final void setLastSyncDateIso(String lastSyncDateIso)
    {
        this.lastSyncDateIso = lastSyncDateIso;
    }

    public final String getLastSyncDateIso()
    {
        return this.lastSyncDateIso;
    }

    /**
     * Keeps the given array itself, not a copy, so later changes to its elements by the caller
     * show through getFolderList.
     */
    public final void setFolderList(SyncFolder[] folderList)
    {
        this.folderList = folderList;
    }

    public final SyncFolder[] getFolderList()
    {
        return this.folderList;
    }

    public final void setStatus(DeviceStatus status)
    {
        this.status = status;
    }

    public final DeviceStatus getStatus()
    {
        return this.status;
    }

    public final void setMethod(SyncMethod method)
    {
        this.method = method;
    }

    public final SyncMethod getMethod()
    {
        return this.method;
    }

    public final void setRemoteHost(String remoteHost)
    {
        this.remoteHost = remoteHost;
    }

    public final String getRemoteHost()
    {
        return this.remoteHost;
    }

    public final void setOs(String os)
    {
        this.os = os;
    }

    public final String getOs()
    {
        return this.os;
    }

    public final void setPlatform(String platform)
    {
        this.platform = platform;
    }

    public final String getPlatform()
    {
        return this.platform;
    }

    public final void setDeviceIcon(String deviceIcon)
    {
        this.deviceIcon = deviceIcon;
    }

    public final String getDeviceIcon()
    {
        return this.deviceIcon;
    }

    @Override
    public String toString()
    {
        return "MobileDevice [protocolType=" + protocolType + ", deviceId=" + deviceId + ", protocolVersion="
                + protocolVersion + ", registrationDate=" + registrationDate + ", registrationDateIso="
                + registrationDateIso + ", lastSyncDate=" + lastSyncDate + ", lastSyncDateIso=" + lastSyncDateIso
                + ", folderList=" + folderList + ", status=" + status + ", method=" + method
                + ", remoteHost=" + remoteHost + ", os=" + os + ", platform=" + platform + ", deviceIcon=" + deviceIcon
                + "]";
    }
}
