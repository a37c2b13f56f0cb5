/*
 * Immutable code and message pair; callers see codes such as 403, 500, 0 or -1 under error.code.
 */
package com.dorrinia.connect.rpc.common;

/**
 * JSON-RPC error object.
 */
public class RpcError {

    private final int code;
    private final String message;

    public RpcError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
