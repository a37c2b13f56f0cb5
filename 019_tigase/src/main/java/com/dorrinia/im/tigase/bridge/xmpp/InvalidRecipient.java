/*
 * Checked exception; IMBridge logs it and sends the sender an error reply.
 */
package com.dorrinia.im.tigase.bridge.xmpp;

public class InvalidRecipient extends Exception{

	public InvalidRecipient(String message) {
		super(message);
	}
}
