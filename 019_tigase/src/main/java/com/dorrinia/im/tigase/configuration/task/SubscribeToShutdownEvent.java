/*
 * Subscribes the listener passed to run to ShutdownEvent on the ServiceBus supplied at
 * construction. The bus is held state, and the listener is the only run input.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.core.api.event.ShutdownEvent;
import com.dorrinia.im.core.api.service.ServiceBus;

public class SubscribeToShutdownEvent implements Task<ServiceBus.EventListener<ShutdownEvent>> {

	private final ServiceBus serviceBus;

	public SubscribeToShutdownEvent(ServiceBus serviceBus) {
		this.serviceBus = serviceBus;
	}

	@Override
	public void run(ServiceBus.EventListener<ShutdownEvent> listener) {
		serviceBus.subscribe(ShutdownEvent.class, listener);
	}
}
