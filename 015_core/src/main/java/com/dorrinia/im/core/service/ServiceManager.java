/*
 * Sets up the local control service and wires its command handlers onto the service bus. The
 * constructor reads the host name and control port from configuration, builds one port with a
 * localhost filter and ConnectionLimit.one(), starts it through a ServiceProcessor and subscribes
 * a status handler. set must then be called to give the processor its external service and to
 * subscribe the remaining command handlers.
 */
package com.dorrinia.im.core.service;

import com.dorrinia.im.bean.Port;
import com.dorrinia.im.core.ThreadPool;
import com.dorrinia.im.core.api.GlobalKey;
import com.dorrinia.im.core.api.service.ConfigurationService;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.domain.Domains;
import com.dorrinia.im.core.remote.CommandEvent;
import com.dorrinia.im.core.remote.RemoteControl;
import com.dorrinia.im.external.ExtService;
import com.dorrinia.im.xmpp.api.XmppPorts;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ServiceManager {

    private final static Logger LOG = Logger.getLogger(ServiceManager.class.getName());
    /**
     * Passed as the ssl flag, so the control port is created without SSL.
     */
    private final static boolean SERVICE_TYPE_NOT_SSL = false;
    /**
     * Security.optional() leaves requireTLS false with no exceptions, so requireTls returns false
     * for every client on the control port.
     */
    public final static Port.Security SERVICE_SECURITY_NOT_REQUIRED = Security.optional();
    public final static String ONLY_FROM_LOCALHOST = "localhost";
    public final static String SERVICE_NAME = "Instant Messaging Control";
    public final static String SERVICE_CONTROL_ID = "//control/localhost";
    private final ServiceProcessor serviceProcessor;
    private final String hostname;

    /**
     * Constructor.
     *
     * @param configuration
     */
    public ServiceManager(final ConfigurationService configuration, final ServiceBus bus, final XmppPorts xmppPorts) {
        // Read first, because createServicePort uses it as the port's host and set later passes it
        // to the command handlers.
        hostname = (String) configuration.get(GlobalKey.HOSTNAME);
        // Control service

        serviceProcessor = new ServiceProcessor(xmppPorts);
        // The configured value is cast to Integer and unboxed into an int, so a missing value
        // throws NullPointerException here.
        final ServicePort servicePort = createServicePort((Integer) configuration.get(GlobalKey.SERVICE_REMOTE_PORT));
        LOG.log(Level.FINE, "Starting control service {0}", servicePort.getId());
        serviceProcessor.start(servicePort.getId(), ServiceProcessor.asSet(servicePort), XmppPorts.Type.CLIENT);
        LOG.log(Level.INFO, "Starting control service on port {0} successful, listening on {1} only", new Object[]{servicePort.getPort(), ONLY_FROM_LOCALHOST});
        // EventStatus needs only the processor, so it can be subscribed here, before set supplies
        // the external service.
        bus.subscribe(CommandEvent.class, new EventStatus(serviceProcessor, "//federation/*:5269"));
    }

    /**
     * Do some post initialization calls for services which needs external
     * services - done separately, because of problems with cyclic calls
     *
     * @param extService
     * @param bus
     * @param pool
     * @param control
     */
    public void set(final ExtService extService, final ServiceBus bus, final ThreadPool pool, final RemoteControl control, final Domains domains) {
        // The processor gets the external service before handlers that also use it are subscribed.
        serviceProcessor.setExtService(extService);

        // register control service callbacks
        bus.subscribe(CommandEvent.class, new EventService(extService, serviceProcessor, hostname));
        bus.subscribe(CommandEvent.class, new EventFederation(extService, serviceProcessor, hostname));
        bus.subscribe(CommandEvent.class, new EventPing(domains, bus, pool, control));
        bus.subscribe(CommandEvent.class, new EventGroup(bus, serviceProcessor));
    }

    /**
     * Delegates to the processor to look up the service id for a port number.
     */
    public String getServiceId(final int port) {
        return serviceProcessor.getServiceId(port);
    }

    private ServicePort createServicePort(final int servicePort) {
        // The port listens on the "localhost" interface and advertises the configured host name.
        // It uses the constant control id and name, the non-SSL flag and optional security, and
        // takes no action on connection events.
        return new ServicePort(SERVICE_CONTROL_ID, servicePort, "localhost", hostname, SERVICE_TYPE_NOT_SSL, SERVICE_SECURITY_NOT_REQUIRED,
                SERVICE_NAME, CombinedFilter.with(new FilterLocalhost()), ConnectionLimit.one(), ConnectionListener.deaf());
    }
}
