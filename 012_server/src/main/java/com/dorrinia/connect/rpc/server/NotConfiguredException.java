/*
 * Unchecked signal that a method's service is still waiting for configuration; RpcServlet answers
 * it with HTTP 503.
 */
package com.dorrinia.connect.rpc.server;

public class NotConfiguredException extends RuntimeException {
}
