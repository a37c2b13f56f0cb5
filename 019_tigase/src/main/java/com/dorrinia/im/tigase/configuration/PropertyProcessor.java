package com.dorrinia.im.tigase.configuration;

/**
* This interface is use for processing (obtaining and/or setting) property 
* key and value.
*/
public interface PropertyProcessor {

    /**
     * Set propery to the component as running configuration.
     */
    void put(final String key, final String value);
}
