/*
 * Starts a local JDK HTTP server on a free port that answers JSON-RPC posts with canned replies
 * chosen by method name and the limit parameter. It records each request body, X-Token header and
 * Cookie header in shared lists. A KJsonRpcClient proxy for Accounts is built against that server,
 * so each test calls typed methods and then checks both what was sent and how results and errors
 * came back. The server is stopped after each test.
 */
package com.dorrinia.lib.json.api.client;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.jabsorb.client.ErrorResponse;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Typed calls through a getProxy proxy, as the API bindings are called. */
class KJsonRpcClientTest {

	/**
	 * The KParameterName names are the keys the handler reads from params, such as userName and
	 * limit.
	 */
	public interface Accounts extends KApiInterface {
		LoginResult login(@KParameterName("userName") String userName, @KParameterName("password") String password);
		Found find(@KParameterName("query") Query query, @KParameterName("limit") int limit);
	}

	/**
	 * Enum values travel as their names: the test expects "USER" on the wire and reads "GROUP"
	 * back as Kind.GROUP.
	 */
	public enum Kind { USER, GROUP }

	public static class LoginResult {
		private String token;
		public String getToken() { return token; }
		public void setToken(String token) { this.token = token; }
	}

	public static class Query {
		private String name;
		private Kind kind;
		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public Kind getKind() { return kind; }
		public void setKind(Kind kind) { this.kind = kind; }
	}

	public static class Found {
		private Query[] items;
		private long total;
		public Query[] getItems() { return items; }
		public void setItems(Query[] items) { this.items = items; }
		public long getTotal() { return total; }
		public void setTotal(long total) { this.total = total; }
	}

	private HttpServer server;
	/**
	 * The handler appends to these lists in call order, so index 0 is the first request that
	 * reached the server.
	 */
	private final List<JSONObject> requests = new ArrayList<>();
	private final List<String> tokens = new ArrayList<>();
	private final List<String> cookies = new ArrayList<>();
	private Accounts api;

	@BeforeEach
	void start() throws Exception {
		// Port 0 lets the system pick a free port, which is read back when the session hostname is
		// set.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/admin/api/jsonrpc/", exchange -> {
			JSONObject request;
			String answer;
			try {
				request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				requests.add(request);
				// getFirst gives null when the header is absent, which the login assertion relies
				// on.
				tokens.add(exchange.getRequestHeaders().getFirst("X-Token"));
				cookies.add(exchange.getRequestHeaders().getFirst("Cookie"));
				JSONObject params = request.getJSONObject("params");
				// Login answers a token and sets a cookie, a call with limit 0 answers an error,
				// and any other call echoes the query.
				if (request.getString("method").equals("Accounts.login")) {
					// the JDK server sends the header name as "Set-cookie"
					exchange.getResponseHeaders().add("Set-Cookie", "SID=s1");
					// For userName "admin" the token is "t-admin".
					answer = "{\"jsonrpc\":\"2.0\",\"id\":1,\"result\":{\"token\":\"t-" + params.getString("userName") + "\"}}";
				} else if (params.getInt("limit") == 0) {
					// The message keeps %1 and supplies "s1" as its positional parameter, so the
					// second test checks that the client fills it in.
					answer = "{\"jsonrpc\":\"2.0\",\"id\":1,\"error\":{\"code\":-32001,\"message\":\"Session %1 expired\","
							+ "\"data\":{\"messageParameters\":{\"positionalParameters\":[\"s1\"]}}}}";
				} else {
					JSONObject query = params.getJSONObject("query");
					// The sent query is embedded as JSON, so the first item is the request's own
					// query round-tripped.
					answer = "{\"jsonrpc\":\"2.0\",\"id\":1,\"result\":{\"total\":2,\"items\":[" + query + ",{\"name\":\"b\",\"kind\":\"GROUP\"}]}}";
				}
			} catch (Exception e) {
				// The handler may throw only IOException, so parse failures are wrapped.
				throw new java.io.IOException(e);
			}
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);
			// The length is the UTF-8 byte count, not the character count.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		KJsonRpcSession session = new KJsonRpcSession() { };
		session.setHostname("http://127.0.0.1:" + server.getAddress().getPort());
		// The handler's context is /admin/api/jsonrpc/, so calls reach it only if the client posts
		// under that path.
		api = new KJsonRpcClient(session) { }.getProxy(Accounts.class);
	}

	@AfterEach
	void stop() {
		server.stop(0);
	}

	@Test
	void logsInThenCallsTypedMethodsWithToken() throws Exception {
		// Nothing may be sent here; otherwise requests index 0 would be this find instead of the
		// login.
		assertThrows(IllegalStateException.class, () -> api.find(new Query(), 1), "no call before login");

		assertEquals("t-admin", api.login("admin", "secret").getToken());
		Query query = new Query();
		query.setName("a");
		query.setKind(Kind.USER);
		Found found = api.find(query, 5);

		JSONObject login = requests.get(0);
		assertEquals("Accounts.login", login.getString("method"));
		assertEquals("secret", login.getJSONObject("params").getString("password"));
		// Login goes without a token, while find must carry the token from the login result and
		// the cookie from Set-Cookie.
		assertNull(tokens.get(0));
		JSONObject find = requests.get(1);
		assertEquals("Accounts.find", find.getString("method"));
		assertEquals("USER", find.getJSONObject("params").getJSONObject("query").getString("kind"));
		assertEquals(5, find.getJSONObject("params").getInt("limit"));
		assertEquals("t-admin", tokens.get(1));
		assertEquals("SID=s1", cookies.get(1));

		// The handler always answers total 2; item 0 echoes the name "a" and item 1 is its fixed
		// GROUP entry.
		assertEquals(2, found.getTotal());
		assertEquals("a", found.getItems()[0].getName());
		assertEquals(Kind.GROUP, found.getItems()[1].getKind());
	}

	@Test
	void errorAnswerBecomesErrorResponse() {
		api.login("admin", "secret");
		// Limit 0 selects the handler's error branch, which must surface as a jabsorb
		// ErrorResponse.
		ErrorResponse error = assertThrows(ErrorResponse.class, () -> api.find(new Query(), 0));
		assertTrue(error.getMessage().contains("Session s1 expired"), error.getMessage());
	}
}
