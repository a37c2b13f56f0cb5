/*
 * Checked exception whose message, numeric code and message parameters live in its own fields,
 * which are set after construction rather than passed to the Exception constructor.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public class ApiException extends Exception {
	
    private String message;
    private Integer code;
    private LocalizableMessageParameters messageParameters;
    
    public final void setMessage(String value) {
        this.message = value;
    }

    /**
     * Returns only this field, so getMessage, and Throwable's getLocalizedMessage which calls it,
     * give null until setMessage runs.
     */
    @Override
    public final String getMessage() {
        return this.message;
    }

    public final void setCode(Integer value) {
        this.code = value;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final void setMessageParameters(final LocalizableMessageParameters messageParameters)
    {
        this.messageParameters = messageParameters;
    }

    public final LocalizableMessageParameters getMessageParameters()
    {
        return this.messageParameters;
    }
	
	@Override
	public String toString() {
		return "ApiException [message=" + message + ", code=" + code
				+ ", messageParameters=" + messageParameters + "]";
	}
    

}
