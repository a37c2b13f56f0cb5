package com.dorrinia.im.connect;

import static org.junit.jupiter.api.Assertions.*;

import com.dorrinia.lib.json.api.client.KApiClient;
import com.dorrinia.lib.json.api.connect.admin.iface.Session;
import com.dorrinia.lib.json.api.connect.admin.struct.common.ApiApplication;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** KFileUploader sends a file with the session's token and returns the id the server gives it. */
class FileUploadTest {

	@Test
	void uploadsFileAndReturnsItsId(@TempDir Path dir) throws Exception {
		StringBuilder upload = new StringBuilder();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/admin/api/jsonrpc/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String answer;
			if (exchange.getRequestURI().getPath().endsWith("/upload/")) {
				upload.append(exchange.getRequestHeaders().getFirst("X-Token")).append('\n').append(body);
				answer = "{\"result\":{\"fileUpload\":{\"id\":\"upload-7\"}}}";
			} else {
				answer = "{\"jsonrpc\":\"2.0\",\"id\":1,\"result\":{\"token\":\"tok-1\"}}";
			}
			byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		try {
			KApiClient client = new KApiClient() {
				@Override
				public void login(String hostname, String username, String password) {
					getSession().setHostname(hostname);
					ApiApplication app = new ApiApplication();
					app.setName("test");
					getApi(Session.class).login(username, password, app);
				}

				@Override
				public void logout() {
					getApi(Session.class).logout();
				}
			};
			client.login("http://127.0.0.1:" + server.getAddress().getPort(), "admin", "secret");
			File file = dir.resolve("note.txt").toFile();
			Files.writeString(file.toPath(), "hello upload");

			assertEquals("upload-7", client.getFileUploader().uploadTextFile(file));
			assertTrue(upload.toString().startsWith("tok-1\n"), upload.toString());
			assertTrue(upload.toString().contains("filename=\"note.txt\"\r\n"), upload.toString());
			assertTrue(upload.toString().contains("\r\n\r\nhello upload\r\n--"), upload.toString());
		} finally {
			server.stop(0);
		}
	}
}
