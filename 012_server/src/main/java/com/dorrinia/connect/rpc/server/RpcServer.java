package com.dorrinia.connect.rpc.server;

/**
 * Rpc server interface
 */
public interface RpcServer {

    /**
     * Start rpc server
     *
     * @param config configuration (hostname, port, etc..)
     * @throws Exception
     */
    public void start(Config config) throws Exception;

    /**
     * Restart rpc server (shutdown + start)
     *
     * @param config
     * @throws Exception
     */
    void restart(Config config) throws Exception;

    /**
     * Shutdown rpc server
     *
     * @throws Exception
     */
    public void shutdown() throws Exception;

    public RpcServer publish(RpcMethod method);

    /**
     * Result of configuration method
     */
    public interface Config {
        public int getPort();

        public String getHost();
    }
}
