/*
 * Pairs a participation status with an optional message; both start null with the no-argument
 * constructor.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.calendars;

/**
*
* Status of a participant
*
*/
public class PartStatusResponse {
	
	private PartStatus status;
	
	private String message;
	
	public PartStatusResponse(){
		
	}
	
	/**
	 * Accepts a null message together with a non-null status, or the reverse, with no check.
	 */
	public PartStatusResponse(PartStatus status, String message) {
		this.status = status;
		this.message = message;
	}

	public final void setStatus (PartStatus status){
		this.status = status;
	}
	
	public final PartStatus getStatus (){
		return status;
	}
	
	public final void setMessage (String message){
		this.message = message;
	}
	
	public final String getMessage (){
		return message;
	}
	
	@Override
	public String toString() {
		return "PartStatusResponse [status=" + status + ", message=" + message + "]";
	}
	
}
