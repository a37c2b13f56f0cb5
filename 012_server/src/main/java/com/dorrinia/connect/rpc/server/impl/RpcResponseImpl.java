/*
 * Writes JSON-RPC 2.0 replies onto a servlet response. Each public method wraps its payload in
 * SuccessResponse or ErrorResponse, both carrying jsonrpc "2.0" and the id given at construction.
 * It passes that object to the three-argument response, which sets encoding, status and content
 * type and then serialises the object with the shared ObjectMapper. error(int) stops after the
 * status and writes no body. Jackson reads the getters, so a success serialises with jsonrpc, id
 * and result members and an error with jsonrpc, id and error.
 */
package com.dorrinia.connect.rpc.server.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.cfg.ContextAttributes;
import com.dorrinia.connect.rpc.common.RpcError;
import com.dorrinia.connect.rpc.server.RpcMethod;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Jetty implementation of RpcResponse
 */
public class RpcResponseImpl implements RpcMethod.Response {
    private static final Logger LOG = LoggerFactory.getLogger(RpcResponseImpl.class);

    private final static String CONTENT_TYPE = "application/json";
    private final static String ENCODING = "utf-8";

    private final HttpServletResponse raw;
    private final int id;
    private final ObjectMapper mapper;

    /**
     * Fields shared by both reply shapes; Jackson serialises them through these getters.
     */
    private static abstract class CommonResponse {
        private String jsonrpc;
        private int id;

        public CommonResponse(String jsonrpc, int id) {
            this.jsonrpc = jsonrpc;
            this.id = id;
        }

        /**
         * Jsonrpc version
         *
         * @return
         */
        public String getJsonrpc() {
            return jsonrpc;
        }

        public void setJsonrpc(String jsonrpc) {
            this.jsonrpc = jsonrpc;
        }

        /**
         * Same id as in request
         *
         * @return
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Jsonrpc successful response
     *
     * @param <T>
     */
    private static class SuccessResponse<T> extends CommonResponse {
        private T result;

        public SuccessResponse(T result, String jsonrpc, int id) {
            super(jsonrpc, id);
            this.result = result;
        }

        /**
         * Given result
         *
         * @return
         */
        public T getResult() {
            return result;
        }

        public void setResult(T result) {
            this.result = result;
        }
    }

    /**
     * Jsonrpc failed response
     */
    private static class ErrorResponse extends CommonResponse {
        private RpcError error;

        public ErrorResponse(RpcError error, String jsonrpc, int id) {
            super(jsonrpc, id);
            this.error = error;
        }

        /**
         * Error object
         *
         * @return
         */
        public RpcError getError() {
            return error;
        }

        public void setError(RpcError error) {
            this.error = error;
        }
    }

    public RpcResponseImpl(HttpServletResponse raw, int id, ObjectMapper mapper) {
        this.raw = raw;
        this.id = id;
        this.mapper = mapper;
    }

    public HttpServletResponse getRaw() {
        return raw;
    }

    @Override
    public void success() {
        // An empty HashMap serialises as {}, so a success without a result still has an object in
        // its result member rather than null.
        response(new SuccessResponse(new HashMap<>(), "2.0", id), null, HttpServletResponse.SC_OK);
    }

    @Override
    public void success(Object result, String timezone) {
        // The timezone affects only serialisation, not the status or the headers.
        response(new SuccessResponse(result, "2.0", id), timezone, HttpServletResponse.SC_OK);
    }

    @Override
    public void error(RpcError error, int httpCode) {
        response(new ErrorResponse(error, "2.0", id), null, httpCode);
    }

    @Override
    public void error(int httpCode) {
        response(httpCode);
    }

    /**
     * Http response with status
     *
     * @param httpCode
     */
    private void response(int httpCode) {
        // Sets the charset of the response to utf-8; Jackson writes UTF-8 bytes to the
        // OutputStream, so the body matches what is declared.
        raw.setCharacterEncoding(ENCODING);
        raw.setStatus(httpCode);
    }

    /**
     * Http response with status & json response
     *
     * @param response
     * @param timezone
     * @param httpCode
     */
    private void response(Object response, String timezone, int httpCode) {
        // Status and headers are set before any byte is written, because the servlet response
        // commits its headers once output is flushed.
        response(httpCode);
        raw.setContentType(CONTENT_TYPE);

        try {
            OutputStream writer = raw.getOutputStream();
            // The timezone travels as a per-call attribute named TIMEZONE that serializers can
            // read from their provider; it is null for errors and for success().
            ContextAttributes attributes = ContextAttributes.getEmpty().withPerCallAttribute("TIMEZONE", timezone);
            ObjectWriter objectWriter = mapper.writer(attributes);
            objectWriter.writeValue(writer, response);
            writer.flush();
        } catch (IOException ex) {
            // Write failures are only logged: the caller sees no exception, and the status set
            // earlier may already have been sent.
            LOG.error("Failed to write success response", ex);
        }
    }
}
