/*
 * Sends each message and file event to every registered archive service by submitting a task on
 * that service's own executor, so the caller does not wait for archiving. Services are kept by
 * name in a concurrent map, and registering under a name already used replaces the earlier
 * service. A shutdown event on the bus only clears the map.
 */
package com.dorrinia.im.core.conversation;

import com.dorrinia.im.core.api.event.ShutdownEvent;
import com.dorrinia.im.core.api.service.ConversationService;
import com.dorrinia.im.core.api.service.ServiceBus;

import java.time.LocalDateTime;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public class ConversationServiceImpl implements ConversationService {
    
    /**
     * Implement asynchronous interface but extend application service bus
     */
    public interface AsyncConversationService extends ConversationService {
        /**
         * @return executor used for communication distribution
         */
        ExecutorService getExecutor();
        
        /**
         * Close all resources
         */
        void close();
    }
    
    
    /** 
     * Map of registered arhive services
     */
    private final ConcurrentHashMap<String,AsyncConversationService> listeners = new ConcurrentHashMap<>();
    
    /** application service bus */
    private final ServiceBus bus;
    
    
    public ConversationServiceImpl(ServiceBus bus) {
        this.bus = bus;
        // The shutdown listener is subscribed here, so every instance is tied to the bus it was
        // built with.
        this.bus.subscribe(ShutdownEvent.class, new ShutdownEventListener());
    }
    
    
    public void register(String name, AsyncConversationService asyncService) {
        listeners.put(name, asyncService);
    }
    
    
    public AsyncConversationService unregister(String name) {
        return listeners.remove(name);
    }
    
    
    @Override
    public void message(final String from, final String to, final MessageInfo info, final LocalDateTime time, final String raw) {
        
        // Iterating a ConcurrentHashMap's values is weakly consistent: a concurrent register or
        // unregister does not throw here, but a service added mid-loop may miss this event.
        for (final AsyncConversationService listener : listeners.values()) {
            
            // Each service runs its task on its own executor, so the order of delivery across
            // services is not fixed. If an executor rejects the task, submit throws
            // RejectedExecutionException, and services later in the loop do not get the event.
            listener.getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    listener.message(from, to, info, time, raw);
                }
            });
            
        }
    }


    @Override
    public void file(final String from, final String to, final FileInfo info, final LocalDateTime time, final String raw) {
        
        for (final AsyncConversationService listener : listeners.values()) {
            
            listener.getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    listener.file(from, to, info, time, raw);
                }
            });
            
        }
        
    }
    
    
    private class ShutdownEventListener implements ServiceBus.EventListener<ShutdownEvent> {

        /**
         * Clearing stops any later fan-out; tasks already submitted still run on their executors.
         */
        @Override
        public void event(ShutdownEvent event) {
            
            // unregister all archiving services
            ConversationServiceImpl.this.listeners.clear();
            
        }
        
    }
    
}
