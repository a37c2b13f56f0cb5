/*
 * Result item with the same three fields as CreateResult but no shared supertype, so code that
 * handles both must treat them separately.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
*
* Result item of set command
*
*/
public class SetResult {

	private Integer inputIndex;
	private String id;
	private Long watermark; 
	
	public SetResult(){
		
	}
	
	/**
	 * Assigns the arguments directly, so a null argument leaves the matching getter returning
	 * null.
	 */
	public SetResult(Integer inputIndex, String id, Long watermark) {
		this.inputIndex = inputIndex;
		this.id = id;
		this.watermark = watermark;
	}

	public final void setInputIndex (Integer inputIndex){
		this.inputIndex = inputIndex;
	}
	
	public final Integer getInputIndex (){
		return inputIndex;
	}
	
	public final void setId (String id){
		this.id = id;
	}
	
	public final String getId (){
		return id;
	}
	
	public final void setWatermark (Long watermark){
		this.watermark = watermark;
	}
	
	public final Long getWatermark (){
		return watermark;
	} 
	
	@Override
	public String toString() {
		// Unset fields appear as the text "null" in the output.
		return "SetResult [inputIndex=" + inputIndex + ", id=" + id + ", watermark=" + watermark + "]";
	}
	
}
