/*
 * Fetches a file by URL with an HTTP GET that carries the session's cookie and X-Token header. The
 * body is copied into a caller-supplied stream, and the response's media type is returned without
 * its parameters. On a 403 the session is reconnected and the request is repeated once; any other
 * non-200 code raises an IOException. asByteArray and asString collect the body in memory.
 */
package com.dorrinia.im.connect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Downloads files over HTTP using the cookie and token of an API session.
 */
public class FileApiClient {

	private final static Logger LOG = Logger.getLogger(FileApiClient.class.getName());

	private ApiClient.KJsonRpcSessionPrivate session;

	public FileApiClient(ApiClient.KJsonRpcSessionPrivate session) {
		this.session = session;
	}

	/**
	 * Opens a new connection on every call, so a retry after reconnect is sent with the session's
	 * current cookie and token.
	 */
	private HttpURLConnection connect(String fileURL) throws IOException {

		URL url = new URL(fileURL);
		HttpURLConnection con = (HttpURLConnection) url.openConnection();
		con.setAllowUserInteraction(false);
		con.setDefaultUseCaches(false);
		con.setDoInput(true);
		con.setDoOutput(false);
		con.setUseCaches(false);
		con.setInstanceFollowRedirects(true);
		con.setRequestMethod("GET");
		con.setRequestProperty("Cookie", session.getCookie());
		con.setRequestProperty("X-Token", session.getToken());
		con.connect();

		return con;
	}


	public String fileContent(String fileURL, OutputStream out) throws MalformedURLException, IOException {

		LOG.log(Level.FINE, "Requesting file content {0}", fileURL);
		String contentType = null;
		try {
			HttpURLConnection con = connect(fileURL);

			int responseCode = con.getResponseCode();
			// session expired, reconnect and retry once
			if (responseCode == 403) {
				session.reconnect();
				con = connect(fileURL);
				responseCode = con.getResponseCode();
			}
			if (responseCode != 200) {
				throw new IOException("Failed to obtain file from " + fileURL + ", response code " + responseCode);
			}

			// Copies the body in 512-byte chunks until read returns -1 at the end of the stream.
			byte[] buffer = new byte[512];
			int count = 0;
			InputStream fileInputStream = con.getInputStream();
			try {
				while ((count = fileInputStream.read(buffer)) > 0) {
					out.write(buffer, 0, count);
				}
				// For example, "text/plain; charset=UTF-8" yields "text/plain". With no
				// Content-Type header, null is returned.
				if (con.getContentType() != null) {
					if (con.getContentType().contains(";")) {
						contentType = con.getContentType().substring(0,con.getContentType().indexOf(";"));
					} else {
						contentType = con.getContentType();
					}
				}
			} finally {
				try {
					fileInputStream.close();
				} catch (IOException e) {
					LOG.warning("Can not close url input stream");
				}
			}

		} finally {
			// The caller's stream is closed on every path, including errors, so it cannot be
			// written to after this call.
			try {
				out.close();
			} catch (IOException e) {
				LOG.warning("Can not close url output stream");
			}
		}

		LOG.log(Level.FINE, "Requesting file content successful");
		return contentType;

	}

	public byte[] asByteArray(String fileURL) throws MalformedURLException, IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// The returned content type is discarded, and only the body bytes are kept.
		fileContent(fileURL, buffer);
		return buffer.toByteArray();
	}

	public String asString(String fileURL) throws MalformedURLException, IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		fileContent(fileURL, buffer);
		// Decodes the bytes with the platform default charset, not with the charset from the
		// response header.
		return buffer.toString();
	}

}
