/*
 * Serves JSON-RPC 2.0 over HTTPS with Jetty. Each POST body is read as one request object,
 * dispatched by its method name to a registered RpcMethod and answered with a response carrying
 * the request's id and either a result or an error. Methods needing login accept only an X-Token
 * header found in the tokens set, which Login adds to, Logout removes from and shutdown clears.
 * The key store is created once per JVM by running keytool and is shared by every instance.
 */
package com.dorrinia.im.rpcserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.AbstractHandler;
import org.eclipse.jetty.util.ssl.SslContextFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * JSON-RPC 2.0 server of the reverse channel over https: POST requests to any path, methods by
 * name, a token from Session.login in the X-Token header for the other methods. The TLS key is
 * made by keytool once per process.
 */
public class JettyServer {

	private static final Logger LOG = Logger.getLogger(JettyServer.class.getName());
	/**
	 * -32601 and -32603 are the JSON-RPC 2.0 codes for method not found and internal error; -32001
	 * lies in the range the standard leaves to servers.
	 */
	private static final int SESSION_EXPIRED = -32001;
	private static final int METHOD_NOT_FOUND = -32601;
	private static final int INTERNAL_ERROR = -32603;
	/**
	 * Random for each JVM and kept only in memory; the same value protects both the store and the
	 * key.
	 */
	private static final String KEY_PASSWORD = UUID.randomUUID().toString();
	/**
	 * Static, so every instance and every restart reuses the key made on the first start.
	 */
	private static KeyStore keyStore;

	private final ObjectMapper mapper;
	/**
	 * Keyed by getName(); of two methods with the same name, the later one in the array wins.
	 */
	private final Map<String, RpcMethod> methods = new HashMap<>();
	/**
	 * Concurrent, because Jetty runs handlers on several threads while Login and Logout change the
	 * set.
	 */
	private final Set<String> tokens = ConcurrentHashMap.newKeySet();
	private Server server;

	public JettyServer(ObjectMapper mapper, RpcMethod[] methods) {
		this.mapper = mapper;
		for (RpcMethod method : methods) {
			this.methods.put(method.getName(), method);
		}
	}

	/**
	 * Synchronized so that concurrent first starts run keytool only once.
	 */
	private static synchronized KeyStore keyStore() throws Exception {
		if (keyStore == null) {
			File file = File.createTempFile("im-bridge", ".p12");
			// Only the unique name is wanted; keytool must create the keystore file itself.
			file.delete();
			try {
				Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
						"-genkeypair", "-alias", "im-bridge", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
						"-dname", "CN=localhost", "-storetype", "PKCS12", "-keystore", file.getPath(),
						"-storepass", KEY_PASSWORD, "-keypass", KEY_PASSWORD)
						.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
				// Waits with no limit; on a non-zero exit the field stays null, so the next start
				// runs keytool again.
				if (keytool.waitFor() != 0) {
					throw new IOException("keytool failed with exit code " + keytool.exitValue());
				}
				KeyStore store = KeyStore.getInstance("PKCS12");
				try (InputStream in = new FileInputStream(file)) {
					store.load(in, KEY_PASSWORD.toCharArray());
				}
				keyStore = store;
			} finally {
				// Runs on success and on failure alike; after loading, the key lives only in
				// memory.
				file.delete();
			}
		}
		return keyStore;
	}

	/**
	 * Returns once the server listens.
	 */
	public synchronized void start(Config config) throws Exception {
		SslContextFactory.Server ssl = new SslContextFactory.Server();
		ssl.setKeyStore(keyStore());
		ssl.setKeyStorePassword(KEY_PASSWORD);
		server = new Server();
		ServerConnector connector = new ServerConnector(server, ssl);
		connector.setHost(config.getHost());
		connector.setPort(config.getPort());
		server.addConnector(connector);
		server.setHandler(new Handler());
		// Returns once the connector is bound; a port already in use makes this throw.
		server.start();
	}

	public synchronized void shutdown() throws Exception {
		// The null check lets shutdown run before any start or twice in a row.
		if (server != null) {
			server.stop();
			server = null;
		}
		// After a restart every caller has to log in again.
		tokens.clear();
	}

	private ObjectNode call(JsonNode request, String token) {
		ObjectNode response = mapper.createObjectNode();
		response.put("jsonrpc", "2.0");
		// The id is copied as is, so a request without an id gets a JSON null id.
		response.set("id", request.get("id"));
		// A missing method field reads as "", which no method is registered under.
		RpcMethod method = methods.get(request.path("method").asText());
		if (method == null) {
			return error(response, METHOD_NOT_FOUND, "Method not found");
		}
		// An unknown method is reported before the session is checked.
		if (method.needsLogin() && (token == null || !tokens.contains(token))) {
			return error(response, SESSION_EXPIRED, "Session expired");
		}
		try {
			response.set("result", mapper.valueToTree(method.execute(request.path("params"), tokens, token)));
		} catch (Exception e) {
			LOG.log(Level.WARNING, "IM Bridge: Reverse channel call " + method.getName() + " failed", e);
			// String.valueOf turns a null exception message into "null".
			error(response, INTERNAL_ERROR, String.valueOf(e.getMessage()));
		}
		return response;
	}

	private ObjectNode error(ObjectNode response, int code, String message) {
		ObjectNode error = response.putObject("error");
		error.put("code", code);
		error.put("message", message);
		return response;
	}

	private class Handler extends AbstractHandler {

		@Override
		public void handle(String target, Request baseRequest, HttpServletRequest request, HttpServletResponse response) throws IOException {
			// Marked handled first, so Jetty passes the request on to nothing else, on the 405
			// path as well.
			baseRequest.setHandled(true);
			if (!"POST".equals(request.getMethod())) {
				response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
				return;
			}
			// A body that is not JSON throws out to Jetty instead of producing a JSON-RPC error.
			JsonNode body = mapper.readTree(request.getInputStream());
			response.setContentType("application/json; charset=UTF-8");
			// getHeader gives null when X-Token is absent; both results and errors go out as a
			// normal JSON body.
			mapper.writeValue(response.getOutputStream(), call(body, request.getHeader("X-Token")));
		}
	}
}
