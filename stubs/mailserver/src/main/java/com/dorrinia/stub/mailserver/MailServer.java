/*
 * Stand-in for the mail server (stubs/mailserver), the outside host that drives this project's IM and
 * XMPP services: it serves the admin JSON-RPC API (/admin/api/jsonrpc/) and the webmail JSON-RPC API
 * (/webmail/api/jsonrpc/) over http and https, with file downloads for exported certificates and
 * contact photos, answers from a data file, registers with the IM service as its parent server and
 * prints what InstantMessagingServer.publish brings. Written from the callers in this repository.
 */
package com.dorrinia.stub.mailserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.SecureRequestCustomizer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.SslConnectionFactory;
import org.eclipse.jetty.server.handler.AbstractHandler;
import org.eclipse.jetty.util.ssl.SslContextFactory;

/**
 * Use from a test: {@code MailServer server = MailServer.start(0, 0, null);} (ports 0 = free ports, null =
 * the bundled data file), then {@link #getHttpPort()}, {@link #getHttpsPort()}, optionally
 * {@link #registerWithIm(String, int, int)}, and {@link #stop()}.
 */
public class MailServer {

	public static final String ADMIN_PATH = "/admin/api/jsonrpc/";
	public static final String WEBMAIL_PATH = "/webmail/api/jsonrpc/";
	public static final String DATA_RESOURCE = "/mailserver.json";

	/** One message received by InstantMessagingServer.publish. */
	public static class Published {
		public final List<String> recipients;
		public final String content;

		Published(List<String> recipients, String content) {
			this.recipients = Collections.unmodifiableList(recipients);
			this.content = content;
		}

		@Override
		public String toString() {
			return recipients + ": " + content;
		}
	}

	private final ObjectMapper mapper = new ObjectMapper();
	private final ObjectNode data;
	private final Path workDir;
	private final boolean ownWorkDir;
	private Api api;
	private Server jetty;
	private ServerConnector http;
	private ServerConnector https;
	private ImParent parent;

	/**
	 * @param dataFile the JSON data file, or null for the bundled one
	 * @param workDir folder for the generated keystores and the archive path, or null for a temporary
	 *                folder that stop() removes
	 */
	public MailServer(Path dataFile, Path workDir) throws IOException {
		if (dataFile != null) {
			data = (ObjectNode) mapper.readTree(dataFile.toFile());
		} else {
			try (InputStream in = MailServer.class.getResourceAsStream(DATA_RESOURCE)) {
				data = (ObjectNode) mapper.readTree(in);
			}
		}
		ownWorkDir = workDir == null;
		this.workDir = ownWorkDir ? Files.createTempDirectory("mailserver") : Files.createDirectories(workDir);
	}

	public static MailServer start(int httpPort, int httpsPort, Path dataFile) throws Exception {
		MailServer server = new MailServer(dataFile, null);
		server.start(httpPort, httpsPort);
		return server;
	}

	/**
	 * Makes the certificates of the data file, then listens on 127.0.0.1; a port of 0 takes a free one.
	 * The https listener uses the key of the first ServerCertificate.
	 */
	public void start(int httpPort, int httpsPort) throws Exception {
		List<JsonNode> certs = new ArrayList<>();
		data.withArray("certificates").forEach(certs::add);
		Keys.of(certs, workDir);
		JsonNode httpsCert = mapper.createObjectNode().put("id", "https").set("hostnames",
				mapper.createArrayNode().add(data.path("hostname").asText("localhost")));
		for (JsonNode cert : certs) {
			if ("ServerCertificate".equals(cert.path("type").asText())) {
				httpsCert = cert;
				break;
			}
		}
		Keys httpsKeys = Keys.of(httpsCert, workDir);
		api = new Api(mapper, data, workDir);

		jetty = new Server();
		HttpConfiguration config = new HttpConfiguration();
		config.setSendServerVersion(false);
		http = new ServerConnector(jetty, new HttpConnectionFactory(config));
		http.setHost("127.0.0.1");
		http.setPort(httpPort);

		SslContextFactory.Server ssl = new SslContextFactory.Server();
		ssl.setKeyStore(httpsKeys.keyStore);
		ssl.setKeyStorePassword(new String(Keys.PASSWORD));
		ssl.setCertAlias(httpsKeys.alias);
		HttpConfiguration secureConfig = new HttpConfiguration(config);
		secureConfig.addCustomizer(new SecureRequestCustomizer(false));
		https = new ServerConnector(jetty, new SslConnectionFactory(ssl, "http/1.1"), new HttpConnectionFactory(secureConfig));
		https.setHost("127.0.0.1");
		https.setPort(httpsPort);

		jetty.setConnectors(new org.eclipse.jetty.server.Connector[]{http, https});
		jetty.setHandler(new Handler());
		jetty.start();
	}

	public int getHttpPort() {
		return http.getLocalPort();
	}

	public int getHttpsPort() {
		return https.getLocalPort();
	}

	/** The folder relative paths of the data file (the archive path) are resolved against. */
	public Path getWorkDir() {
		return workDir;
	}

	/**
	 * Registers with the IM service at host:port as its parent server, using the first admin user of the
	 * data file, and pings it every pingSeconds. Returns the server id the IM service gave. The IM service
	 * takes a second registration from the same https port as a replacement of its parent and ends.
	 */
	public String registerWithIm(String host, int port, int pingSeconds) throws IOException, InterruptedException {
		for (JsonNode user : data.withArray("users")) {
			if (user.path("isAdmin").asBoolean() && user.path("isEnabled").asBoolean())
				return registerWithIm(host, port, pingSeconds, api.address(user), user.path("password").asText());
		}
		throw new IllegalStateException("The data file has no enabled admin user");
	}

	public String registerWithIm(String host, int port, int pingSeconds, String user, String password)
			throws IOException, InterruptedException {
		if (parent != null)
			parent.stop();
		parent = new ImParent(mapper, host, port, user);
		String id = parent.register(getHttpsPort(), password);
		parent.startPing(pingSeconds);
		return id;
	}

	/** The id from Server.register, null before registering. */
	public String getImServerId() {
		return parent == null ? null : parent.serverId();
	}

	/** Calls a method of the IM service as the registered parent server (e.g. Server.settings) and returns its result. */
	public JsonNode callIm(String method, JsonNode params) throws IOException, InterruptedException {
		if (parent == null)
			throw new IllegalStateException("Not registered with an IM service");
		return parent.call(method, params);
	}

	/** Everything InstantMessagingServer.publish has received, oldest first. */
	public List<Published> getPublished() {
		return new ArrayList<>(api.published);
	}

	/** Ends every admin and webmail session: the next call with an old token gets error -32001. */
	public void expireSessions() {
		api.expireSessions();
	}

	/** Idle time after which a session expires (default 30 minutes). */
	public void setSessionTimeoutMillis(long millis) {
		api.sessionTimeoutMillis = millis;
	}

	/**
	 * The data as loaded from the data file. Changes to it show in later answers; GAL contacts are
	 * changed through putContact and removeContact so that the webmail changes list follows.
	 */
	public ObjectNode getData() {
		return data;
	}

	/** Adds a GAL contact, or replaces the one with the same id (fields as in the data file). */
	public void putContact(ObjectNode contact) {
		api.putContact(contact);
	}

	public boolean removeContact(String id) {
		return api.removeContact(id);
	}

	/** Open external-service connections: "service/connectionId" to "clientIp:port". */
	public Map<String, String> getConnections() {
		return api.connections();
	}

	public void stop() throws Exception {
		if (parent != null)
			parent.stop();
		if (jetty != null)
			jetty.stop();
		if (ownWorkDir) {
			try (Stream<Path> files = Files.walk(workDir)) {
				files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
	}

	private class Handler extends AbstractHandler {
		@Override
		public void handle(String target, Request base, HttpServletRequest req, HttpServletResponse resp) throws IOException {
			base.setHandled(true);
			String kind = target.startsWith("/admin/") ? "admin" : target.startsWith("/webmail/") ? "webmail" : null;
			String download = "/" + kind + "/api/download/";
			if (kind != null && "POST".equals(req.getMethod()) && target.equals("/" + kind + "/api/jsonrpc/")) {
				rpc(kind, req, resp);
			} else if (kind != null && "GET".equals(req.getMethod()) && target.startsWith(download)) {
				download(kind, target.substring(download.length()), req, resp);
			} else {
				resp.sendError(HttpServletResponse.SC_NOT_FOUND);
			}
		}
	}

	private static String cookieName(String kind) {
		return "SESSION_" + kind.toUpperCase();
	}

	/** The session cookie's value from a Cookie header, which may also carry attributes. */
	private static String cookie(String kind, HttpServletRequest req) {
		String header = req.getHeader("Cookie");
		if (header != null) {
			for (String part : header.split("[;,]")) {
				part = part.trim();
				if (part.startsWith(cookieName(kind) + "="))
					return part.substring(cookieName(kind).length() + 1);
			}
		}
		return null;
	}

	private void rpc(String kind, HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ObjectNode answer = mapper.createObjectNode().put("jsonrpc", "2.0");
		try {
			JsonNode request;
			try {
				request = mapper.readTree(req.getInputStream());
			} catch (IOException e) {
				throw new Api.RpcError(-32700, "Parse error: %1", String.valueOf(e.getMessage()));
			}
			answer.set("id", request.get("id"));
			String method = request.path("method").asText();
			JsonNode params = request.hasNonNull("params") ? request.get("params") : mapper.createObjectNode();
			if (!params.isObject())
				throw new Api.RpcError(Api.INVALID_PARAMS, "Invalid params: named parameters expected");
			if ("Session.login".equals(method)) {
				Api.Session session = api.login(kind, params);
				resp.addHeader("Set-Cookie", cookieName(kind) + "=" + session.cookie + "; Path=/; HttpOnly");
				answer.putObject("result").put("token", session.token);
			} else {
				Api.Session session = api.session(kind, req.getHeader("X-Token"), cookie(kind, req));
				answer.set("result", api.call(session, method, params));
			}
		} catch (IOException | RuntimeException e) {
			answer.putObject("error").put("code", Api.INTERNAL_ERROR).put("message", e.toString());
		} catch (Api.RpcError e) {
			ObjectNode error = answer.putObject("error").put("code", e.code).put("message", e.getMessage());
			if (e.parameters.length > 0) {
				ArrayNode positional = error.putObject("data").putObject("messageParameters").putArray("positionalParameters");
				for (String p : e.parameters)
					positional.add(p);
			}
		}
		byte[] body = mapper.writeValueAsBytes(answer);
		resp.setStatus(HttpServletResponse.SC_OK);
		resp.setContentType("application/json; charset=UTF-8");
		resp.setContentLength(body.length);
		resp.getOutputStream().write(body);
	}

	/** A download needs a live session of the same API; otherwise 403, as the callers expect. */
	private void download(String kind, String id, HttpServletRequest req, HttpServletResponse resp) throws IOException {
		try {
			api.session(kind, req.getHeader("X-Token"), cookie(kind, req));
		} catch (Api.RpcError e) {
			resp.sendError(HttpServletResponse.SC_FORBIDDEN);
			return;
		}
		Api.Download file = "webmail".equals(kind) && id.startsWith("photo/") ? api.photo(id.substring("photo/".length()))
				: "admin".equals(kind) ? api.download(id) : null;
		if (file == null) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		resp.setStatus(HttpServletResponse.SC_OK);
		resp.setContentType(file.contentType);
		resp.setContentLength(file.body.length);
		resp.getOutputStream().write(file.body);
	}

	/**
	 * Options: --http PORT (4040), --https PORT (4041), --data FILE (bundled data), --dir DIR (temporary),
	 * --im HOST:PORT (register with that IM service), --ping SECONDS (15), --session-timeout SECONDS (1800).
	 */
	public static void main(String[] args) throws Exception {
		Map<String, String> options = new HashMap<>();
		for (int i = 0; i < args.length; i++) {
			if (!args[i].startsWith("--") || i + 1 >= args.length)
				throw new IllegalArgumentException("Expected --option value, got " + args[i]);
			options.put(args[i].substring(2), args[++i]);
		}
		MailServer server = new MailServer(options.containsKey("data") ? Paths.get(options.get("data")) : null,
				options.containsKey("dir") ? Paths.get(options.get("dir")) : null);
		server.start(Integer.parseInt(options.getOrDefault("http", "4040")), Integer.parseInt(options.getOrDefault("https", "4041")));
		server.setSessionTimeoutMillis(Long.parseLong(options.getOrDefault("session-timeout", "1800")) * 1000);
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			try {
				server.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}));
		System.out.println("Mail server stand-in: admin and webmail API on http://127.0.0.1:" + server.getHttpPort()
				+ " and https://127.0.0.1:" + server.getHttpsPort() + ", work folder " + server.getWorkDir());
		if (options.containsKey("im")) {
			String im = options.get("im");
			int colon = im.lastIndexOf(':');
			// the IM service may still be starting: try for half a minute
			for (int attempt = 1; ; attempt++) {
				try {
					String id = server.registerWithIm(im.substring(0, colon), Integer.parseInt(im.substring(colon + 1)),
							Integer.parseInt(options.getOrDefault("ping", "15")));
					System.out.println("Registered with the IM service at " + im + " as parent server " + id);
					break;
				} catch (IOException e) {
					if (attempt == 15) {
						System.err.println("Registering with the IM service at " + im + " failed: " + e);
						System.exit(1);
					}
					Thread.sleep(2000);
				}
			}
		}
	}
}
