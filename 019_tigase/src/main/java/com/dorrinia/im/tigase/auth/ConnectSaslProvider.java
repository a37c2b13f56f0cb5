/*
 * Registers ConnectSaslServerFactory as the SaslServerFactory for PLAIN under the name
 * connect.sasl, so Sasl.createSaslServer can find it once this provider is installed in
 * java.security.Security.
 */
package com.dorrinia.im.tigase.auth;

import java.security.Provider;

/**
 * A provider of PLAIN SASL mechanism for authentication purposes.
 */
public class ConnectSaslProvider extends Provider {

	public static final long serialVersionUID = 1L;
	public static final String MY_NAME = "connect.sasl";
	public static final double VERSION = 1.0d;
	public static final String INFO = "This is enhanced Tigase provider";

	public ConnectSaslProvider() {
		super(MY_NAME, VERSION, INFO);
		putService(new Service(this, "SaslServerFactory", ConnectSaslPlain.MECHANISM, ConnectSaslServerFactory.class.getName(), null,
				null));
	}
}
