/*
 * Jackson bean for an incoming JSON-RPC request, filled through its setters. params stays an
 * untyped JsonNode tree. id is an int, so a request without one reads as 0.
 */
package com.dorrinia.connect.rpc.common;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Object represents JSON-RPC request: {"jsonrpc":"2.0","method":...,"params":{...},"id":...}.
 */
public class RequestEnvelope {

    private String jsonrpc;
    private String method;
    private JsonNode params;
    private int id;

    public String getJsonrpc() {
        return jsonrpc;
    }

    public void setJsonrpc(String jsonrpc) {
        this.jsonrpc = jsonrpc;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public JsonNode getParams() {
        return params;
    }

    public void setParams(JsonNode params) {
        this.params = params;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
