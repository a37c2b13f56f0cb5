package com.dorrinia.connect.rpc.common;

/**
 * Object represents internal JSON-RPC error response.
 */
public class ErrorResponse extends ResponseEnvelope {

    /**
     * An error envelope always has a null result.
     */
    public ErrorResponse(int id, RpcError error) {
        super(RpcConstants.JSONRPC, id, null, error);
    }

}
