/*
 * Found by the SASL framework through ConnectSaslProvider. It builds a ConnectSaslPlain for PLAIN,
 * passing on the properties and callback handler, and reports PLAIN as its only mechanism whatever
 * the properties say.
 */
package com.dorrinia.im.tigase.auth;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.callback.CallbackHandler;
import javax.security.sasl.SaslException;
import javax.security.sasl.SaslServer;
import javax.security.sasl.SaslServerFactory;

/**
 * A factory which allows getting PLAIN SASL mechanism for authentication.
 */
public class ConnectSaslServerFactory implements SaslServerFactory {

	private static final Logger LOG = Logger.getLogger(ConnectSaslServerFactory.class.getName());

	@Override
	public SaslServer createSaslServer(String mechanism, String protocol, String serverName, Map<String, ?> props, CallbackHandler cbh) throws SaslException {
		// Matching is case-sensitive, and any other mechanism is logged at WARNING and rejected
		// with SaslException.
		if (mechanism.equals(ConnectSaslPlain.MECHANISM)) {
			return new ConnectSaslPlain(props, cbh);
		} else {
			LOG.log(Level.WARNING, "Attemt to authenticate with unsupported {0} mechanism", mechanism);
			throw new SaslException("Mechanism not supported");
		}
	}

	@Override
	public String[] getMechanismNames(Map<String, ?> props) {
		return new String[]{ConnectSaslPlain.MECHANISM}; // supports only PLAIN auth method
	}
}
