/*
 * Answers a get command of type federation with the state of the service id given at construction.
 * Only an Error status fails the command; every other status leaves it unfailed.
 */
package com.dorrinia.im.core.service;

import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.remote.CommandEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

public class EventStatus implements ServiceBus.EventListener<CommandEvent> {

    private static final Logger LOG = Logger.getLogger(EventStatus.class.getName());

    private static final String MESSAGE = "get";

    private static final String TYPE = "type";

    private static final String TYPE_VALUE = "federation";

    private final ServiceProcessor processor;
    private final String serviceId;

    public EventStatus(ServiceProcessor processor, String federationServiceId) {
        this.processor = processor;
        this.serviceId = federationServiceId;
    }

    @Override
    public void event(CommandEvent event) {
        if (!event.interested(MESSAGE)) {
            return;
        }
        try {
            String type = event.get(TYPE);
            if (TYPE_VALUE.equals(type)) {
                // A status lookup that throws is caught below and fails the command with its
                // message.
                switch (processor.status(serviceId)) {
                    case Error:
                        event.fail("Unknown error");
                        break;
                }
            }
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "Processing federation settings event failed", ex);
            event.fail(ex.getMessage());
        }
    }
}
