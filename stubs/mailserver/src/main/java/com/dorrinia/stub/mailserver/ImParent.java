/*
 * Stand-in for the mail server (stubs/mailserver): its side of the IM service's JSON-RPC API
 * (/jsonrpc/1/). It registers as the parent server (Server.register with ip 127.0.0.1, its https port,
 * an admin login of its own and xmpp false) and keeps the registration alive with Server.ping.
 */
package com.dorrinia.stub.mailserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

class ImParent {

	private static final Logger LOG = Logger.getLogger(ImParent.class.getName());

	static final String SESSION_ID = "mailserver-parent";

	private final ObjectMapper mapper;
	private final URI uri;
	private final String user;
	private final HttpClient client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();
	private final AtomicInteger requestId = new AtomicInteger();
	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread thread = new Thread(r, "im-parent-ping");
		thread.setDaemon(true);
		return thread;
	});
	private volatile String serverId;

	ImParent(ObjectMapper mapper, String host, int port, String user) {
		this.mapper = mapper;
		this.uri = URI.create("http://" + host + ":" + port + "/jsonrpc/1/");
		this.user = user;
	}

	String register(int httpsPort, String password) throws IOException, InterruptedException {
		ObjectNode params = mapper.createObjectNode().put("ip", "127.0.0.1").put("port", httpsPort).put("user", user)
				.put("password", Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8)))
				.put("xmpp", false);
		serverId = call("Server.register", params).path("id").asText();
		return serverId;
	}

	String serverId() {
		return serverId;
	}

	void startPing(int seconds) {
		timer.scheduleAtFixedRate(() -> {
			try {
				call("Server.ping", mapper.createObjectNode().put("id", serverId));
			} catch (IOException | RuntimeException e) {
				LOG.log(Level.WARNING, "Server.ping to {0} failed: {1}", new Object[]{uri, e.toString()});
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}, seconds, seconds, TimeUnit.SECONDS);
	}

	void stop() {
		timer.shutdownNow();
	}

	/**
	 * One call as the parent server; headers as the IM service requires them of every caller. An error
	 * answer becomes an IOException naming the HTTP status, code and message.
	 */
	JsonNode call(String method, JsonNode params) throws IOException, InterruptedException {
		ObjectNode body = mapper.createObjectNode().put("jsonrpc", "2.0").put("method", method)
				.put("id", requestId.incrementAndGet());
		body.set("params", params);
		HttpRequest request = HttpRequest.newBuilder(uri).timeout(Duration.ofSeconds(60))
				.header("Content-Type", "application/json; charset=UTF-8")
				.header("X-Server-ID", serverId == null ? "unregistered" : serverId)
				.header("X-User-ID", user)
				.header("X-Session-ID", SESSION_ID)
				.POST(HttpRequest.BodyPublishers.ofString(mapper.writeValueAsString(body))).build();
		HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
		JsonNode answer = response.body().isEmpty() ? mapper.createObjectNode() : mapper.readTree(response.body());
		if (answer.has("error") || response.statusCode() != 200)
			throw new IOException(method + " failed, HTTP " + response.statusCode() + ", error "
					+ answer.path("error").path("code").asText() + ": " + answer.path("error").path("message").asText());
		return answer.path("result");
	}
}
