package com.dorrinia.im.methods;

import com.dorrinia.im.rpcserver.RpcMethod;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;
import java.util.Set;

/**
 * Session.whoAmI: answers while the caller's session is valid; the IM service's login holds no
 * user details.
 */
public class WhoAmI implements RpcMethod {

	@Override
	public String getName() {
		return "Session.whoAmI";
	}

	@Override
	public boolean needsLogin() {
		return true;
	}

	@Override
	public Object execute(JsonNode params, Set<String> tokens, String token) {
		return Collections.singletonMap("userDetails", Collections.emptyMap());
	}
}
