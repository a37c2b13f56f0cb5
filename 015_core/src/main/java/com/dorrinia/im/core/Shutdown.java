/*
 * Performs a one-time process exit, started either by shutdown(code) or by an exit command
 * arriving on the bus. The first request publishes a ShutdownEvent on a dedicated non-daemon
 * thread and then calls System.exit with the code's ordinal. A daemon timer halts the runtime if
 * that takes longer than 10 seconds. state moves from DEFAULT to SHUTDOWN_CALLED under the object
 * lock, so each later request does nothing.
 */
package com.dorrinia.im.core;

import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.api.event.ShutdownEvent;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.remote.CommandEvent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Shutdown {

    private enum STATE { DEFAULT, SHUTDOWN_CALLED };
    private static final Logger LOG =
        Logger.getLogger(Shutdown.class.getName());

    private static final String MESSAGE = "control";
    private static final String SHUTDOWN = "service-im-shutdown";
    private static final String SHUTDOWNTIMEOUT = "service-im-shutdown-timeout";
    /**
     * Seconds allowed before the forced halt.
     */
    private static final int TIMEOUT = 10;

    private final ScheduledExecutorService timeoutExecutor
        = Executors.newSingleThreadScheduledExecutor(new CustomThreadFactory(SHUTDOWNTIMEOUT, true));
    private final ExecutorService shutdownExecutor
        = Executors.newSingleThreadExecutor(new CustomThreadFactory(SHUTDOWN, false));

    private final ThreadPool threadPool;
    private final ServiceBus bus;

    private STATE state;

	public Shutdown(ServiceBus bus, ThreadPool threadPool) {

        bus.subscribe(CommandEvent.class, new ShutdownListener());

        this.bus = bus;
        this.threadPool = threadPool;

        state = STATE.DEFAULT;
    }

    public void shutdown(Code code) {
        synchronized (this) {
            // state never returns to DEFAULT, so a later call is ignored even when it carries a
            // different code.
            if (state == STATE.DEFAULT) {
                state = STATE.SHUTDOWN_CALLED;

                shutdownExecutor.submit(new ShutdownTask(code));

                // The timer starts with the task, so the 10 seconds cover listener notification
                // and System.exit with its shutdown hooks.
                timeoutExecutor.schedule(new ShutdownTimeoutTask(code),
                        TIMEOUT, TimeUnit.SECONDS);
            }
        }
    }

    private class ShutdownTimeoutTask implements Runnable {

        private final Code code;

        public ShutdownTimeoutTask(Code code) {
            this.code = code;
        }

        public void run() {
            LOG.log(Level.WARNING, "IM service shutdown timeout, forcing runtime to close");
            // halt skips shutdown hooks. The exit status is the Code's ordinal, so reordering Code
            // constants changes exit statuses.
            Runtime.getRuntime().halt(code.ordinal());
        }
    }

    private class ShutdownTask implements Runnable {

        private final Code code;

        public ShutdownTask(Code code) {
            this.code = code;
        }

		public void run() {
			try {
                LOG.log(code != Code.OK ? Level.WARNING : Level.INFO,
						"Performing IM service shutdown");
				// Each failing listener is logged, and the rest still receive the event.
				bus.publish(new ShutdownEvent(code), new ServiceBus.ExceptionHandler() {
                    public boolean pass(Exception e) {
                        LOG.log(Level.FINE, "Notifying shutdown listener failed, continue with next", e);
                        return true; // continue with the remaining listeners
                    }
                });

                // Runs even after listener failures. If exit throws, the catch below logs it and
                // the timeout task halts the runtime later.
                System.exit(code.ordinal());
            } catch (Exception e) {
                LOG.log(Level.WARNING, "Performing IM service shutdown failed", e);
            }
        }
            
    }

    private class ShutdownListener
        implements  ServiceBus.EventListener<CommandEvent> {

        public static final String EXIT_MESSAGE = "exit";

        public void event(CommandEvent event) {
            // Only control commands whose content maps "exit" to "exit" trigger a shutdown, with
            // Code.OK.
            if (!event.interested(MESSAGE)) {
                return;
            }

            if (event.getContent().containsKey(EXIT_MESSAGE) &&
                EXIT_MESSAGE.equals(event.getContent().get(EXIT_MESSAGE))) {
                LOG.log(Level.FINE, "Received stop command message");

                shutdown(Code.OK);
            }
        }
    }
    
}
