/*
 * Immutable JSON-RPC reply holding the request's int id with either a result object or an
 * RpcError; nothing here enforces that only one is set.
 */
package com.dorrinia.connect.rpc.common;

/**
 * Object represents JSON-RPC response envelope, with either a result or an error.
 */
public class ResponseEnvelope {

    private final String jsonrpc;
    private final int id;
    private final Object result;
    private final RpcError error;

    public ResponseEnvelope(String jsonrpc, int id, Object result, RpcError error) {
        this.jsonrpc = jsonrpc;
        this.id = id;
        this.result = result;
        this.error = error;
    }

    public String getJsonrpc() {
        return jsonrpc;
    }

    public int getId() {
        return id;
    }

    public Object getResult() {
        return result;
    }

    public RpcError getError() {
        return error;
    }
}
