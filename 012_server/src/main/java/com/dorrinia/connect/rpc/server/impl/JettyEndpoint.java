package com.dorrinia.connect.rpc.server.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Maps;
import com.dorrinia.connect.rpc.server.Endpoint;
import com.dorrinia.connect.rpc.server.RpcMethod;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.jetty.server.handler.ContextHandler;

/**
 * Jetty endpoint (common url)
 */
public class JettyEndpoint {
    private final Endpoint config;
    private final List<RpcMethod> methods;

    public JettyEndpoint(Endpoint config) {
        this.config = config;
        this.methods = new LinkedList<>();
    }

    /**
     * Publish method into this endpoint
     *
     * @param method
     */
    public void publish(RpcMethod method) {
        methods.add(method);
    }

    /**
     * Creates {@link ContextHandler} with {@link RpcServlet} which serves all user methods
     *
     * @param mapper
     * @return
     */
    public ContextHandler createHandler(ObjectMapper mapper) {
        ContextHandler context = new ContextHandler();
        context.setContextPath(config.getPath());
        RpcServlet servlet = new RpcServlet(mapper, Maps.uniqueIndex(methods, RpcMethod::getMethod));
        context.setHandler(servlet);
        return context;
    }
}
