package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Names a log and says whether it holds anything.
 */
public class LogItem {
    /** Name of log file. **(optional)** */
    private String logName;

    /** When false, log file is empty. **(optional)** */
    private Boolean hasMessages;

    public LogItem() {}

    public LogItem(String logName, Boolean hasMessages)    {
        
this.logName = logName;
        
this.hasMessages = hasMessages;
    }

    /** Name of log file. **(optional)** */
    public final void setLogName(String logName){
        this.logName = logName;
    }

    /** Name of log file. **(optional)** */
    public final String getLogName(){
        return this.logName;
    }

    /** When false, log file is empty. **(optional)** */
    public final void setHasMessages(Boolean hasMessages){
        // Only false means the log is empty. Null means the item was not sent, which tells neither
        // way.
        this.hasMessages = hasMessages;
    }

    /** When false, log file is empty. **(optional)** */
    public final Boolean getHasMessages(){
        return this.hasMessages;
    }

    @Override
    public String toString()   {
        StringBuilder sb = new StringBuilder();
        
        sb.append("LogItem");
        sb.append(" [");
        sb.append("logName=");
        sb.append(this.logName);
        sb.append(", ");
        sb.append("hasMessages=");
        sb.append(this.hasMessages);
        sb.append("]");
        
        return sb.toString();
    }
}
