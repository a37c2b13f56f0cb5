package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Links a created item to its input entry. Error carries the same kind of inputIndex, so results
 * and errors can be matched to input entries by one index.
 */
public class CreateResult {
    /** Index of the entry in the input array. **(optional)** */
    private Integer inputIndex;

    /** ID of the created item. **(optional)** */
    private String id;

    public CreateResult() {}

    public CreateResult(Integer inputIndex, String id) {
        
this.inputIndex = inputIndex;
        
this.id = id;
    }

    /** Index of the entry in the input array. **(optional)** */
    public final void setInputIndex(Integer inputIndex){
        // Null means no index was sent. Nothing checks it against the input array length.
        this.inputIndex = inputIndex;
    }

    /** Index of the entry in the input array. **(optional)** */
    public final Integer getInputIndex(){
        return this.inputIndex;
    }

    /** ID of the created item. **(optional)** */
    public final void setId(String id){
        this.id = id;
    }

    /** ID of the created item. **(optional)** */
    public final String getId(){
        return this.id;
    }

    @Override
    public String toString()   {
        StringBuilder sb = new StringBuilder();
        
        sb.append("CreateResult");
        sb.append(" [");
        sb.append("inputIndex=");
        sb.append(this.inputIndex);
        sb.append(", ");
        sb.append("id=");
        sb.append(this.id);
        sb.append("]");
        
        return sb.toString();
    }
}
