/*
 * Reacts to an address-group change by asking every affected service to reload its access
 * settings. It publishes one service changed event for each running service, leaving out the local
 * control service and the federation service. It then publishes one security event so that
 * security settings are reloaded too. EventService handles both kinds of event.
 */
package com.dorrinia.im.core.service;

import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.remote.CommandEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EventGroup implements ServiceBus.EventListener<CommandEvent> {

    public static final String MESSAGE = "ipgroup";

    private static final Logger LOG = Logger.getLogger(EventGroup.class.getName());

    public enum Event {

        changed
    }

    public enum Content {

        event(MESSAGE + ".event");

        public final String id;

        Content(String id) {
            this.id = id;
        }
    }

    private final ServiceBus bus;
    private final ServiceProcessor processor;

    public EventGroup(ServiceBus bus, ServiceProcessor processor) {
        this.bus = bus;
        this.processor = processor;
    }

    @Override
    public void event(CommandEvent event) {
        if (!event.interested(MESSAGE)) {
            return;
        }
        try {
            // An absent or unknown event value makes valueOf throw, which is caught below and
            // fails the event.
            Event operation = Event.valueOf(event.get(Content.event.id));
            switch (operation) {
                case changed:
                    LOG.log(Level.FINE, "Processing ipgroup event");
                    Map<String, String> content;
                    for (String id : processor.runningServices()) {
                        if (!"//control/localhost".equals(id) && !EventFederation.FEDERATION_SERVICE_ID.equals(id)) {
                            // A new map for each service keeps each published event's content
                            // separate.
                            content = new HashMap<>();
                            content.put(EventService.Content.action.id, EventService.Operation.changed.toString());
                            content.put(EventService.Content.identifier.id, id);
                            bus.publish(event.chain(EventService.MESSAGE, content));
                        }
                    }
                    content = new HashMap<>();
                    content.put(EventService.Content.action.id, EventService.Operation.security.toString());
                    bus.publish(event.chain(EventService.MESSAGE, content));
                    // The original event's fail state is checked after publishing and decides only
                    // which log line is written.
                    if (event.isFail()) {
                        LOG.log(Level.WARNING, "Processing ipgroup event failed", event.getFailMessage());

                    } else {
                        LOG.log(Level.INFO, "Processing ipgroup event successful", event.getFailMessage());
                    }
                    break;
                default:
                    LOG.log(Level.WARNING, "Processing ipgroup event failed, no suitable operation found {0}", operation);
                    event.fail("Processing ipgroup event failed, no suitable operation found");
            }
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "Processing ipgroup event failed", ex);
            event.fail(ex.getMessage());
        }
    }

}
