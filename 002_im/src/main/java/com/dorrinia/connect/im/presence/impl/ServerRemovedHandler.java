/*
 * Marks users offline when an RPC server is removed. The event bus calls handleServerRemoved with
 * the removed server; it finds the client sessions attached to that server, rebuilds each as an
 * RPC Session and passes it to the inherited execute. processRequest builds a SetPresenceRequest
 * whose only field set is status offline. It hands that request to a new SetPresenceHandler, so
 * the change goes through the normal set-presence path and its notifications. PresenceServiceImpl
 * subscribes this singleton to the session manager, and it is registered under the method name
 * im.serverRemoved.
 */
package com.dorrinia.connect.im.presence.impl;

import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.dorrinia.connect.im.api.messages.MessagesService;
import com.dorrinia.connect.im.api.presence.SetPresenceRequest;
import com.dorrinia.connect.im.api.presence.Status;
import com.dorrinia.connect.im.conversations.ConversationsService;
import com.dorrinia.connect.im.session.ClientSession;
import com.dorrinia.connect.im.session.CustomSession;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.im.session.rpcclient.RemovedServerEvent;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.handler.RpcMethodResult;
import com.dorrinia.connect.rpc.handler.impl.DefaultRpcMethod;
import com.dorrinia.connect.rpc.handler.impl.ServerSessionFilter;
import com.dorrinia.connect.rpc.server.RpcMethod;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerRemovedHandler extends DefaultRpcMethod<PresenceStore, PresenceServiceImpl> {

    private static final Logger LOG = LoggerFactory.getLogger(PresenceStore.class);
    private final ConversationsService conversations;
    private final MessagesService messages;
    
    
    @Inject
    public ServerRemovedHandler(SessionManager sessions, PresenceStore store, ConversationsService conversationsService,
                                MessagesService messagesService) {
        super(sessions, store, "im.serverRemoved", LOG);
        conversations = conversationsService;
        messages = messagesService;
    }

    @Override
    public List<RpcMethodResult> processRequest(Session session, RpcMethod.Request data) throws SQLException {
        final SetPresenceRequest spr = new SetPresenceRequest();
        spr.setStatus(Status.offline);

        // A new handler is built per call and shares this handler's session manager, store and
        // services.
        SetPresenceHandler sph = new SetPresenceHandler(getSessionManager(), getStorage(), conversations, messages);
        
        // Text and date are left unset on the request; only the status is given.
        return sph.processRequest(session, this.getDomain(), spr);
    }

    @Subscribe
    public void handleServerRemoved(RemovedServerEvent e) {
        
        LOG.info("Server {} removed", e.getServer());
        
        final ServerSessionFilter filter = new ServerSessionFilter(e.getServer());

        CustomSession<ClientSession> ses = getSessionManager().clientSessions(filter);

        // All sessions are converted before any execute runs, so the execute calls happen after
        // the iteration over the manager's result has finished.
        List<Session> converted = new ArrayList<>();
        ses.sessions().forEach(s -> {
            converted.add(convertClientSession(s));
        });
        
        
        for(Session s: converted) {
            execute(s);
        }
    }

    private Session convertClientSession(ClientSession clientSession) {
        // Rebuilds the session from the original() forms of the user and client ids, plus the
        // server id and timezone.
        Session session = new Session(
                clientSession.getUserId().original(), 
                clientSession.getClientId().original(), 
                clientSession.getServerId(), 
                clientSession.getTimezone());
        
        return session;
    }

}
