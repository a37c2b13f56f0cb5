/*
 * Lets Tigase authenticate clients against AuthService instead of a stored user database.
 * queryAuth offers only SASL PLAIN. otherAuth handles each authentication step: connections known
 * to the IMBridge connection manager are accepted with the user id taken from the request data,
 * and all others go through a SaslServer cached in the per-session property map. That server calls
 * the inner ConnectCallbackHandler, which asks AuthService and, on success, stores the user's
 * BareJID under "user-id". setAuthService and setClientSession must be called before otherAuth,
 * because both fields are used without null checks.
 */
package com.dorrinia.im.tigase.auth;

import com.dorrinia.im.core.api.service.AuthService;
import com.dorrinia.im.core.api.service.UserService;
import com.dorrinia.im.tigase.ClientResolver;
import com.dorrinia.im.tigase.bridge.xmpp.IAuthServiceProvider;
import com.dorrinia.im.tigase.bridge.xmpp.IMBridge;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.sasl.Sasl;
import javax.security.sasl.SaslException;
import javax.security.sasl.SaslServer;

import tigase.db.AuthRepository;
import tigase.db.AuthorizationException;
import tigase.db.DBInitException;
import tigase.db.TigaseDBException;
import tigase.db.UserExistsException;
import tigase.db.UserNotFoundException;
import tigase.util.Base64;
import tigase.util.TigaseStringprepException;
import tigase.xmpp.BareJID;

/**
 * Authenticate users via Dorrinia Connect
 */
public class ConnectAuthenticator implements AuthRepository {
	private static final Logger LOG = Logger.getLogger(ConnectAuthenticator.class.getName());

	/**
	 * The only mechanism queryAuth advertises for the sasl protocol.
	 */
	private static final String[] sasl_mechs = {"PLAIN"};

	// services
	private UserService userService;

	private AuthService authService;

	/**
	 * Resolves a connection id to the client passed to AuthService, and gives the lookup from
	 * which otherAuth obtains the IMBridge.
	 */
	private ClientResolver clientResolver;

	@Override
	public void initRepository(String resource_uri, Map<String, String> params) throws DBInitException {
	}

	public void setAuthService(AuthService authService) {
		this.authService = authService;
	}

	public void setClientSession(ClientResolver clientResolver) {
		this.clientResolver = clientResolver;
	}

	@Override
	public String getResourceUri() {
		return "connection/im/core";
	}

	@Override
	public long getUsersCount() {
		long result = 0;
		return result;
	}

	@Override
	public long getUsersCount(String domain) {
		long result = 0;
		if (userService != null) {
			result = userService.usersCount(domain);
		}
		return result;
	}

	@Override
	@Deprecated
	public boolean plainAuth(BareJID user, String password) throws UserNotFoundException, TigaseDBException, AuthorizationException {
		// Only the map-based otherAuth path authenticates, so this legacy entry always fails.
		throw new AuthorizationException("Plain authentication is not supported");
	}

	@Override
	@Deprecated
	public boolean digestAuth(BareJID user, String digest, String id, String alg) throws UserNotFoundException, TigaseDBException, AuthorizationException {
		throw new AuthorizationException("Digest authentication is not supported");
	}

	/**
	 * Keeps one SaslServer per session in authProps under "SaslServer" so that later rounds of the
	 * same exchange reuse its state. Sasl.createSaslServer picks a registered factory for the
	 * requested mechanism, for example ConnectSaslServerFactory once ConnectSaslProvider is
	 * installed. The callback handler is bound to this same map.
	 */
	private SaslServer getSaslServer(final Map<String, Object> authProps) throws SaslException {
		SaslServer ss = (SaslServer) authProps.get("SaslServer");
		if (ss == null) {
			Map<String, String> saslProps = new TreeMap<>();
			saslProps.put(Sasl.QOP, "auth");
			ss = Sasl.createSaslServer((String) authProps.get("mechanism"), "xmpp", (String) authProps.get("server-name"), saslProps, new ConnectCallbackHandler(authProps));
			authProps.put("SaslServer", ss);
		}
		return ss;
	}

	private boolean saslAuth(final Map<String, Object> authProps) throws UserNotFoundException, TigaseDBException, AuthorizationException {
		LOG.log(Level.FINER, "Performing SASL authorization");
		try {
			final SaslServer saslServer = getSaslServer(authProps);
			final String authDataB64 = (String) authProps.get("data");
			// Client data arrives Base64-encoded, and absent data becomes an empty response;
			// ConnectSaslPlain answers that with null and does not complete.
			final byte[] authData = (authDataB64 != null ? Base64.decode(authDataB64) : new byte[]{});
			final byte[] challenge = saslServer.evaluateResponse(authData);
			// A null or empty challenge is stored as a null result, so no challenge text goes back
			// to the client.
			final String challengeB64 = ((challenge != null) && (challenge.length > 0) ? Base64.encode(challenge) : null);
			authProps.put("result", challengeB64);
			// True only when the exchange has finished; rejected credentials arrive instead as a
			// SaslException, which is rethrown as AuthorizationException.
			return saslServer.isComplete();
		} catch (SaslException e) {
			throw new AuthorizationException("Sasl exception.", e);
		}
	}

	@Override
	public boolean otherAuth(Map<String, Object> authProps) throws UserNotFoundException, TigaseDBException, AuthorizationException {
		boolean result = false;
		final String connectionId = (String) authProps.get("connection-id");
		final IAuthServiceProvider fakeConnectionsManager = clientResolver.getLookup().lookup(IMBridge.class).getConnectionManager();
		// Connections registered with the bridge's connection manager skip SASL, and their "data"
		// value is taken as the user's bare JID. If that value fails stringprep, the method
		// returns false rather than falling through to SASL.
		if (fakeConnectionsManager != null && fakeConnectionsManager.getAuthServiceForConnection(connectionId) != null) {
			try {
				BareJID userId = BareJID.bareJIDInstance((String) authProps.get("data"));
				authProps.put("user-id", userId);
				return true; // trust in the fake connection
			} catch (TigaseStringprepException ex) {
				LOG.log(Level.SEVERE, "Error occured while getting BareJID", ex);
			}
			return false; // its a fake connection so stop here
		}
		final String proto = (String) authProps.get("protocol");
		// Only the sasl protocol with the PLAIN mechanism reaches saslAuth; any other value throws
		// AuthorizationException naming it.
		if (proto.equals("sasl")) {
			final String mech = (String) authProps.get("mechanism");
			if (mech.equals("PLAIN")) {
				result = saslAuth(authProps);
			} else {
				throw new AuthorizationException("Mechanism is not supported: " + mech);
			}
		} else {
			throw new AuthorizationException("Protocol is not supported: " + proto);
		}
		return result;
	}

	@Override
	public void queryAuth(final Map<String, Object> authProps) {
		final String protocol = (String) authProps.get("protocol");
		// Non-sasl protocols get an empty mechanism list, so nothing is offered for them.
		if (protocol.equals("sasl")) {
			authProps.put("result", sasl_mechs);
		} else {
			authProps.put("result", new String[]{});
		}
	}

	@Override
	public void logout(BareJID user) throws UserNotFoundException, TigaseDBException {
	}

	@Override
	public void addUser(BareJID user, String password) throws UserExistsException, TigaseDBException {
		throw new TigaseDBException("Not supported.");
	}

	@Override
	public void removeUser(BareJID user) throws UserNotFoundException, TigaseDBException {
		throw new TigaseDBException("Not supported.");
	}

	@Override
	public void updatePassword(BareJID user, String password) throws UserNotFoundException, TigaseDBException {
		throw new TigaseDBException("Not supported.");
	}

	/**
	 * Connects SASL callbacks to AuthService for one session. It shares authProps with the
	 * SaslServer, so this session's realm and connection id are readable here, and the "user-id"
	 * written on success reaches Tigase through the same map.
	 */
	private class ConnectCallbackHandler implements CallbackHandler {

		private Map<String, Object> authProps = null;

		ConnectCallbackHandler(final Map<String, Object> authProps) {
			this.authProps = authProps;
		}

		@Override
		public void handle(final Callback[] callbacks) throws IOException, UnsupportedCallbackException {
			if (callbacks == null) {
				return;
			}
			for (Callback callback : callbacks) {
				if (callback instanceof ConnectCallback) {
					final ConnectCallback cc = (ConnectCallback) callback;

					// gather params for authentication
					final String userName = cc.getUserName().trim();
					final String domain = (String) authProps.get("realm"); // from connection settings which are from domain name
					final byte[] password = cc.getPassword();

					final BareJID userBareJID = BareJID.bareJIDInstanceNS(userName, domain);

					final String connectionId = (String) authProps.get("connection-id");
					AuthService.Credentials credentials = new AuthService.Credentials(userName, domain, password);
					boolean result = authService.auth(credentials, clientResolver.resolve(connectionId));
					if (result) {
						authProps.put("user-id", userBareJID);
					}
					// ConnectSaslPlain reads this flag to decide whether to complete the exchange
					// or throw.
					cc.setAuthenticated(result);

				} else {
					// Any other callback type aborts the whole batch.
					throw new UnsupportedCallbackException(callback);
				}
			}
		}
	}
}
