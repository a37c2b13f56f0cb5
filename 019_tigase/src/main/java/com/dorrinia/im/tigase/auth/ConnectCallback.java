package com.dorrinia.im.tigase.auth;

import javax.security.auth.callback.Callback;

/**
 * Callback class for Tigase authentication
 */
public class ConnectCallback implements Callback {

	/**
	 * The password bytes are kept as passed in and returned without copying.
	 */
	private final byte[] password;
	private final String userName;
	/**
	 * Stays false until a handler sets it.
	 */
	private boolean authenticated;

	/**
	 * Constructor of ConnectCallback
	 *
	 * @param password - user's password
	 * @param userName - user's name
	 */
	public ConnectCallback(byte[] password, String userName) {
		this.password = password;
		this.userName = userName;
	}

	/**
	 * Get unecnrypted password
	 * 
	 * @return byte array of the password
	 */
	public byte[] getPassword() {
		return password;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Set whenhter user is authenticated
	 *
	 * @param isAuth true - user is authenticated
	 */
	public void setAuthenticated(boolean isAuth) {
		authenticated = isAuth;
	}

	/**
	 * true if user is authenticated
	 */
	public boolean isAuthenticated() {
		return authenticated;
	}
}
