/*
 * Builds Apache HttpClient instances, JSON-RPC POST requests and response handlers for a JSON API
 * client. A client made by createHttpClient can execute a request from createJsonPostRequest with
 * one of the two handlers. Each handler turns failures into the unchecked ClientError. The
 * client's cookie store keeps cookies between calls.
 */
package com.dorrinia.lib.json.api.client.utils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLContexts;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;
import org.jabsorb.client.ClientError;
import org.json.JSONObject;

/**
 * Helper methods for HTTPS comunnication.
 */
public final class HttpsUtils {

	public static CloseableHttpClient createHttpClient() throws GeneralSecurityException {
		// Each call gets a new empty cookie store, so clients made this way never share cookies.
		return createHttpClient(new BasicCookieStore());
	}

	public static CloseableHttpClient createHttpClient(CookieStore cookieStore) throws
			GeneralSecurityException {
		// The TLS context loads no custom key or trust material.
		SSLContext ctx = SSLContexts.custom().useTLS().build();
		SSLConnectionSocketFactory sslcsf = new SSLConnectionSocketFactory(ctx);

		// Both plain http and https URLs are accepted, each mapped to its own socket factory in
		// the pool.
		Registry<ConnectionSocketFactory> registry = RegistryBuilder.<ConnectionSocketFactory>create()
				.register("http", PlainConnectionSocketFactory.getSocketFactory())
				.register("https", sslcsf)
				.build();
		PoolingHttpClientConnectionManager connectionManager =
				new PoolingHttpClientConnectionManager(registry);

		// Every request from this client parses cookies under the "netscape" cookie spec unless a
		// request overrides it.
		RequestConfig globalRequestConfig = RequestConfig.custom()
				.setCookieSpec("netscape")
				.build();

		return HttpClientBuilder.create().setSSLSocketFactory(sslcsf)
				.setConnectionManager(connectionManager).setDefaultCookieStore(cookieStore)
				.setDefaultRequestConfig(globalRequestConfig)
				.setUserAgent("Dorrinia Lib JSON" + " API Client").build();
	}

	public static HttpPost createJsonPostRequest(String url, String contentType, String cookie,
			String token) throws URISyntaxException {
		// A malformed url fails here with URISyntaxException before any header is added.
		HttpPost httpPost = new HttpPost(new URI(url));
		httpPost.addHeader("Content-Type", contentType);
		httpPost.addHeader("Accept", "application/json-rpc");
		httpPost.addHeader("X-Requested-With", "XMLHttpRequest");
		httpPost.addHeader("Cache-Control", "no-cache");
		httpPost.addHeader("Pragma", "no-cache");
		// A null cookie or token leaves that header out entirely rather than sending an empty
		// value.
		if (cookie != null) {
			httpPost.addHeader("Cookie", cookie);
		}
		if (token != null) {
			httpPost.addHeader("X-Token", token);
		}
		return httpPost;
	}

	public static ResponseHandler<JSONObject> createJsonResponseHandler() {
		return new ResponseHandler<JSONObject>() {
			@Override
			public JSONObject handleResponse(HttpResponse response) {
				// Only exactly 200 is accepted, so a 201 or 204 also fails, with a message such as
				// "HTTP_ERROR: HTTP/1.1 404 Not Found".
				if(response.getStatusLine().getStatusCode() == 200) {
					try {
						// Both body-reading and JSON parse errors are wrapped in ClientError.
						return new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));

					} catch (Exception e) {
						throw new ClientError(e);
					}

				} else {
					throw new ClientError(String.format("HTTP_ERROR: %s",
							response.getStatusLine().toString()));
				}
			}
		};
	}

	public static ResponseHandler<String> getContentResponseHandler() {
		return new ResponseHandler<String>() {
			@Override
			public String handleResponse(HttpResponse response) {
				try {
					// There is no status check here, so error bodies are returned as text too,
					// decoded with the platform default charset.
					return IOUtils.toString(response.getEntity().getContent());
				} catch (IOException e) {
					throw new ClientError(e);
				}
			}
		};
	}

}
