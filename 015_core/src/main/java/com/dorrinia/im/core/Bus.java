/*
 * Delivers each event to the listeners registered for its exact runtime class, so listeners
 * subscribed to a supertype of the event are not called. subscribe appends to a per-class list.
 * Each publish works on a copy of that list, so a listener added during delivery is first called
 * on the next publish.
 */
package com.dorrinia.im.core;

import com.dorrinia.im.core.api.service.ServiceBus;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Publish and subscribe share one lock, held only while the listener list is copied. Listeners run
 * outside it, so a listener may wait for a lock that another publishing thread holds.
 */
public class Bus implements ServiceBus {
    private static final Logger LOG =
        Logger.getLogger(Bus.class.getName());

    /**
     * Keyed by exact event class; a list is created on first lookup even from publish, so
     * publishing an unsubscribed class leaves an empty entry.
     */
    private final Map<Class, List<EventListener>> subscribers =
        new HashMap<Class, List<EventListener>>();

    @Override
    public <T extends Event> void publish(T event) {
        LOG.log(Level.FINEST, "Publishing event {0}", event);

        List<EventListener> listeners = listeners(event.getClass());
        for (EventListener listener : listeners) {
            // An exception from a listener skips the remaining listeners and reaches the caller.
            listener.event(event);
        }
    }

    @Override
    public <T extends Event> void publish(T event, ExceptionHandler handler) {
        LOG.log(Level.FINEST, "Publishing event {0}", event);

        List<EventListener> listeners = listeners(event.getClass());
        for (EventListener listener : listeners) {
            try {
                listener.event(event);
            } catch (Exception e) {
                // Only Exception is caught; returning true moves on to the next listener, false
                // skips the rest, and an Error still propagates.
                if (!handler.pass(e)) {
                    break;
                }
            }
        }
    }

    @Override
    public synchronized <T extends Event> void subscribe(
        Class<T> event, EventListener<T> listener) {
        LOG.log(Level.FINEST, "Addind subscription to event {0}", event);

        List<EventListener> list = getListeners(event);
        // Duplicates are kept, so a listener subscribed twice is called twice per event.
        list.add(listener);
    }

    private synchronized <T extends Event> List<EventListener> listeners(Class<T> event) {
        return new LinkedList<EventListener>(getListeners(event));
    }

    /**
     * Holds no lock itself; both callers are synchronized methods.
     */
    private <T extends Event> List<EventListener> getListeners(Class<T> event) {
        List<EventListener> list = subscribers.get(event);
        if (list == null) {
            list = new LinkedList<EventListener>();
            subscribers.put(event, list);
        }

        return list;
    }
}
