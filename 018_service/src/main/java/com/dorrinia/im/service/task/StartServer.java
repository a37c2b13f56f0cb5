/*
 * Starts the server. It builds the core runtime from the command-line properties and arms an
 * optional startup timeout. It subscribes a listener that installs the external service when a
 * config command arrives, and builds the XMPP service and stores it in the runtime. Finally it
 * subscribes a listener that cancels the timeout when a control user authenticates. The
 * startupTimeout field is written by run and read by ControlUserAuthListener, so it must be
 * assigned before that listener is subscribed; after run returns, bus events drive the rest of
 * startup.
 */
package com.dorrinia.im.service.task;

import com.dorrinia.im.common.Lookup;
import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.CoreRuntime;
import com.dorrinia.im.core.CoreRuntimeFactory;
import com.dorrinia.im.core.ErrorHandler;
import com.dorrinia.im.core.api.event.StartupFinishedEvent;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.api.service.ThreadService;
import com.dorrinia.im.core.auth.ControlAuthEvent;
import com.dorrinia.im.core.remote.CommandEvent;
import com.dorrinia.im.external.ExtService;
import com.dorrinia.im.external.ExtServiceFactory;
import com.dorrinia.im.xmpp.api.XmppException;
import com.dorrinia.im.xmpp.api.XmppService;
import com.dorrinia.im.xmpp.api.XmppServiceFactory;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class StartServer implements Task<Map<String, String>> {

    private final static Logger LOG = Logger.getLogger(StartServer.class.getName());
    private StartupTimeout startupTimeout;

    /**
     * Runs on the thread service once the timeout elapses and reports TIMEOUT to the core error
     * handler.
     */
    protected class StartupTimeoutTask implements Runnable {

        private final ErrorHandler errorHandler;

        public StartupTimeoutTask(ErrorHandler errorHandler) {
            this.errorHandler = errorHandler;
        }

        @Override
        public void run() {
            LOG.log(Level.WARNING, "Startup timeout reached, closing server");
            errorHandler.error(Code.TIMEOUT);
        }
    }

    /**
     * Reads service.im.timeout as seconds. A positive value schedules StartupTimeoutTask. Zero, a
     * negative value or a missing key leaves submit null, and cancel then does nothing. A
     * non-numeric value such as "abc" raises XmppException with Code.TIMEOUT.
     */
    protected class StartupTimeout {

        private static final String TIMEOUT_PROPERTY = "service.im.timeout";

        /**
         * With false, a timeout task that has already started runs to completion when cancelled.
         */
        public static final boolean DO_NOT_INTERUPT_IF_RUNNING = false;

        private final ThreadService.ShutdownListener submit;

        public StartupTimeout(final Map<String, String> cmdProperties, final ErrorHandler errorHandler, final ThreadService threadService) {
            if (cmdProperties.containsKey(TIMEOUT_PROPERTY)) {
                try {
                    long timeout = Long.valueOf(cmdProperties.get(TIMEOUT_PROPERTY));
                    if (timeout > 0) {
                        submit = threadService.submit(
                            new StartupTimeoutTask(errorHandler),
                                timeout,
                                TimeUnit.SECONDS);
                        LOG.log(Level.INFO, "Startup timeout set to {0} seconds and counting ... ", timeout);
                    } else {
                        submit = null;
                    }
                } catch (NumberFormatException e) {
                    throw new XmppException("Startup property {0} has incorrect value '{1}'",
                            Code.TIMEOUT, new Object[]{TIMEOUT_PROPERTY, cmdProperties.get(TIMEOUT_PROPERTY)});
                }
            } else {
                submit = null;
            }
        }

        public void cancel() {
            // Logs only when the future was really cancelled, not when the task had already run or
            // been cancelled.
            if (submit != null && submit.getFuture().cancel(DO_NOT_INTERUPT_IF_RUNNING)) {
                LOG.log(Level.FINE, "Startup timeout dismissed");
            }
        }
    }

    /**
     * Handles CommandEvent only for the "config" command. It creates the external service from the
     * event content, stores it in the runtime and publishes StartupFinishedEvent with the same
     * content. On any exception it fails the event and reports EXT_SERVICE_ERROR.
     */
    protected class LazyExtServiceLoader implements ServiceBus.EventListener<CommandEvent> {

        private final static String COMMAND = "config";

        private final CoreRuntime coreRuntime;

        public LazyExtServiceLoader(final CoreRuntime coreRuntime) {
            this.coreRuntime = coreRuntime;
        }

        @Override
        public void event(CommandEvent event) {
            if (event.interested(COMMAND)) {
                try {
                    LOG.log(Level.FINE, "Initializing external component");
                    ExtServiceFactory factory = Lookup.service(ExtServiceFactory.class);
                    // Only the event content is passed in; the first argument is null.
                    ExtService service = factory.getService(null, event.getContent());
                    LOG.log(Level.INFO, "Initializing external component successful");
                    // Stored before publishing, so the runtime already holds the service when
                    // StartupFinishedEvent goes out.
                    coreRuntime.setExtService(service);
                    coreRuntime.bus().publish(new StartupFinishedEvent(event.getContent()));
                    LOG.log(Level.INFO, "Instant Messaging server is successfuly configured and running");
                } catch (Exception e) {
                    LOG.log(Level.INFO, "Initializing external component failed", e);
                    LOG.log(Level.WARNING, "Initializing external component failed, reason: {0}", e.getMessage());
                    event.fail("Initializing external component failed");
                    coreRuntime.errors().error(Code.EXT_SERVICE_ERROR);
                }
            }
        }
    }

    protected class ControlUserAuthListener implements ServiceBus.EventListener<ControlAuthEvent> {

        @Override
        public void event(ControlAuthEvent event) {
            // Relies on run having assigned startupTimeout before this listener was subscribed.
            startupTimeout.cancel();
            LOG.log(Level.INFO, "Instant Messaging service is waiting for initial configuration message");
        }
    }

    @Override
    public void run(Map<String, String> cmdProperties) {
        CoreRuntimeFactory coreRuntimeFactory = new CoreRuntimeFactory();
        LOG.log(Level.FINE, "Initializing core component");
        CoreRuntime coreRuntime = coreRuntimeFactory.get(cmdProperties);
        LOG.log(Level.INFO, "Initializing core component successful");

        // Armed right after the runtime exists, so the countdown also covers xmpp initialization
        // and the wait for login.
        startupTimeout = new StartupTimeout(cmdProperties, coreRuntime.errors(), coreRuntime.threads());

        coreRuntime.bus().subscribe(CommandEvent.class, new LazyExtServiceLoader(coreRuntime));

        LOG.log(Level.FINE, "Initializing xmpp component");
        XmppServiceFactory xmppServiceFactory = Lookup.service(XmppServiceFactory.class);
        XmppService xmppService = xmppServiceFactory.get(cmdProperties, coreRuntime);
        LOG.log(Level.INFO, "Initializing xmpp component successful");
        // The xmpp service is stored in the runtime only after the factory returns successfully.
        coreRuntime.setXmppService(xmppService);

        LOG.log(Level.INFO, "Instant Messaging service is waiting for control user login");

        // Subscribed last, after startupTimeout has been assigned.
        coreRuntime.bus().subscribe(ControlAuthEvent.class, new ControlUserAuthListener());
    }
}
