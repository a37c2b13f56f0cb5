/*
 * Gives a method both the parsed envelope and the raw servlet request. getContent(Class) converts
 * only the envelope's params into the requested type through the shared mapper; Jackson's
 * convertValue throws IllegalArgumentException on a mismatch, which RpcServlet answers with 400.
 */
package com.dorrinia.connect.rpc.server.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorrinia.connect.rpc.common.RequestEnvelope;
import com.dorrinia.connect.rpc.server.RpcMethod;

import javax.servlet.http.HttpServletRequest;

/**
 * Request model with request wrapper
 */
public class RpcRequestImpl implements RpcMethod.Request {
    private final RequestEnvelope content;
    private final HttpServletRequest raw;
    private final ObjectMapper mapper;

    public RpcRequestImpl(RequestEnvelope content, HttpServletRequest raw, ObjectMapper mapper) {
        this.content = content;
        this.raw = raw;
        this.mapper = mapper;
    }

    @Override
    public RequestEnvelope getContent() {
        return content;
    }

    public HttpServletRequest getRaw() {
        return raw;
    }

    @Override
    public <T> T getContent(Class<T> contentClass) {
        return mapper.convertValue(content.getParams(), contentClass);
    }
}
