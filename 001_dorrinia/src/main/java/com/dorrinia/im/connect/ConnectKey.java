/*
 * Property names are bound to typed Key constants: admin login values, host and port for the admin
 * API, and host, port and TLS flag for the webmail and messaging APIs. A boolean switch turns the
 * messaging API on or off. Each key's generic type fixes the type of the value read for it.
 */
package com.dorrinia.im.connect;

import com.dorrinia.im.common.Key;

/**
 * Configuration keys for the connection to the server APIs.
 */
public class ConnectKey {
	
	
	// Ping api period
	public static final Key<Integer> PING_PERIOD_KEY = Key.with("bridge.pingPeriod");

	public static final Key<String> SERVER_ADMIN_KEY = Key.with("server.admin");

	public static final Key<String> SERVER_ADMIN_PASS_KEY = Key.with("server.adminPass");
	
	
	public static final Key<String> ADMINAPI_IP = Key.with("adminapi.ip");

	public static final Key<Integer> ADMINAPI_PORT = Key.with("adminapi.port");
	

	public static final Key<String> WEBMAILAPI_IP = Key.with("webmailapi.ip");

	public static final Key<Integer> WEBMAILAPI_PORT = Key.with("webmailapi.port");

    public static final Key<Boolean> WEBMAILAPI_SECURE = Key.with("webmailapi.secure");

    public static final Key<String> IMAPI_IP = Key.with("imapi.ip");

	public static final Key<Integer> IMAPI_PORT = Key.with("imapi.port");

    public static final Key<Boolean> IMAPI_SECURE = Key.with("imapi.secure");

	public static final Key<Boolean> IMAPI_ENABLED = Key.with("imapi.enabled");

}
