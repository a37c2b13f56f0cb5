package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Plain holder for three flags. Each is a Boolean, so null is a third state besides true and
 * false, and unboxing a null flag into boolean throws NullPointerException.
 */
public class ScheduledActionAction {
    private Boolean sendFromQueue;
    private Boolean pop3Download;
    private Boolean sendEtrn;

    /* constructors */
    public ScheduledActionAction() {

    }
    
    /**
     * All three parameters are Boolean, so swapped arguments compile without error; keep the order
     * sendFromQueue, pop3Download, sendEtrn.
     */
    public ScheduledActionAction(Boolean sendFromQueue, Boolean pop3Download, Boolean sendEtrn) {
        this.sendFromQueue = sendFromQueue;
        this.pop3Download = pop3Download;
        this.sendEtrn = sendEtrn;
    }

    /* 
     * Sets sendFromQueue to newValue
     * @param newValue - new value of sendFromQueue.
     */
    public final void setSendFromQueue(Boolean newValue) {
        this.sendFromQueue = newValue;
    }
    /* 
     * Gets sendFromQueue
     * @return sendFromQueue.
     */
    public final Boolean getSendFromQueue() {
        return this.sendFromQueue;
    }

    /* 
     * Sets pop3Download to newValue
     * @param newValue - new value of pop3Download.
     */
    public final void setPop3Download(Boolean newValue) {
        this.pop3Download = newValue;
    }
    /* 
     * Gets pop3Download
     * @return pop3Download.
     */
    public final Boolean getPop3Download() {
        return this.pop3Download;
    }

    /* 
     * Sets sendEtrn to newValue
     * @param newValue - new value of sendEtrn.
     */
    public final void setSendEtrn(Boolean newValue) {
        this.sendEtrn = newValue;
    }
    /* 
     * Gets sendEtrn
     * @return sendEtrn.
     */
    public final Boolean getSendEtrn() {
        return this.sendEtrn;
    }

    /**
     * A flag that was never set prints as "null".
     */
    @Override
    public String toString() {
        return "ScheduledActionAction [sendFromQueue=" + sendFromQueue
                + ", pop3Download=" + pop3Download + ", sendEtrn=" + sendEtrn
                + "]";
    }

    


}
