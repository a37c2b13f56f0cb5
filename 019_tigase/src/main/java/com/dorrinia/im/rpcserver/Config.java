/*
 * Holds the port and the host name that JettyServer's TLS connector binds to.
 */
package com.dorrinia.im.rpcserver;

/**
 * Where the JSON-RPC server listens.
 */
public class Config {

	private final int port;
	private final String host;

	public Config(int port, String host) {
		this.port = port;
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public String getHost() {
		return host;
	}
}
