/*
 * Pairs an event payload of any type with the contact it is meant for. Both are required and fixed
 * at construction.
 */
package com.dorrinia.im.external;

public class IMEvent<T> {

    private final T event;
    private final IMContactID recipient;
    public IMEvent(T event, IMContactID recipient) {
        // Null arguments fail fast here, so neither getter can return null.
        if (event == null || recipient == null) throw new IllegalArgumentException("IMEvent null argument.");
        this.event = event;
        this.recipient = recipient;
    }

    /**
     * @return the event
     */
    public T getEvent() {
        return event;
    }

    /**
     * @return the recipient
     */
    public IMContactID getRecipient() {
        return recipient;
    }
    
    
    
}
