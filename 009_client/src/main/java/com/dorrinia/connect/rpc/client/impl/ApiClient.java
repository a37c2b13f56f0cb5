/*
 * Base for JSON-RPC API clients. The constructor builds a session that holds the base URL and API
 * path, then a client over that session. getApi hands out typed proxies from that client. The
 * session subclass checks every response for error code -32001; on a match it calls the subclass's
 * login through the outer instance and resends the same message once. Subclasses supply login,
 * logout and getName, which are used for reconnecting and logging.
 */
package com.dorrinia.connect.rpc.client.impl;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KJsonRpcClient;
import com.dorrinia.lib.json.api.client.KJsonRpcSession;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ApiClient {

    private static final Logger LOG = LoggerFactory.getLogger(ApiClient.class.getName());

    /**
     * Argument 1 is the optional "s", 2 is the server and 3 is the port, formatted as an integer.
     */
    private static final String HOSTNAME_FORMAT = "http%1$s://%2$s:%3$d";

    private final KJsonRpcSessionPrivate session;
    private final KJsonRpcClientPrivate client;

    protected static String hostname(String server, Integer port, Boolean secure) {
        return String.format(HOSTNAME_FORMAT, (secure ? "s" : ""), server, port);
    }

    abstract void login();

    abstract void logout();

    abstract String getName();

    public ApiClient(String hostname, String apiPath)
        throws GeneralSecurityException
    {
        // The session must exist first because the client is constructed over it.
        session = new KJsonRpcSessionPrivate(hostname, apiPath);
        client = new KJsonRpcClientPrivate(session);
    }

    public KJsonRpcSession getSession() {
        return session;
    }


    public KJsonRpcClient getClient() {
        return client;
    }

    public <T extends KApiInterface> T getApi(Class<T> clazz) {
        // Unchecked cast; the caller's class decides the proxy type.
        return (T) client.getProxy(clazz);
    }

    /**
     * A non-static inner class, so reconnect can reach the enclosing client's login and getName.
     */
    class KJsonRpcSessionPrivate extends KJsonRpcSession {

        // -32001 invalid session
        private static final int SESSION_TIMEOUT = -32001;

        public KJsonRpcSessionPrivate(String hostname, String apiPath)
            throws GeneralSecurityException
        {
            super();
            setHostname(hostname);
            setApiPath(apiPath);
        }

        /**
         * Reconnect to the JSON RPC service
         */
        public void reconnect() {
            LOG.info("{} session timeout, reconnecting", ApiClient.this.getName());
            ApiClient.this.login();
        }

        // Automatically detect session timeout and re-send after reconnecting
        @Override
        public JSONObject sendAndReceive(JSONObject message, Method method) {
            JSONObject result = super.sendAndReceive(message, method);
            if (isSessionTimeout(result)) {
                reconnect();
                // Retries only once; whatever the second attempt returns is passed back unchanged,
                // even if it is an error.
                result = super.sendAndReceive(message, method); // re-send failed message
            }
            return result;
        }

        /**
         * Detect session timeout error from JSON RPC response
         * @param message JSON RPC message received from service
         * @return TRUE when session fails and has to be re-established
         */
        private boolean isSessionTimeout(JSONObject message) {
            boolean result = false;
            try {
                if (message.has("error")) {
                    JSONObject error = message.getJSONObject("error");
                    // A missing code becomes 0, which never matches the timeout code.
                    int code =  error.has("code") ? error.getInt("code") : 0;
                    if (code == SESSION_TIMEOUT) {
                        result = true;
                    }
                }
            } catch (JSONException ex) {
                // A non-object "error" or a non-integer code lands here and is treated as no
                // timeout.
                LOG.debug("Detecting session timeout failed, invalid error response");
            }
            return result;
        }
    }

    class KJsonRpcClientPrivate extends KJsonRpcClient {
        public KJsonRpcClientPrivate(KJsonRpcSession session) {
            super(session);
        }
    }
}
