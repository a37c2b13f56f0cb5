package com.dorrinia.connect.rpc.common;

/**
 * Constants.
 */
public class RpcConstants {
 
    /**
     * JSON-RPC protocol version.
     */
    public static final String JSONRPC = "2.0";
    
}
