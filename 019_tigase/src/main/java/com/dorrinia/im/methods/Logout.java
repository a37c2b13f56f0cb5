/*
 * Session.logout removes the caller's token from the shared set, so later calls carrying it are
 * answered Session expired; the server has already checked the token.
 */
package com.dorrinia.im.methods;

import com.dorrinia.im.rpcserver.RpcMethod;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;
import java.util.Set;

/**
 * Session.logout: the caller's token is no longer valid.
 */
public class Logout implements RpcMethod {

	@Override
	public String getName() {
		return "Session.logout";
	}

	@Override
	public boolean needsLogin() {
		return true;
	}

	@Override
	public Object execute(JsonNode params, Set<String> tokens, String token) {
		tokens.remove(token);
		return Collections.emptyMap();
	}
}
