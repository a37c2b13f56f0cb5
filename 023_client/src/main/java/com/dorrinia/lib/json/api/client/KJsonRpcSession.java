/*
 * Holds the connection state shared by a client and its file uploader: the target URL, the session
 * cookie and token, extra headers, and one HTTP client bound to a cookie store. sendAndReceive
 * posts a JSON-RPC message to hostname plus apiPath and passes the parsed response through
 * processLogInOut. That step stores the cookie and token after a successful KLoginMethod call and
 * clears them after a successful KLogoutMethod call. Later requests send the stored cookie and
 * token, so authenticated calls depend on a login having run first.
 */
package com.dorrinia.lib.json.api.client;

import com.dorrinia.lib.json.api.client.utils.HttpsUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.CookieStore;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.jabsorb.client.ClientError;
import org.json.JSONObject;

public class KJsonRpcSession {

    private String hostname;
    private String apiPath = "/admin/api/jsonrpc/";

    /**
     * The cookie string captured from the cookie store after a successful login. It is null before
     * that and after a successful logout.
     */
    private String cookie;
    private String token;

    private final BasicCookieStore cookieStore;
    private final CloseableHttpClient httpClient;

    public KJsonRpcSession() throws GeneralSecurityException {
        this.cookieStore = new BasicCookieStore();
        // The cookie store is bound to the client, so cookies the server sets on any response are
        // kept across requests.
        this.httpClient = HttpsUtils.createHttpClient(cookieStore);
    }

    /**
     * Extra headers added to every request made by sendAndReceive and send. Adding a name that is
     * already present replaces the earlier value.
     */
    private Map<String, String> headers = new HashMap<String, String>();

    public BasicCookieStore getCookieStore() {
        return cookieStore;
    }

    public String getUrl() {
        return hostname + apiPath;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getHostname() {
        return hostname;
    }

    public String getApiPath() {
        return apiPath;
    }

    public void setApiPath(String apiPath) {
        this.apiPath = apiPath;
    }

    private boolean isLoginMethod(Method method) {
        if (method == null) {
            return false;
        }

        return method.isAnnotationPresent(KLoginMethod.class);
    }

    private boolean isLogoutMethod(Method method) {
        if (method == null) {
            return false;
        }
        return method.isAnnotationPresent(KLogoutMethod.class);
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cokie) {
        this.cookie = cokie;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public JSONObject sendAndReceive(JSONObject message, Method method) {
        try {
            // The cookie and token are read at call time, so a login request carries the values
            // from before the login.
            HttpPost httpPost = HttpsUtils.createJsonPostRequest(getUrl(), "application/json-rpc; charset=UTF-8", getCookie(), getToken());

            for (Map.Entry<String, String> e : this.headers.entrySet()) {
                httpPost.addHeader(e.getKey(), e.getValue());
            }

            // The body is encoded as UTF-8 bytes to match the charset declared in the request
            // content type.
            ByteArrayEntity input = new ByteArrayEntity(message.toString().getBytes("UTF-8"));
            input.setContentType("application/json");
            httpPost.setEntity(input);

            JSONObject response = (JSONObject) httpClient.execute(
                    httpPost,
                    HttpsUtils.createJsonResponseHandler()
            );

            // login and logout responses update the cookie and token
            return processLogInOut(response, method);

        } catch (Exception ex) {
            // Every failure, whether in HTTP, parsing or login processing, is rethrown as the
            // unchecked ClientError.
            throw new ClientError(ex);
        }
    }

    /**
     * Sends any request with the stored extra headers. Unlike sendAndReceive, it adds no cookie or
     * token itself and skips login and logout processing.
     */
    public <T> T send(HttpRequestBase httpRequest, ResponseHandler<T> responseHandler) throws IOException {
        for (Map.Entry<String, String> e : this.headers.entrySet()) {
            httpRequest.addHeader(e.getKey(), e.getValue());
        }

        return httpClient.execute(
                httpRequest,
                responseHandler
        );
    }

    /**
     * Create cookie string from all cookies in the cookie store.
     *
     * @param cs
     * @return
     */
    public static String getCookieString(CookieStore cs) {
        String ret = null;

        for (Cookie cookie : cs.getCookies()) {
            String cookieString = cookie.getName() + "=" + cookie.getValue() + (cookie.getPath() == null ? "" : "; path=" + cookie.getPath()) + "; domain=" + cookie.getDomain() ;

            // Returns null when the store is empty; otherwise the entries are joined by ";". For
            // example, SID=abc with path / and domain h gives SID=abc; path=/; domain=h.
            if (ret == null) {
                ret = cookieString;
            } else {
                ret += ";" + cookieString;
            }
        }

        return ret;
    }

    private JSONObject processLogInOut(JSONObject response, Method method) throws Exception {

        // Only responses with a result change state, so a failed login or logout leaves the cookie
        // and token as they were.
        if (isLoginMethod(method)) {
            if (response.has("result")) {
                this.cookie = getCookieString(this.cookieStore);

                
                JSONObject result = response.getJSONObject("result");
                if (result.has("token")) {
                    this.token = result.getString("token");
                } else {
                    //kvuli demi json append to login
                    result.put("token", this.token);
                    // When the result has no token, the current token is put into it and the
                    // response is rebuilt to hold only result, which drops its id and jsonrpc
                    // members.
                    JSONObject newResult = new JSONObject();
                    newResult.put("result", result);
                    response = newResult;
                }

            }
        } else if (isLogoutMethod(method)) {
            if (response.has("result")) {
                this.cookie = null;
                this.token = null;
            }
        }

        return response;
    }

    /**
     * Package-private and called by KApiClient.logout; an IOException from closing is ignored.
     */
    void close() {
        try {
            this.httpClient.close();
        } catch (IOException e) {
        }
    }
}
