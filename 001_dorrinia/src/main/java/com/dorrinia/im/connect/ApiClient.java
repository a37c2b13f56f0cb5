/*
 * Base for JSON-RPC API clients: it owns one session, the RPC client built on it and a file
 * download client sharing it, and hands out typed API proxies through getApi. Subclasses supply
 * login, logout and a display name. The private session subclass checks every response and, on the
 * session timeout error code, calls the subclass login and resends the same request once.
 */
package com.dorrinia.im.connect;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KJsonRpcClient;
import com.dorrinia.lib.json.api.client.KJsonRpcSession;

import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiClient {
 
	private static final Logger LOG = Logger.getLogger(ApiClient.class.getName());
	
	private static final String HOSTNAME_FORMAT = "http%1$s://%2$s:%3$d";
	
    protected static String hostname(String server, Integer port, Boolean secure) {
        return String.format(HOSTNAME_FORMAT, secure ? "s" : "", server, port);
    }
	
	final KJsonRpcSessionPrivate session;
	private final  KJsonRpcClientPrivate client;
    private final FileApiClient fileDownload;
	
    abstract void login();
    abstract void logout();
    abstract String getName();
    
    /**
     * The session is created first because the RPC client and the file download client are both
     * built on it.
     */
    public ApiClient(String hostname, String path) {
        session = new KJsonRpcSessionPrivate(hostname, path);
        client = new KJsonRpcClientPrivate(session);
        fileDownload = new FileApiClient(session);
    }
    
	public KJsonRpcSession getSession() {
		return session;
	}
	
	public KJsonRpcClient getClient()
	{
		return client;
	}

    public FileApiClient getFileDownload() {
        return fileDownload;
    }

    public String getHostname() {
        return session.getHostname();
    }

    /**
     * The proxy is cast unchecked to the requested interface type.
     */
    public <T extends KApiInterface> T getApi(Class<T> clazz)
	{
		return (T) client.getProxy(clazz);
	}
	

	class KJsonRpcSessionPrivate extends KJsonRpcSession {
	
	    /**
	     * JSON-RPC error code that this class treats as an expired session.
	     */
	    private static final int SESSION_TIMEOUT = -32001;

		public KJsonRpcSessionPrivate(String hostname, String apiPath) {
			setHostname(hostname);
			setApiPath(apiPath);
		}
        
		public void reconnect() {
			LOG.log(Level.INFO, "{0} session timeout, reconnecting", ApiClient.this.getName());
        	ApiClient.this.login();
        }

		@Override
		public JSONObject sendAndReceive(JSONObject message, Method method)
        {
        	JSONObject result = super.sendAndReceive(message, method);
        	
        	// log in again and repeat the request once when the session has expired
        	if (isSessionTimeout(result)) {
				reconnect();
        		// The repeat is done once only; if it fails again, that second result is returned
        		// as is.
        		result = super.sendAndReceive(message, method);
        	}
        	
        	return result;
        }
		
	    private boolean isSessionTimeout(JSONObject message) {
	    	boolean result = false;
	    	
	        try {
	        	if (message.has("error")) {
	        		JSONObject error = message.getJSONObject("error");
	                // An error object without a code is treated as code 0, so it never counts as a
	                // timeout.
	                int code = new Integer(error.has("code") ? error.getInt("code") : 0);
	             
	                if (code == SESSION_TIMEOUT)
	                	result = true;
	            }
	        } catch (JSONException ex) {
	            // A malformed error object is logged at FINE and treated as not a timeout, so the
	            // original response is returned unchanged.
	            LOG.log(Level.FINE, "Detecting session timeout failed, invalid error response");
	        }
	        
	        return result;
	    }	
	    
	}
	
	class KJsonRpcClientPrivate extends KJsonRpcClient
	{

		public KJsonRpcClientPrivate(KJsonRpcSession session)
		{
			super(session);
		}
		
	}
	

}
