/*
 * Starts, stops and reconfigures client services in response to service commands, pulling port,
 * access and security settings from the external service. Settings arrive through callback
 * handlers: the external service is handed a handler and calls its methods. These collect ports,
 * address filters, a connection limit or TLS flags into plain objects, which are then applied to
 * the service processor or to the running ports. Start builds fresh ports, changed rebuilds the
 * access rules of ports already running, and security reconfigures the processor's shared security
 * object.
 */
package com.dorrinia.im.core.service;

import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.remote.CommandEvent;
import com.dorrinia.im.external.ExtService;
import com.dorrinia.im.xmpp.api.XmppPorts;

import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EventService implements ServiceBus.EventListener<CommandEvent> {

    private final static Logger LOG = Logger.getLogger(EventService.class.getName());

    public static final String MESSAGE = "service";

    private final ExtService extService;
    private final ServiceProcessor serviceProcessor;
    private final String hostname;

    /**
     * Collects security callbacks. The defaults make TLS required with no exceptions when the
     * external service sets nothing. The inherited address filter is what gets passed to
     * setRequired.
     */
    public static class SecurityAccessHandlerImpl extends ServiceAccessImpl implements ExtService.SecurityAccessHandler {

        private boolean exceptions = Boolean.FALSE;
        private boolean tlsRequired = Boolean.TRUE;

        @Override
        public void exceptions(boolean hasExceptions) {
            exceptions = hasExceptions;
        }

        @Override
        public void required(boolean tlsRequired) {
            this.tlsRequired = tlsRequired;
        }

        public boolean hasExceptions() {
            return exceptions;
        }

        public boolean isTlsRequired() {
            return tlsRequired;
        }

    }

    /**
     * Collects access callbacks into one filter and one connection limit. Both start unrestricted:
     * an empty filter admits everyone until told otherwise, and a limit of zero means unlimited.
     */
    public static class ServiceAccessImpl implements ExtService.AccessHandler {

        private final CombinedFilter serviceFilter = CombinedFilter.without();
        private final ConnectionLimit connectionLimit = ConnectionLimit.without();

        /**
         * Makes the filter reject every client for as long as no filter has been added.
         */
        @Override
        public void filterUnknown() {
            serviceFilter.updateUnknown();
        }

        /**
         * An invalid address is logged and that range is skipped, so the rest of the group still
         * applies. A disabled range adds nothing and only switches the empty-filter fallback to
         * reject.
         */
        @Override
        public void filterRange(String from, String to, boolean enabled) {
            try {
                serviceFilter.update(new FilterRange(from, to), enabled);
            } catch (UnknownHostException ex) {
                LOG.log(Level.WARNING, "Invalid ip address in ip group", ex);
            }
        }

        @Override
        public void filterMask(String net, String mask, boolean enabled) {
            try {
                serviceFilter.update(FilterMask.create(net, mask), enabled);
            } catch (UnknownHostException ex) {
                LOG.log(Level.WARNING, "Invalid ip address in ip group", ex);
            }
        }

        @Override
        public void filterLocalhost(boolean enabled) {
            try {
                serviceFilter.update(new FilterLocalhost(), enabled);
            } catch (UnknownHostException ex) {
                LOG.log(Level.WARNING, "Invalid ip address in ip group", ex);
            }
        }

        @Override
        public void filterHost(String ip, boolean enabled) {
            try {
                serviceFilter.update(new FilterHost(ip), enabled);
            } catch (UnknownHostException ex) {
                LOG.log(Level.WARNING, "Invalid ip address in ip group", ex);
            }
        }
        
        /**
         * Zero or negative counts are ignored and leave the limit unlimited.
         */
        @Override
        public void limit(int count) {
            if (count > 0) {
                connectionLimit.update(count);
            }
        }

        public CombinedFilter getServiceFilter() {
            return serviceFilter;
        }

        public ConnectionLimit getConnectionLimit() {
            return connectionLimit;
        }
    }

    /**
     * Turns each port reported by the external service into a service port. All ports of one
     * service are given the same filter and limit objects, which are the ones that getAccess hands
     * to the external service.
     */
    public static class ServiceHandlerImpl implements ExtService.ServiceHandler {

        private final Set<ServicePort> ports = new HashSet<>();
        private final boolean ssl;
        private final String hostname;
        private final ServiceAccessImpl access;
        private final String serviceId;
        private final Security security;
        private final ConnectionListener listener;

        public ServiceHandlerImpl(String serviceId, String hostname, boolean ssl, Security security, ConnectionListener listener) {
            this.ssl = ssl;
            this.hostname = hostname;
            this.serviceId = serviceId;
            access = new ServiceAccessImpl();
            this.security = security;
            this.listener = listener;
        }

        public Set<ServicePort> getPorts() {
            return ports;
        }

        @Override
        public void port(int port, ExtService.ServiceHandler.TYPE type, String address, String serviceName) {
            String ifc = null;
            // The all type listens on every interface as *, while address and localhost use the
            // given address. Any other type is logged and no port is created.
            switch (type) {
                case all:
                    ifc = "*";
                    break;
                case address:
                case localhost:
                    ifc = address;
                    break;
                default:

                    LOG.log(Level.WARNING, "Detected unknown address type: {0}", type);

            }
            if (ifc != null) {
                ServicePort servicePort = new ServicePort(serviceId, port, ifc, hostname, ssl, security, serviceName, access.serviceFilter, access.connectionLimit, listener);
                ports.add(servicePort);
            }
        }

        @Override
        public ExtService.AccessHandler getAccess() {
            return access;
        }

    }

    public enum Operation {

        start,
        stop,
        changed,
        security
    };

    public enum Content {

        identifier(MESSAGE + ".id"),
        action(MESSAGE + ".action"),
        secure(MESSAGE + ".secure"),
        tlsRequired(MESSAGE + ".tls"),
        tlsExceptions(MESSAGE + ".tls.exception");

        public final String id;

        Content(String id) {
            this.id = id;
        }

    }

    public EventService(ExtService extService, ServiceProcessor serviceProcessor, String hostname) {
        this.extService = extService;
        this.hostname = hostname;
        this.serviceProcessor = serviceProcessor;
    }

    @Override
    public void event(CommandEvent event) {
        if (!event.interested(MESSAGE)) {
            return;
        }
        try {
            Operation operation = Operation.valueOf(event.get(Content.action.id));
            switch (operation) {
                case start:
                    String startServiceId = event.get(Content.identifier.id);
                    LOG.log(Level.FINE, "Starting service {0}", startServiceId);
                    // The secure flag defaults to false when absent, giving a plain service.
                    Boolean ssl = Boolean.valueOf(event.get(Content.secure.id, Boolean.FALSE.toString()));
                    // The external listener has connections on these ports reported back to the
                    // external service.
                    Set<ServicePort> servicePorts = allServicePorts(startServiceId, hostname, ssl, ConnectionListener.external(extService));
                    // A service with no ports is still started; only a warning is logged.
                    if (servicePorts.isEmpty()) {
                        LOG.log(Level.WARNING, "Service {0} hasn't any configured port", startServiceId);
                    }
                    serviceProcessor.start(startServiceId, servicePorts, XmppPorts.Type.CLIENT);
                    LOG.log(Level.INFO, "Starting {0} service {1} successful", new Object[]{(ssl ? "secure" : "plain"), startServiceId});
                    break;
                case stop:
                    String stopServiceId = event.get(Content.identifier.id);
                    LOG.log(Level.FINE, "Stopping service {0}", stopServiceId);
                    serviceProcessor.stop(stopServiceId, XmppPorts.Type.CLIENT);
                    LOG.log(Level.INFO, "Stopping service {0} successful", stopServiceId);
                    break;
                case changed:
                    String changedServiceId = event.get(Content.identifier.id);
                    LOG.log(Level.FINE, "Updating service access settings {0}", changedServiceId);
                    // Access is read once, and the same filter and limit objects are handed to
                    // every running port of the service.
                    ServiceAccessImpl access = new ServiceAccessImpl();
                    extService.getPortAccess(changedServiceId, access);
                    for (ServicePort port : serviceProcessor.ports(changedServiceId)) {
                        port.update(access.serviceFilter, access.connectionLimit);
                    }
                    LOG.log(Level.INFO, "Updating service access settings successful {0}", changedServiceId);
                    break;
                case security:
                    LOG.log(Level.FINE, "Updating plain service security settings");
                    SecurityAccessHandlerImpl accessImpl = new SecurityAccessHandlerImpl();
                    extService.getSecurity(accessImpl);
                    // When TLS is required, the exception flag and the collected address filter
                    // are passed on. Otherwise security becomes optional and both are ignored.
                    if (accessImpl.isTlsRequired()) {
                        serviceProcessor.getSecurity().setRequired(accessImpl.hasExceptions(), accessImpl.getServiceFilter());
                    } else {
                        serviceProcessor.getSecurity().setOptional();
                    }
                    LOG.log(Level.INFO, "Updating plain service security settings successful");
                    break;
                default:
                    LOG.log(Level.WARNING, "Processing service event failed, no suitable operation found {0}", operation);
                    event.fail("Processing service event failed, no suitable operation found");
            }
        } catch (Exception ex) {
            // Any failure fails the event with the exception message, including an unknown or
            // missing action, which makes valueOf throw.
            LOG.log(Level.WARNING, "Processing service event failed", ex);
            event.fail(ex.getMessage());
        }

    }

    /**
     * A handler wired to the processor's shared security object is filled by the external service,
     * and the ports it collected are returned.
     */
    Set<ServicePort> allServicePorts(String serviceId, String hostname, boolean ssl, ConnectionListener listener) {
        ServiceHandlerImpl serviceHandler = new ServiceHandlerImpl(serviceId, hostname, ssl, serviceProcessor.getSecurity(), listener);
        extService.getAllPorts(serviceId, serviceHandler);

        return serviceHandler.getPorts();
    }

}
