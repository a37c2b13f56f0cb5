package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Carries the XMPP settings as boxed values. A null field means the item is absent, and the
 * no-argument constructor leaves both fields null.
 */
public class XmppSettings {
    /** Enables sending XMPP messages outside. **(optional)** */
    private Boolean sendOutsideEnabled;

    /** **Read-only.**
This property indicates the status of the `xmpp.sendOutsideEnabled` property.

Possible options:
* **true** - `xmpp.sendOutsideEnabled` is in a changed state and requires restarting the application. 
* **false** - No changes to `xmpp.sendOutsideEnabled` have been made since the last restart. 
**(optional) (read-only)** */
    private Boolean sendOutsideEnabledIsRunning;

    public XmppSettings() {}

    public XmppSettings(Boolean sendOutsideEnabled, Boolean sendOutsideEnabledIsRunning)    {
        
this.sendOutsideEnabled = sendOutsideEnabled;
        
this.sendOutsideEnabledIsRunning = sendOutsideEnabledIsRunning;
    }

    /** Enables sending XMPP messages outside. **(optional)** */
    public final void setSendOutsideEnabled(Boolean sendOutsideEnabled){
        this.sendOutsideEnabled = sendOutsideEnabled;
    }

    /** Enables sending XMPP messages outside. **(optional)** */
    public final Boolean getSendOutsideEnabled(){
        return this.sendOutsideEnabled;
    }

    /** **Read-only.**
This property indicates the status of the `xmpp.sendOutsideEnabled` property.

Possible options:
* **true** - `xmpp.sendOutsideEnabled` is in a changed state and requires restarting the application. 
* **false** - No changes to `xmpp.sendOutsideEnabled` have been made since the last restart. 
**(optional) (read-only)** */
    public final void setSendOutsideEnabledIsRunning(Boolean sendOutsideEnabledIsRunning){
        // The read-only rule above is not enforced here. This setter stores any value, including
        // null.
        this.sendOutsideEnabledIsRunning = sendOutsideEnabledIsRunning;
    }

    /** **Read-only.**
This property indicates the status of the `xmpp.sendOutsideEnabled` property.

Possible options:
* **true** - `xmpp.sendOutsideEnabled` is in a changed state and requires restarting the application. 
* **false** - No changes to `xmpp.sendOutsideEnabled` have been made since the last restart. 
**(optional) (read-only)** */
    public final Boolean getSendOutsideEnabledIsRunning(){
        return this.sendOutsideEnabledIsRunning;
    }

    @Override
    public String toString()   {
        StringBuilder sb = new StringBuilder();
        
        // Null fields are appended as the text "null", so this never throws on an empty instance.
        sb.append("XmppSettings");
        sb.append(" [");
        sb.append("sendOutsideEnabled=");
        sb.append(this.sendOutsideEnabled);
        sb.append(", ");
        sb.append("sendOutsideEnabledIsRunning=");
        sb.append(this.sendOutsideEnabledIsRunning);
        sb.append("]");
        
        return sb.toString();
    }
}
