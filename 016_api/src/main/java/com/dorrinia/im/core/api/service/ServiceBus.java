/*
 * Publish-subscribe bus: listeners register for an event class, and publish sends an event to
 * them. One overload also takes an ExceptionHandler, whose pass method returns a boolean for each
 * exception.
 */
package com.dorrinia.im.core.api.service;

public interface ServiceBus {
    <T extends Event> void publish(T event);

    <T extends Event> void publish(T event, ExceptionHandler handler);

    <T extends Event> void subscribe(Class<T> event, EventListener<T> listener);

    interface Event {
    }

    interface EventListener<T extends Event> {
        void event(T event);
    }

    interface ExceptionHandler {
        boolean pass(Exception e);
    }
}
