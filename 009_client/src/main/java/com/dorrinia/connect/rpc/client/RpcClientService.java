package com.dorrinia.connect.rpc.client;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.cfg.ContextAttributes;

/**
 * AutoCloseable so callers can use try-with-resources. login must complete before send, which
 * publishes through the session login opens.
 */
public interface RpcClientService
    extends AutoCloseable
{
    /**
     * Initialize resources to be able to make RPC calls
     * @throws Exception
     */
    void login(Config config) throws Exception;

    /**
     * Clear all resources associated with this object
     */
    @Override
    void close() throws Exception;

    /**
     * Send message through provided connection.
     *
     */
    public <T> void send(String[] recipients, T data, ContextAttributes attributes)
        throws JsonProcessingException;

    /**
     * Send ping request to assure that connection to the server is alive
     */
    void ping();

}
