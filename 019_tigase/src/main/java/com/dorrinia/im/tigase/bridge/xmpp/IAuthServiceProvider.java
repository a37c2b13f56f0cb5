/*
 * Gives the AuthService connection that belongs to a client id.
 */
package com.dorrinia.im.tigase.bridge.xmpp;

import com.dorrinia.im.core.api.service.AuthService;

public interface IAuthServiceProvider {
	public AuthService.Connection getAuthServiceForConnection(String clientId);
}
