/*
 * Carries JSON-RPC requests over HTTP for ImApi. Each call opens a new connection to getUrl(),
 * POSTs the JSON as UTF-8 with the user, session and register ids as headers, and parses the body
 * of a 200 reply. Any other status becomes a JsonErrorException holding the status code, whatever
 * JSON error body could be parsed, and a message. ImJsonRpcClient turns that exception into an
 * ErrorResponse. IO and parse failures are wrapped in ClientError.
 */
package com.dorrinia.im.im;

import com.dorrinia.lib.json.api.client.KJsonRpcSession;
import com.dorrinia.lib.json.api.client.KStreamUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jabsorb.client.ClientError;
import org.json.JSONException;
import org.json.JSONObject;

class ImJsonRpcSession extends KJsonRpcSession {
	private final String user;
	private final String sessionid;
	/**
	 * Not final so ImApi can switch the X-Server-ID header after construction.
	 */
	private String registerid;

	/**
	 * Timeout for network connection
	 */
	private static final int CONNECTION_TIMEOUT = 180 * 1000;
	/**
	 * Timeout for network read
	 */
	private static final int READ_TIMEOUT = 180 * 1000;


	public ImJsonRpcSession(String hostname, String apiPath, String user, String sessionid, String registerid) {
		this.user = user;
		this.sessionid = sessionid;
		this.registerid = registerid;
		setHostname(hostname);
		setApiPath(apiPath);
	}

	public void setRegisterid(String registerid) {
		this.registerid = registerid;
	}

	public String getSessionid() {
		return sessionid;
	}

	@Override
	public JSONObject sendAndReceive(JSONObject message, Method method) {

		HttpURLConnection con = null;

		InputStream in = null;
		OutputStream out = null;

		try {
			URL url = new URL(getUrl());
			con = (HttpURLConnection) url.openConnection();
			con.setAllowUserInteraction(false);
			con.setDefaultUseCaches(false);
			con.setDoInput(true);
			con.setDoOutput(true);
			con.setUseCaches(false);
			con.setInstanceFollowRedirects(true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "application/json-rpc; charset=UTF-8");
			con.setRequestProperty("Accept", "application/json-rpc");
			con.setRequestProperty("X-Requested-With", "XMLHttpRequest");
			con.setRequestProperty("X-User-ID", user);
			con.setRequestProperty("X-Session-ID", sessionid);
			// registerid is read at send time, so a change through setRegisterId applies from the
			// next request on.
			con.setRequestProperty("X-Server-ID", registerid);

			con.setReadTimeout(READ_TIMEOUT);
			con.setConnectTimeout(CONNECTION_TIMEOUT);

			con.connect();

			out = con.getOutputStream();
			out.write(message.toString().getBytes("UTF-8"));
			out.flush();

			int responseCode = con.getResponseCode();
			JSONObject response;
			// Redirects are followed first, so only the final status is checked here.
			if (responseCode != HttpURLConnection.HTTP_OK) {
				String msg;
				try {
					in = con.getErrorStream();
					msg = KStreamUtil.readToString(in);
					response = new JSONObject(msg);
				} catch (Throwable e) {
					msg = e.getMessage();
					response = new JSONObject("{}");
				}

				throw new JsonErrorException(responseCode, response, msg);
			}
			in = con.getInputStream();
			response = new JSONObject(KStreamUtil.readToString(in));
			return response;
		} catch (JsonErrorException e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (IOException | JSONException e) {
			throw new ClientError(e);
		} finally {
			// Runs on success and failure alike, so a connection is never reused across calls.
			if (con != null) {
				con.disconnect();
			}
			KStreamUtil.closeNoThrow(in);
			KStreamUtil.closeNoThrow(out);
		}
	}

}
