/*
 * Handles every request on one endpoint's context as a JSON-RPC call. The body is parsed into a
 * RequestEnvelope, the method name picks a handler from the map built by JettyEndpoint, and the
 * headers become a Session. The handler then receives fresh request and response wrappers that
 * carry the envelope's id. Each failure is answered with an RpcError of code -1 and an HTTP
 * status: 404 for an unknown method, 503 for NotConfiguredException, 400 for bad JSON, conversion
 * or headers, and 500 otherwise.
 */
package com.dorrinia.connect.rpc.server.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorrinia.connect.rpc.common.IllegalHeaderException;
import com.dorrinia.connect.rpc.common.RequestEnvelope;
import com.dorrinia.connect.rpc.common.RpcError;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.server.NotConfiguredException;
import com.dorrinia.connect.rpc.server.RpcMethod;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.handler.AbstractHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * General servlet for handling json rpc requests
 */
public class RpcServlet extends AbstractHandler {
    private static final Logger LOG = LoggerFactory.getLogger(RpcServlet.class);
    /**
     * Used as the reply id when the envelope could not be read, so the request's own id is
     * unknown.
     */
    private static final int UNKNOWN_ID = -1;

    private final Map<String, RpcMethod> handlers;
    private final ObjectMapper mapper;

    public RpcServlet(ObjectMapper json, Map<String, RpcMethod> handlers) {
        this.mapper = json;
        this.handlers = handlers;
    }

    @Override
    public void handle(String target, Request original, HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        // Marked as handled first, so Jetty passes the request to no other handler even when
        // processing throws.
        original.setHandled(true);
        try {
            RequestEnvelope content = mapper.readValue(req.getInputStream(), RequestEnvelope.class);
            try {
                RpcMethod handler = handlers.get(content.getMethod());
                // The session is built before the handler is checked, so a request with missing
                // headers is rejected even when its method is unknown.
                Session session = HTTPSession.fromRequest(original);
                if (handler != null) {
                    try {
                        // The handler writes its own reply through the wrapper, which echoes the
                        // request id so the client can match it.
                        handler.execute(session, rpcRequest(req, content), rpcResponse(resp, content.getId()));
                    } catch (NotConfiguredException e) {
                        LOG.warn("Failed to process rpc request, service is waiting for configuration", e);
                        // Only NotConfiguredException is mapped here; other exceptions from the
                        // handler fall to the catches below.
                        rpcResponse(resp, content.getId())
                                .error(new RpcError(-1, "Service is waiting for configuration"), HttpServletResponse.SC_SERVICE_UNAVAILABLE);
                    }
                } else {
                    LOG.debug("Failed to process rpc request, no handler for method '{}'", content.getMethod());
                    rpcResponse(resp, content.getId())
                            .error(new RpcError(-1, "Method " + content.getMethod() + " not found"), HttpServletResponse.SC_NOT_FOUND);
                }
            } catch (IllegalArgumentException e) {
                // This also catches an IllegalArgumentException thrown by a handler or by
                // getContent's convertValue; because the envelope was read, the reply keeps the
                // request's own id.
                LOG.debug("Failed to process rpc request, incorrect JSON format", e);
                rpcResponse(resp, content.getId())
                        .error(new RpcError(-1, "Failed to process rpc request, incorrect JSON format."), HttpServletResponse.SC_BAD_REQUEST);
            }
        } catch (JsonProcessingException e) {
            // readValue failed, so there is no envelope and the id falls back to -1.
            LOG.debug("Failed to process rpc request, incorrect JSON format", e);
            rpcResponse(resp, UNKNOWN_ID)
                    .error(new RpcError(-1, "Failed to process rpc request, incorrect JSON format."), HttpServletResponse.SC_BAD_REQUEST);
        } catch (IllegalHeaderException e) {
            LOG.error("Failed to process rpc request, invalid or missing required headers", e);
            rpcResponse(resp, UNKNOWN_ID)
                    .error(new RpcError(-1, "Failed to process rpc request, invalid or missing required headers."), HttpServletResponse.SC_BAD_REQUEST);
        } catch (Exception e) {
            // Catches everything else, such as an IOException while reading the body or a runtime
            // exception from a handler, and answers with id -1.
            LOG.error("Failed to process rpc request, internal server error", e);
            rpcResponse(resp, UNKNOWN_ID).error(new RpcError(-1, "Failed to process rpc request, internal server error."), HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Request wrapper
     *
     * @param req
     * @param content
     * @return
     */
    private RpcRequestImpl rpcRequest(HttpServletRequest req, RequestEnvelope content) {
        return new RpcRequestImpl(content, req, mapper);
    }

    /**
     * Response wrapper
     *
     * @param resp
     * @param id
     * @return
     */
    private RpcResponseImpl rpcResponse(HttpServletResponse resp, int id) {
        return new RpcResponseImpl(resp, id, mapper);
    }
}
