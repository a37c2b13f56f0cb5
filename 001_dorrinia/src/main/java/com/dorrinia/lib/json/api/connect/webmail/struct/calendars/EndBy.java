/*
 * Pairs an end condition type with a date kept as a plain String, which is neither parsed nor
 * checked for format.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.calendars;

/**
*
* Specifies when the recurring event terminates
*
*/
public class EndBy {
	
	private EndByType type;
	
	private String date;
	
	public EndBy(){
		
	}
	
	/**
	 * Nothing ties type to date, so any combination, including a null date, is stored.
	 */
	public EndBy(EndByType type, String date) {
		this.type = type;
		this.date = date;
	}

	public final void setType (EndByType type){
		this.type = type;
	}
	
	public final EndByType getType (){
		return type;
	}
	
	public final void setDate (String date){
		this.date = date;
	}
	
	public final String getDate (){
		return date;
	}
	
	@Override
	public String toString() {
		return "EndBy [type=" + type + ", date=" + date + "]";
	}
	
}
