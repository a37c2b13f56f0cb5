/*
 * Pairs an account guid with a Long watermark. SyncKey holds an array of these next to its own
 * watermark, and nothing here checks either field.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.changes;

public class AccountSyncKey {
    private String guid;
    private Long watermark;

    public final void setGuid(
        final String guid
    ) {
        this.guid = guid;
    }

    public final String getGuid() {
        return this.guid;
    }

    public final void setWatermark(
        final Long watermark
    ) {
        this.watermark = watermark;
    }

    public final Long getWatermark() {
        return this.watermark;
    }

    @Override
    public String toString() {
        // Prints both fields even when they are unset: for example, only the watermark set to 5
        // gives guid=null, watermark=5.
        return "guid=" + this.guid + ", watermark=" + this.watermark;
    }
}
