package com.dorrinia.connect.rpc.server;

/**
 * Interface for all services which use RpcServer
 */
public interface RpcService {
    public static final Endpoint ENDPOINT_V1 = new Endpoint(1);

    /**
     * Register all user handlers
     */
    public void start();
}
