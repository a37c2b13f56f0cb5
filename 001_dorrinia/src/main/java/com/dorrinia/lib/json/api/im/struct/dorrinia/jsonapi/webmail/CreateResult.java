package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Holds the index, ID and watermark of one created item. All three fields are boxed, so each may
 * be null, and the no-argument constructor leaves all of them null.
 */
public class CreateResult {
    
    private Integer 
        inputIndex;
    
    private String 
        id;
    
    private Long 
        watermark;

    
    /**
     * Constructs a new instance of {@code CreateResult} class.
     */
    public CreateResult() {
    }
    
    
    /**
     * Constructs a new instance of {@code CreateResult} class.
     *
     * @param      inputIndex
     *             index of the corresponding object in {@code xxxs} array of {@code origin} method set.
     * 
     * @param      id
     *             created item ID.
     * 
     * @param      watermark
     */
    public CreateResult(Integer inputIndex, String id, Long watermark) {
        // Stores the values as given, with no null or range checks.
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
     * @param      id
     *             created item ID.
     */
    public final void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the item ID.
     *
     * @return     created item ID.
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
        // Unset fields print as "null". The getters are final, so a subclass cannot change what
        // this prints.
        return "CreateResult [inputIndex=" + this.getInputIndex() + ", id=" + this.getId() + ", watermark="
                + this.getWatermark() + "]";
    }
    
}
