/*
 * Result record for one create or update command, holding three nullable values: an input index,
 * an id and a watermark. They come either all at once through the three-argument constructor or
 * one by one through the setters after the no-argument constructor. The setters and getters are
 * final, so subclasses cannot change how the fields are stored or read.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
*
* Result of create/update commands
*
*/
public class CreateResult {

	private Integer inputIndex;
	private String id;
	private Long watermark; 
	
	public CreateResult(){
		
	}
	
	
	
	public CreateResult(Integer inputIndex, String id, Long watermark) {
		this.inputIndex = inputIndex;
		this.id = id;
		this.watermark = watermark;
	}



	/**
	 * Stores the reference as given with no range check, so null or a negative index is accepted.
	 */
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
		return "CreateResult [inputIndex=" + inputIndex + ", id=" + id + ", watermark=" + watermark + "]";
	}
	
}
