package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Same fields and layout as CreateResult, but a separate type, so neither can stand in for the
 * other. Every field is boxed and may be null.
 */
public class SetResult {
    
    private Integer 
        inputIndex;
    
    private String 
        id;
    
    private Long 
        watermark;

    
    /**
     * Constructs a new instance of {@code SetResult} class.
     */
    public SetResult() {
    }
    
    
    /**
     * Constructs a new instance of {@code SetResult} class.
     *
     * @param      inputIndex
     *             index of the corresponding object in {@code xxxs} array of {@code origin} method set.
     *
     * @param      id
     *             item ID.
     *
     * @param      watermark
     */
    public SetResult(Integer inputIndex, String id, Long watermark) {
        // Takes the values as given, with no null or range checks.
        this.inputIndex = inputIndex;
        this.id = id;
        this.watermark = watermark;
    }

    /**
     * Sets the input index.
     *
     * @param      inputIndex
     *             index of the corresponding object in {@code xxxs} array of {@code origin} method set.
     */
    public final void setInputIndex(Integer inputIndex) {
        this.inputIndex = inputIndex;
    }

    /**
     * Returns the input index.
     *
     * @return     index of the corresponding object in {@code xxxs} array of {@code origin} method set.
     */
    public final Integer getInputIndex() {
        return this.inputIndex;
    }

    /**
     * Sets the item ID.
     *
     * @param      id - item ID.
     */
    public final void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the item ID.
     *
     * @return     item ID.
     */
    public final String getId() {
        return this.id;
    }

    /**
     * Sets the watermark.
     *
     * @param      watermark
     */
    public final void setWatermark(Long watermark) {
        this.watermark = watermark;
    }

    /**
     * Returns the watermark.
     *
     * @return     watermark
     */
    public final Long getWatermark() {
        return this.watermark;
    }

    /**
     * Determines a string representation of the object.
     *
     * @return <b>{@code String}</b>
     *         a string representation of the object
     */
    @Override
    public String toString() {
        // Prints "null" for unset fields; only the class name prefix differs from CreateResult's
        // output.
        return "SetResult [inputIndex=" + this.getInputIndex() + ", id=" + this.getId() + ", watermark="
                + this.getWatermark() + "]";
    }
    
}
