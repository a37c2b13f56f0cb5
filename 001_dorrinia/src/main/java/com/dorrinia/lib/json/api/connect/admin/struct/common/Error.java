package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * This name hides java.lang.Error inside this package: a bare Error here means this class, so the
 * JVM error type must be written in full. It does not extend Throwable and cannot be thrown.
 */
public class Error {
    /** Index of the entry in the input array. **(optional)** */
    private Integer inputIndex;

    /** Error code **(optional)** */
    private Integer code;

    /** Error message. **(optional)** */
    private String message;

    /** Localizable information about input parameter. **(optional)** */
    private LocalizableMessageParameters messageParameters;

    public Error() {}

    public Error(Integer inputIndex, Integer code, String message, LocalizableMessageParameters messageParameters)    {
        
this.inputIndex = inputIndex;
        
this.code = code;
        
this.message = message;
        
this.messageParameters = messageParameters;
    }

    /** Index of the entry in the input array. **(optional)** */
    public final void setInputIndex(Integer inputIndex){
        // Pairs with CreateResult.inputIndex, letting a caller match each failure to the input
        // entry that caused it.
        this.inputIndex = inputIndex;
    }

    /** Index of the entry in the input array. **(optional)** */
    public final Integer getInputIndex(){
        return this.inputIndex;
    }

    /** Error code **(optional)** */
    public final void setCode(Integer code){
        this.code = code;
    }

    /** Error code **(optional)** */
    public final Integer getCode(){
        // Null means no code was sent. Unboxing it into an int throws NullPointerException.
        return this.code;
    }

    /** Error message. **(optional)** */
    public final void setMessage(String message){
        this.message = message;
    }

    /** Error message. **(optional)** */
    public final String getMessage(){
        return this.message;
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
        
        sb.append("Error");
        sb.append(" [");
        sb.append("inputIndex=");
        sb.append(this.inputIndex);
        sb.append(", ");
        sb.append("code=");
        sb.append(this.code);
        sb.append(", ");
        sb.append("message=");
        sb.append(this.message);
        sb.append(", ");
        sb.append("messageParameters=");
        sb.append(this.messageParameters);
        sb.append("]");
        
        return sb.toString();
    }
}
