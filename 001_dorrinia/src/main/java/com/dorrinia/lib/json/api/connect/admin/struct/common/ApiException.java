package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Keeps its own message field, separate from the detail message Throwable holds. The only
 * constructor passes no detail message, so that one stays null.
 */
public class ApiException extends Exception{
    /** Message that has caused the exception. **(optional)** */
    private String message;

    /** Error code. **(optional)** */
    private Integer code;

    /** Localizable information about input parameter. **(optional)** */
    private LocalizableMessageParameters messageParameters;

    public ApiException()   {}

    /** Message that has caused the exception. **(optional)** */
    public final void setMessage(String message){
        this.message = message;
    }

    /** Message that has caused the exception. **(optional)** */
    @Override
    public final String getMessage(){
        // Because this override is final, getLocalizedMessage sees this field too. It is null
        // until setMessage runs.
        return this.message;
    }

    /** Error code. **(optional)** */
    public final void setCode(Integer code){
        this.code = code;
    }

    /** Error code. **(optional)** */
    public final Integer getCode(){
        return this.code;
    }

    /** Localizable information about input parameter. **(optional)** */
    public final void setMessageParameters(LocalizableMessageParameters messageParameters){
        this.messageParameters = messageParameters;
    }

    /** Localizable information about input parameter. **(optional)** */
    public final LocalizableMessageParameters getMessageParameters(){
        return this.messageParameters;
    }

    @Override
    public String toString()   {
        StringBuilder sb = new StringBuilder();
        
        // This text is also the first line printed by printStackTrace.
        sb.append("ApiException");
        sb.append(" [");
        sb.append("message=");
        sb.append(this.message);
        sb.append(", ");
        sb.append("code=");
        sb.append(this.code);
        sb.append(", ");
        sb.append("messageParameters=");
        sb.append(this.messageParameters);
        sb.append("]");
        
        return sb.toString();
    }
}
