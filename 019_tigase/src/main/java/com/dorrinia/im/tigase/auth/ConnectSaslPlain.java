/*
 * Server side of SASL PLAIN. evaluateResponse splits the client message into authorization id,
 * user name and password. It refuses a request whose properties name a password encryption
 * algorithm, then hands user name and password in a ConnectCallback to the handler given at
 * construction. A positive verdict sets the flag returned by isComplete, and a negative one
 * throws. No security layer is negotiated, so wrap and unwrap return null.
 */
package com.dorrinia.im.tigase.auth;

import java.util.Arrays;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.sasl.SaslException;
import javax.security.sasl.SaslServer;

/**
 * Implementation of PLAIN SASL mechanism supporting
 * ConnectAuthenticator authentication process.
 */
public class ConnectSaslPlain implements SaslServer {

	private static final Logger LOG = Logger.getLogger(ConnectSaslPlain.class.getName());
	// we do not support password encryption
	public final static String ENCRYPTION_KEY = "password-encryption";
	public static final String MECHANISM = "PLAIN";

	private Map<? super String, ?> props;
	private boolean authOk = false;
	private CallbackHandler handler;

	public ConnectSaslPlain(Map<? super String, ?> props, CallbackHandler handler) {
		this.props = props;
		this.handler = handler;
	}

	@Override
	public void dispose() throws SaslException {
		props = null;
		authOk = false;
		handler = null;
	}

	@Override
	public byte[] evaluateResponse(final byte[] data) throws SaslException {
		// An empty response produces no challenge and leaves the exchange incomplete.
		if ((data == null) || (data.length == 0)) {
			return null;
		}
		// The layout is authzid NUL user NUL password. For "admin\0alice\0pw" (length 14), the
		// first scan stops at i=5 and the second at j=11, giving user "alice" and password bytes
		// 12 to 13.
		int i = 0;
		for (; (i < data.length) && (data[i] != 0); i++) {
		}
		if (i >= data.length) {
			throw new SaslException("Uncomplete data");
		}

		String authzId = new String(data, 0, i);

		int j = ++i;
		for (; (j < data.length) && (data[j] != 0); j++) {
		}
		if (j >= data.length) {
			throw new SaslException("Uncomplete data");
		}

		String userId = new String(data, i, j - i);

		LOG.log(Level.FINEST, "SASL userId: {0}", userId);

		// At least one password byte must follow the second NUL.
		j++;
		if (j >= data.length) {
			throw new SaslException("Uncomplete data");
		}
		// Retrieve password
		byte[] passwd = Arrays.copyOfRange(data, j, data.length);

		// Reject password if it has been encoded on client side
		if (passwd != null) {
			String alg = (String) props.get(ENCRYPTION_KEY);
			if (alg != null) {
				throw new SaslException("Password encrypting algorithm " + alg + " is not supported.");
			}
		}
		try {
			ConnectCallback cCallback = new ConnectCallback(passwd, userId);
			handler.handle(new Callback[]{cCallback});
			if (cCallback.isAuthenticated()) {
				authOk = true;
			} else {
				throw new SaslException("Not authenticated");
			}
		} catch (Exception e) {
			// Every failure, including the handler's rejection just above, is rethrown as a single
			// SaslException.
			LOG.log(Level.FINEST, "SASL authentication error: ", e);
			throw new SaslException("Authorization error.", e);
		}
		return null;
	}

	@Override
	public String getAuthorizationID() {
		return null;
	}

	@Override
	public String getMechanismName() {
		return ConnectSaslPlain.MECHANISM;
	}

	@Override
	public Object getNegotiatedProperty(String name) {
		if (!isComplete()) {
			throw new IllegalStateException("Authentication exchange hasn't finished yet");
		}
		return null;
	}

	@Override
	public boolean isComplete() {
		return authOk;
	}

	@Override
	public byte[] unwrap(byte[] bytes, int offset, int length) throws SaslException {
		return null;
	}

	@Override
	public byte[] wrap(byte[] bytes, int offset, int length) throws SaslException {
		return null;
	}
}
