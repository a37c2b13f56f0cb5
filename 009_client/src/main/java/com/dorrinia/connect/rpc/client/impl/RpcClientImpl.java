/*
 * Implements RpcClientService over an AdminClient. login replaces any previous AdminClient under
 * the instance lock, logs in and caches the InstantMessagingServer and Session proxies. send
 * serializes the content to a JSON string with Jackson, wraps it with the recipients in an
 * IMMessage and publishes it as a one-element batch. close logs out and drops the client under the
 * same lock. login must succeed before send, since imServerApi is set only there.
 */
package com.dorrinia.connect.rpc.client.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.cfg.ContextAttributes;
import com.google.inject.Inject;
import com.dorrinia.connect.rpc.client.Config;
import com.dorrinia.connect.rpc.client.RpcClientService;
import com.dorrinia.lib.json.api.connect.admin.iface.InstantMessagingServer;
import com.dorrinia.lib.json.api.connect.admin.iface.Session;
import com.dorrinia.lib.json.api.connect.admin.struct.IMMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RpcClientImpl implements RpcClientService {

    private static final Logger LOG = LoggerFactory.getLogger(RpcClientImpl.class);

    private AdminClient adminClient;

    private InstantMessagingServer imServerApi;
    private Session sessionApi;

    private final ObjectMapper mapper;

    @Inject
    public RpcClientImpl(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public <T> void send(String[] recipients, T content, ContextAttributes attributes)
        throws JsonProcessingException
    {
        // The attributes are passed to the writer, so serializers can read them for this call
        // only.
        ObjectWriter writer = mapper.writer(attributes);
        send(new IMMessage(recipients, writer.writeValueAsString(content)));
    }

    @Override
    public void ping() {
        // Only logs; no request reaches the server.
        LOG.debug("Sending ping request skipped");
    }

    /**
     * Send the message to the RPC service
     *
     * @param message Instant message to be sent
     */
    private void send(IMMessage message) {
        IMMessage[] toSend = {message};
        // publish takes an array, so each single message is sent as a batch of one.
        imServerApi.publish(toSend);
    }

    @Override
    public void login(Config config) throws Exception {
        // The https flag is logged as the constant true, matching the secure argument below.
        LOG.debug("Loading RPC client, username: {}, host: {}, port: {}, https: {}",
                 config.getUsername(), config.getHost(), config.getPort(), true);

        // just make sure we don't have running another RPC connection in parallel
        synchronized(this) {
            if (adminClient != null) {
                adminClient.logout();
                adminClient = null;
            }
            // Password bytes are decoded as UTF-8, and the connection is always HTTPS.
            adminClient = new AdminClient(config.getUsername(), new String(config.getPassword(), "UTF-8"),
                    config.getHost(), config.getPort(), true);
            adminClient.login();

            // Both proxies use the session of this adminClient, so calls through them follow its
            // reconnect behaviour.
            imServerApi = adminClient.getApi(InstantMessagingServer.class);
            sessionApi = adminClient.getApi(Session.class);
        }

        LOG.info("Loading RPC client, successful");
    }

    @Override
    public void close() {
        // Calling close more than once is harmless, because the null check skips the logout after
        // the first call.
        synchronized(this) {
            if (adminClient != null) {
                adminClient.logout();
                adminClient = null;
            }
        }
    }
}
