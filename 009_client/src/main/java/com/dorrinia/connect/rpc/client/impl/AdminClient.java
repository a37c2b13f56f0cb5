/*
 * Concrete ApiClient for the admin JSON-RPC endpoint, which is API_PATH on the host that
 * ApiClient.hostname builds. login calls the Session proxy with the stored credentials and an
 * application descriptor. ApiClient's session calls login again whenever a response signals a
 * timed-out session.
 */
package com.dorrinia.connect.rpc.client.impl;

import com.dorrinia.lib.json.api.connect.admin.iface.Session;
import com.dorrinia.lib.json.api.connect.admin.struct.common.ApiApplication;

import java.security.GeneralSecurityException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdminClient extends ApiClient {

    private static final Logger LOG = LoggerFactory.getLogger(AdminClient.class);

    private static final String API_PATH = "/admin/api/jsonrpc/";
    public static final Integer PORT_DEFAULT = 4040;

    private final ApiApplication app = new ApiApplication();
    private final String username;
    private final String password;

    /**
     * secure must not be null, because hostname unboxes it in a conditional.
     */
    public AdminClient(String username, String password, String server, Integer port, Boolean secure)
            throws GeneralSecurityException
    {
        super(hostname(server, port, secure), API_PATH);

        app.setName("Instant Messaging Admin API client");
        app.setVendor("Example Vendor Ltd");
        app.setVersion("1.0");

        this.username = username;
        this.password = password;
    }

    @Override
    void login() {
        LOG.debug("Connecting to ADMIN API on {}", getSession().getHostname());
        // Also runs as the reconnect step after a session timeout, so it must stay repeatable with
        // the same stored credentials.
        getApi(Session.class).login(username, password, app);
    }

    @Override
    void logout() {
        getApi(Session.class).logout();
    }

    @Override
    String getName() {
        return app.getName();
    }
}
