/*
 * Session.login checks the userName and password parameters against the pair given at
 * construction. On a match it adds a random UUID token to the server's shared token set and
 * returns it as {"token": ...}.
 */
package com.dorrinia.im.methods;

import com.dorrinia.im.rpcserver.RpcMethod;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;

/**
 * Session.login: the IM service logs in with the credentials given to it at registration.
 */
public class Login implements RpcMethod {

	private final String user;
	private final String password;

	public Login(String user, String password) {
		this.user = user;
		this.password = password;
	}

	@Override
	public String getName() {
		return "Session.login";
	}

	@Override
	public boolean needsLogin() {
		return false;
	}

	@Override
	public Object execute(JsonNode params, Set<String> tokens, String token) {
		// Throwing is the refusal; JettyServer answers it as an internal error with the message
		// "Login failed".
		if (!user.equals(params.path("userName").asText()) || !password.equals(params.path("password").asText())) {
			throw new IllegalArgumentException("Login failed");
		}
		String newToken = UUID.randomUUID().toString();
		tokens.add(newToken);
		return Collections.singletonMap("token", newToken);
	}
}
