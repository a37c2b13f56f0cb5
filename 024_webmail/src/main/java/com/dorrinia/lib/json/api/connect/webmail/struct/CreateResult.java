package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
 * This is the outcome for one created item. Match it to the request by inputIndex rather than by
 * list order. A null watermark throws when unboxed to long.
 */
public class CreateResult {

    // The number of the item within the collection of items which have been created.
    private Integer inputIndex;
    public final void setInputIndex(Integer inputIndex) { this.inputIndex = inputIndex; }
    public final Integer getInputIndex() { return inputIndex; }

    // Identifier specific for Dorrinia product(e.g. mid:// for mails)
    private String id;
    public final void setId(String id) { this.id = id; }
    public final String getId() { return id; }

    // Item watermark.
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

} // CreateResult
