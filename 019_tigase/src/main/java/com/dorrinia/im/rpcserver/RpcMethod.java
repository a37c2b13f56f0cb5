package com.dorrinia.im.rpcserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Set;

/**
 * One JSON-RPC method of the reverse channel.
 */
public interface RpcMethod {

	/**
	 * @return the method name as called, e.g. "Session.login"
	 */
	String getName();

	/**
	 * @return whether the call needs a token from Session.login
	 */
	boolean needsLogin();

	/**
	 * @param params the named parameters
	 * @param tokens the tokens of the logged-in sessions
	 * @param token the caller's token, null if it sent none
	 * @return the result, serialised as JSON
	 */
	Object execute(JsonNode params, Set<String> tokens, String token) throws Exception;
}
