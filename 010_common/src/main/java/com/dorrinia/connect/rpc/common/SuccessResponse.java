package com.dorrinia.connect.rpc.common;

/**
 * Object represents internal JSON-RPC response.
 */
public class SuccessResponse extends ResponseEnvelope {

    /**
     * A success envelope always has a null error.
     */
    public SuccessResponse(int id, Object result) {
        super(RpcConstants.JSONRPC, id, result, null);
    }
}
