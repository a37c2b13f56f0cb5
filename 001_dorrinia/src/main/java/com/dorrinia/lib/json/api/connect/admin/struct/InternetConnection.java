package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Represents the type of Internet connection
 *  
 */
public enum InternetConnection {
    /**
     * Permanent Internet connection
     */
    Permanent, 

    /**
     * Triggered Internet connection
     */
    Triggered, 

    /**
     * Internet connection triggered on RAS
     */
    TriggeredOnRas

}
