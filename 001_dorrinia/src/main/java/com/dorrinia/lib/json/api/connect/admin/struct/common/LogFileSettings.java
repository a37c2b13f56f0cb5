package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * The two items are independent. The class lets fileName be null while enabled is true.
 */
public class LogFileSettings {
    /** When *enabled* is *true*, writes log to a file. **(optional)** */
    private Boolean enabled;

    /** Name of file to which the log will be written.
> String mapped string length: **unspecified**. **(optional)** */
    private String fileName;

    public LogFileSettings() {}

    public LogFileSettings(Boolean enabled, String fileName)    {
        
this.enabled = enabled;
        
this.fileName = fileName;
    }

    /** When *enabled* is *true*, writes log to a file. **(optional)** */
    public final void setEnabled(Boolean enabled){
        // Null is neither on nor off. Unboxing it into boolean throws NullPointerException.
        this.enabled = enabled;
    }

    /** When *enabled* is *true*, writes log to a file. **(optional)** */
    public final Boolean getEnabled(){
        return this.enabled;
    }

    /** Name of file to which the log will be written.
> String mapped string length: **unspecified**. **(optional)** */
    public final void setFileName(String fileName){
        // Stored as given. No path or character check is made here.
        this.fileName = fileName;
    }

    /** Name of file to which the log will be written.
> String mapped string length: **unspecified**. **(optional)** */
    public final String getFileName(){
        return this.fileName;
    }

    @Override
    public String toString()   {
        StringBuilder sb = new StringBuilder();
        
        sb.append("LogFileSettings");
        sb.append(" [");
        sb.append("enabled=");
        sb.append(this.enabled);
        sb.append(", ");
        sb.append("fileName=");
        sb.append(this.fileName);
        sb.append("]");
        
        return sb.toString();
    }
}
