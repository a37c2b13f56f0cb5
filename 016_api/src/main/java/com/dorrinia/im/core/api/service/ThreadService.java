/*
 * Schedules a task once after a delay, or periodically, and returns a ShutdownListener that wraps
 * the task's future. If that listener is subscribed to ShutdownEvent on the ServiceBus, shutdown
 * cancels the task.
 */
package com.dorrinia.im.core.api.service;

import com.dorrinia.im.core.api.event.ShutdownEvent;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public interface ThreadService {
    ShutdownListener submit(Runnable runnable, long init, TimeUnit timeUnit);

    ShutdownListener submit(Runnable runnable, long init, long period, TimeUnit timeUnit);

    class ShutdownListener implements ServiceBus.EventListener<ShutdownEvent> {
        private final ScheduledFuture<?> future;

        public ShutdownListener(ScheduledFuture<?> periodicUserSync) {
            this.future = periodicUserSync;
        }

        public ScheduledFuture<?> getFuture() {
            return future;
        }

        @Override
        public void event(ShutdownEvent shutdownEvent) {
            // cancel(true) interrupts the task if it is running, and a cancelled periodic task
            // does not run again.
            future.cancel(true);
        }
    }
}
