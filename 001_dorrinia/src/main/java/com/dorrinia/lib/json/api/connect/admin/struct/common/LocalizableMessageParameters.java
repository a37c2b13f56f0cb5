package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Has the same parameter items as LocalizableMessage but no text. Error and ApiException each keep
 * their text in a separate message item next to it.
 */
public class LocalizableMessageParameters {
    /** Array of positional message parameters. **(optional)** */
    private String[] positionalParameters;

    /** Number in case of plurality. **(optional)** */
    private Integer plurality;

    public LocalizableMessageParameters() {}

    public LocalizableMessageParameters(String[] positionalParameters, Integer plurality)    {
        
this.positionalParameters = positionalParameters;
        
this.plurality = plurality;
    }

    /** Array of positional message parameters. **(optional)** */
    public final void setPositionalParameters(String[] positionalParameters){
        // Stored by reference, not copied. A caller changing the array afterwards changes this
        // object too.
        this.positionalParameters = positionalParameters;
    }

    /** Array of positional message parameters. **(optional)** */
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
        
        sb.append("LocalizableMessageParameters");
        sb.append(" [");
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
