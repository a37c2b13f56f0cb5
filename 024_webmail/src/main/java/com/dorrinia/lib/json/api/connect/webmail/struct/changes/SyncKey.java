package com.dorrinia.lib.json.api.connect.webmail.struct.changes;

/**
 * Bundles an Integer id, a Long watermark, a Long publicFolder value and an array of per-account
 * AccountSyncKey entries. The array setter stores the reference it is given, and the getter
 * returns that same reference. As a result, changes made to the array through either side are seen
 * by the other.
 */
public class SyncKey {
    private Integer id;
    private Long watermark;
    private Long publicFolder;
    /**
     * May be null or empty, and nothing here checks for either case.
     */
    private AccountSyncKey[] accountSyncKey;

    public final void setId(
        final Integer id
    ) {
        this.id = id;
    }

    public final Integer getId() {
        return this.id;
    }

    public final void setWatermark(
        final Long watermark
    ) {
        this.watermark = watermark;
    }

    public final Long getWatermark() {
        return this.watermark;
    }

    public final void setPublicFolder(
        final Long publicFolder
    ) {
        this.publicFolder = publicFolder;
    }

    public final Long getPublicFolder() {
        return this.publicFolder;
    }

    public final void setAccountSyncKey(
        final AccountSyncKey[] accountSyncKey
    ) {
        this.accountSyncKey = accountSyncKey;
    }

    public final AccountSyncKey[] getAccountSyncKey() {
        return this.accountSyncKey;
    }

    @Override
    public String toString() {
        return "id=" + this.id + ", watermark=" + this.watermark + ", publicFolder="
            + this.publicFolder + ", accountSyncKey=" + this.accountSyncKey;
    }
}
