/*
 * Task that publishes the given event on the bus supplied to the constructor.
 */
package com.dorrinia.im.service.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.core.api.service.ServiceBus;

public class PublishEvent implements Task<ServiceBus.Event> {

    private final ServiceBus bus;

    public PublishEvent(final ServiceBus bus) {
        this.bus = bus;
    }

    @Override
    public void run(ServiceBus.Event parameter) {
        bus.publish(parameter);
    }
}
