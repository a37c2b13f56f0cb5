package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Holds the message text, the values for its placeholders and a count for plural forms.
 * LocalizableMessageParameters holds the same two parameter items without the text.
 */
public class LocalizableMessage {
    /** Text of the message. **(optional)** */
    private String message;

    /** Array of message parameters for the placeholders in the *message* item. **(optional)** */
    private String[] positionalParameters;

    /** Number in case of plurality. **(optional)** */
    private Integer plurality;

    public LocalizableMessage() {}

    public LocalizableMessage(String message, String[] positionalParameters, Integer plurality)    {
        
this.message = message;
        
this.positionalParameters = positionalParameters;
        
this.plurality = plurality;
    }

    /** Text of the message. **(optional)** */
    public final void setMessage(String message){
        this.message = message;
    }

    /** Text of the message. **(optional)** */
    public final String getMessage(){
        return this.message;
    }

    /** Array of message parameters for the placeholders in the *message* item. **(optional)** */
    public final void setPositionalParameters(String[] positionalParameters){
        // Stored by reference, not copied, so later changes to the array show through. Entries are
        // positional, so their order matters.
        this.positionalParameters = positionalParameters;
    }

    /** Array of message parameters for the placeholders in the *message* item. **(optional)** */
    public final String[] getPositionalParameters(){
        return this.positionalParameters;
    }

    /** Number in case of plurality. **(optional)** */
    public final void setPlurality(Integer plurality){
        this.plurality = plurality;
    }

    /** Number in case of plurality. **(optional)** */
    public final Integer getPlurality(){
        return this.plurality;
    }

    @Override
    public String toString()   {
        StringBuilder sb = new StringBuilder();
        
        sb.append("LocalizableMessage");
        sb.append(" [");
        sb.append("message=");
        sb.append(this.message);
        sb.append(", ");
        sb.append("positionalParameters=");
        // The array prints as a type name and identity hash, not its elements.
        sb.append(this.positionalParameters);
        sb.append(", ");
        sb.append("plurality=");
        sb.append(this.plurality);
        sb.append("]");
        
        return sb.toString();
    }
}
