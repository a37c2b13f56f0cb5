/*
 * Runs an embedded Jetty server that serves RPC methods grouped by endpoint. The constructor seeds
 * a root context and publishes every injected method; publish finds or creates the JettyEndpoint
 * for the method's Endpoint and appends the method to it. start builds the connector and one
 * context per endpoint from the map as it stands at that moment, so methods published later are
 * served only after start or restart runs again. start blocks its caller in join until the server
 * stops.
 */
package com.dorrinia.connect.rpc.server.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.Inject;
import com.dorrinia.connect.rpc.server.Endpoint;
import com.dorrinia.connect.rpc.server.RpcMethod;
import com.dorrinia.connect.rpc.server.RpcServer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.jetty.server.Connector;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandler;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Embedded jetty rpc server implementation
 */
public class JettyServer implements RpcServer {
    private static final Logger LOG = LoggerFactory.getLogger(JettyServer.class);

    /**
     * One Jetty instance is reused across restarts; its monitor serialises start and shutdown.
     */
    private final Server jetty;
    private final ObjectMapper mapper;
    /**
     * A HashMap keyed by Endpoint, so lookups depend on Endpoint's equals and hashCode;
     * getEndpoint guards it with its own monitor.
     */
    private final Map<Endpoint, JettyEndpoint> endpoints;

    @Inject
    public JettyServer(ObjectMapper mapper, Set<RpcMethod> methods) {
        this.jetty = new Server();
        this.mapper = mapper;
        endpoints = new HashMap<>();
        // create default endpoint "/"
        endpoints.put(new Endpoint(0) {
            @Override public String getPath() {
                return "/";
            }
        }, new JettyEndpoint(new Endpoint(0)) {
            // Overrides createHandler so the root context holds only EmptyErrorHandler and no
            // RpcServlet.
            @Override public ContextHandler createHandler(ObjectMapper mapper) {
                ContextHandler context = new ContextHandler();
                context.setContextPath("/");
                context.setHandler(new EmptyErrorHandler());
                return context;
            }
        });

        methods.forEach((method) -> {
            publish(method);
        });
    }

    @Override
    public RpcServer publish(RpcMethod method) {
        JettyEndpoint endpoint = getEndpoint(method.getEndpoint());
        endpoint.publish(method);
        LOG.debug("Publishing method {} into endpoint {} successful", method.getMethod(), method.getEndpoint().getPath());
        return this;
    }

    /**
     * Obtain endpoint, if endpoint doesn't exist, then create new one
     *
     * @param config
     * @return
     */
    private JettyEndpoint getEndpoint(Endpoint config) {
        // The lock makes find-or-create atomic, so concurrent publishes for the same Endpoint
        // share one JettyEndpoint.
        synchronized (endpoints) {
            JettyEndpoint result = endpoints.get(config);
            if (result == null) {
                result = new JettyEndpoint(config);
                endpoints.put(config, result);
            }
            return result;
        }
    }

    @Override
    public void start(final RpcServer.Config config) throws Exception {
        LOG.debug("Starting HTTP server at {}:{}", config.getHost(), config.getPort());
        synchronized (jetty) {
            // Stops any running instance first; this thread already holds the jetty monitor, so
            // the nested synchronized block in shutdown re-enters instead of deadlocking.
            shutdown();

            HttpConfiguration httpConfig = new HttpConfiguration();
            httpConfig.setSecurePort(config.getPort());
            httpConfig.setSecureScheme("https");

            ServerConnector connector = new ServerConnector(jetty, new HttpConnectionFactory(httpConfig));
            connector.setPort(config.getPort());
            connector.setHost(config.getHost());

            jetty.setConnectors(new Connector[]{connector});

            // register all servlets
            Handler[] handlers = endpoints.values().stream().map((endpoint) -> {
                // createHandler indexes the endpoint's methods by name with Guava's uniqueIndex,
                // which throws IllegalArgumentException on duplicate keys, so two same-named
                // methods on one endpoint make start fail.
                ContextHandler handler = endpoint.createHandler(mapper);
                LOG.debug("Loading {} context", handler.getContextPath());
                return handler;
            }).toArray(Handler[]::new);

            // The collection routes each request to the context whose context path matches it.
            ContextHandlerCollection contexts = new ContextHandlerCollection();
            contexts.setHandlers(handlers);

            LOG.debug("Loading all contexts successful");
            jetty.setHandler(contexts);

            jetty.start();
        }
        LOG.info("Starting HTTP server successful");
        // join waits until Jetty stops, so start does not return while the server runs; it is
        // called after the lock is released so that shutdown from another thread can take the
        // monitor.
        jetty.join();
    }

    @Override
    public void shutdown() throws Exception {
        LOG.debug("Stopping HTTP server");
        synchronized (jetty) {
            jetty.stop();
        }
    }

    @Override
    public void restart(Config config) throws Exception {
        LOG.debug("Restarting HTTP server");
        // start joins the server, so no lock is held here that shutdown would wait on
        shutdown();
        start(config);
    }
}
