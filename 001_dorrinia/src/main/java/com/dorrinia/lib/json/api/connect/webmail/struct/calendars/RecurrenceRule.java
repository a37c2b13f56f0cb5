/*
 * Combines a set flag, a frequency, an end condition and the PreciseBy details into one recurrence
 * rule. Nested objects are held by reference, so later changes to the EndBy or PreciseBy passed in
 * show through here. Nothing links isSet to the other fields, so a rule can hold details while
 * isSet is false or null.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.calendars;

/**
*
* Specifies the recurrence rule
*
*/
public class RecurrenceRule {
	
	private Boolean isSet;
	
	private FrequencyType frequency;
	
	private EndBy endBy;
	
	private PreciseBy preciseBy;
	
	public RecurrenceRule(){
		
	}
	
	public RecurrenceRule(Boolean isSet, FrequencyType frequency, EndBy endBy, PreciseBy preciseBy) {
		this.isSet = isSet;
		this.frequency = frequency;
		this.endBy = endBy;
		this.preciseBy = preciseBy;
	}

	public final void setIsSet (Boolean isSet){
		this.isSet = isSet;
	}
	
	public final Boolean getIsSet (){
		return isSet;
	}
	
	public final void setFrequency (FrequencyType frequency){
		this.frequency = frequency;
	}
	
	public final FrequencyType getFrequency (){
		return frequency;
	}
	
	/**
	 * Stores the given EndBy instance itself, so the same instance can be shared by several rules.
	 */
	public final void setEndBy (EndBy endBy){
		this.endBy = endBy;
	}
	
	public final EndBy getEndBy (){
		return endBy;
	}
	
	public final void setPreciseBy (PreciseBy preciseBy){
		this.preciseBy = preciseBy;
	}
	
	public final PreciseBy getPreciseBy (){
		return preciseBy;
	}
	
	@Override
	public String toString() {
		// Prints the nested EndBy and PreciseBy through their own toString methods.
		return "RecurrenceRule [isSet=" + isSet + ", frequency=" + frequency + ", endBy=" + endBy + ", preciseBy="
				+ preciseBy + "]";
	}
	
}
