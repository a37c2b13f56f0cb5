package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
 * This is the outcome of one item in a batch set, tied back to the request by inputIndex. The
 * watermark is a Long, so unboxing a missing one throws NullPointerException.
 */
public class SetResult {

    // Numeric index of original request item.
    private Integer inputIndex;
    public final void setInputIndex(Integer inputIndex) { this.inputIndex = inputIndex; }
    public final Integer getInputIndex() { return inputIndex; }

    // Identifier specific for Dorrinia product(e.g. mid:// for mails)
    private String id;
    public final void setId(String id) { this.id = id; }
    public final String getId() { return id; }

    // Item watermark (e.g. etag of object)
    private Long watermark;
    public final void setWatermark(Long watermark) { this.watermark = watermark; }
    public final Long getWatermark() { return watermark; }


    @Override
    public String toString() {
        return
                "inputIndex=" + inputIndex +
                        ", id=" + id +
                        ", watermark=" + watermark;
    } // toString

} // SetResult
