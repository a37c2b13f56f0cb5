package com.dorrinia.connect.im.presence.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.presence.Presence;
import com.dorrinia.connect.im.api.presence.SetPresenceRequest;
import com.dorrinia.connect.im.api.presence.SubcribePresenceResponse;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.session.ClientSession;
import com.dorrinia.connect.im.session.CustomSession;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.im.storage.Config;
import com.dorrinia.connect.rpc.handler.RpcMethodResult;
import com.dorrinia.connect.rpc.handler.impl.ClientSessionFilter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Presence state per domain, loaded lazily from the database, plus cross-domain "global"
 * subscribers. Each subscriber session maps to the request id used to tag later notifications.
 * domainStores and globalSubscribers each use their own map as the lock.
 */
public class PresenceStore  {

    private static final Logger LOG = LoggerFactory.getLogger(PresenceStore.class);
    
    
    private final SessionManager sessionManager;
    private final Map<Identifier, PresenceStoreDomain> domainStores;
    private final PresenceStorePersistent persistent;
    private final Map<Identifier, Long> globalSubscribers;
    private final Config config;

    @Inject
    public PresenceStore(SessionManager sessions, PresenceStorePersistent persistStore, Config config) {
        this.sessionManager = sessions;
        this.persistent = persistStore;
        domainStores = new HashMap<>();
        globalSubscribers = new HashMap<>();
        this.config = config;
    }

    /**
     * Set user status and text and notify subscribed sessions.
     *
     * @param domain
     * @param user
     * @param session
     * @param requestContent
     * @return The list of {@link RpcMethodResult} to subscribed users.
     */
    public List<RpcMethodResult> setPresence(
            Identifier domain,
            Identifier user,
            Identifier session,
            SetPresenceRequest requestContent) throws SQLException
    {
        final PresenceStoreDomain psd = getDomainStore(domain);
        final List<RpcMethodResult> result = new ArrayList<>();
        // Returns false when status and text are unchanged. In that case neither global
        // subscribers are notified nor the database is written.
        final boolean changeInPersistent = psd.setPresence(user, session, sessionManager, requestContent, result);

        if (changeInPersistent) {
            // Global notifications go into the same result list after the domain subscribers'
            // ones.
            notifyGlobal(user, session, sessionManager, requestContent, result);
            // Only text and date are persisted. The date may already have been replaced by the
            // previous one when the status did not change.
            persistent.update(domain, user, requestContent.getText(), requestContent.getDate());
        }

        return result;
    }

    /**
     * Subscribe session to user's presences. Response with current status.
     *
     * The client's session which makes a subscribe
     *
     * @param domain
     * @param session
     * @return list of current user's presences.
     */
    public List<Presence> subscribePresence(
            Identifier domain,
            Identifier session, 
            int requestId) throws SQLException
    {
        // In cross-domain mode the domain argument is not used. The session receives presences of
        // every domain already loaded into memory. Domains not yet loaded contribute nothing.
        if (config.isCrossDomain()) {
            return subscribeGlobalPresence(session, requestId);
        } 
        else {
            final PresenceStoreDomain psd = getDomainStore(domain);
            return psd.subscribePresence(session, requestId);
        }
    }

    /**
     * Unsubscribe session.
     *
     * The client's session which makes a subscribe
     *
     * @param domain
     * @param session
     * @throws java.sql.SQLException
     */
    public void unsubscribePresence(
        Identifier domain,
        Identifier session) throws SQLException
    {
        // Membership is read under the lock and acted on after it is released. A global subscriber
        // is removed only from the global map, never from a domain store.
        boolean isGlobalSubscriber;
        synchronized (globalSubscribers) {
            isGlobalSubscriber = globalSubscribers.containsKey(session);
        }
        
        if(isGlobalSubscriber) {
            unsubscribeGlobalPresence(session);
        } else {
            final PresenceStoreDomain psd = getDomainStore(domain);
            psd.unsubscribePresence(session);
        }      
    }

    /**
     * Subscribe session to user's presences. Response with current status.
     *
     * The client's session which makes a subscribe
     *
     * @param session
     * @return list of current user's presences.
     */
    public List<Presence> subscribeGlobalPresence(
            Identifier session,
            int requestId)
    {
        synchronized (globalSubscribers) {
            // Subscribing again replaces the stored request id.
            globalSubscribers.put(session, new Long(requestId));
        }
        
        final List<Presence> result;
        // Each domain's presences are copied by getPresences, which locks that domain's presence
        // map.
        synchronized (domainStores) {
            result = new ArrayList<>();
            domainStores.entrySet().stream().forEach((dps) -> {
            result.addAll(dps.getValue().getPresences());
            });
        }
        
        return result;
    }

    
    /**
     * Unsubscribe global session.
     *
     * The client's session which makes a subscribe
     *
     * @param session
     * @throws java.sql.SQLException
     */
    public void unsubscribeGlobalPresence(
        Identifier session) throws SQLException
    {
        synchronized (globalSubscribers) {
            // Unknown sessions are only logged, so unsubscribing twice does not fail.
            if (globalSubscribers.remove(session) == null) {
                LOG.info("Attempt to unsubscribe session {} that is not subscribed for global.", session);
            }
        }
    }

    /**
     * Generates list of RpcMethodResults to notify only clients using native xmpp session. 
     * Use for notifying contacts using IM chat API.
     * @param user
     * @param requestContent
     * @return 
     */
    public List<RpcMethodResult> generateResultOnlyForXmppSubscribers(Identifier user, SetPresenceRequest requestContent) 
    {
        // Only global subscribers with an xmpp client session are notified. Domain subscribers are
        // not.
        final List<RpcMethodResult> result = new ArrayList<>();
        final Presence presence = new Presence(user, requestContent.getStatus(), requestContent.getText(), requestContent.getDate());
        final List<Presence> res = new ArrayList<>();
        res.add(presence);
        
        synchronized (globalSubscribers) {
            final CustomSession<ClientSession> ses = sessionManager.xmppClientSessions(globalSubscribers.keySet());
            

            ses.sessions().forEach(s -> {
                // The request id stored at subscribe time is sent back with every notification.
                result.add(new RpcMethodResult(s, new SubcribePresenceResponse(res), globalSubscribers.get(s.getClientId())));
            });
        }
        
        return result;
    }
    
    /**
     * Get {@link PresenceStoreDomain} for one domain. Read from {@link PresenceStorePersistent} if needed.
     * @param domain
     * @return
     * @throws SQLException 
     */
    private PresenceStoreDomain getDomainStore(Identifier domain) throws SQLException {
        // The check and the load happen under one lock, so each domain is read from the database
        // once. The read holds the lock, so lookups for every domain wait for it. If getAll
        // throws, nothing is cached and the next call reads again.
        synchronized (domainStores) {
                PresenceStoreDomain result;

                if (!domainStores.containsKey(domain)) {
                    // Presences read here all start with status offline.
                    final Map<Identifier, Presence> presences = persistent.getAll(domain);
                    result = new PresenceStoreDomain(domain, presences);
                    domainStores.put(domain, result);
                }
                
                else {
                    result = domainStores.get(domain);
                }
            
            return result;
        }
    }

    private void notifyGlobal(Identifier user, Identifier session, SessionManager manager, SetPresenceRequest requestContent, List<RpcMethodResult> result) {
        synchronized (globalSubscribers) {
            final Presence presence = new Presence(user, requestContent.getStatus(), requestContent.getText(), requestContent.getDate());
            final ClientSessionFilter csf = new ClientSessionFilter(globalSubscribers.keySet(), session);
            final CustomSession<ClientSession> ses = manager.clientSessions(csf);
            final List<Presence> res = new ArrayList<>();
            res.add(presence);

            ses.sessions().forEach(s -> {
                // All responses share one single-element presence list.
                result.add(new RpcMethodResult(s, new SubcribePresenceResponse(res), globalSubscribers.get(s.getClientId())));
            });
        }
    }


}
