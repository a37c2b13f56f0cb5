/*
 * Holds the current presence of the known users of one domain, together with the sessions
 * subscribed to that domain. PresenceStore creates one instance per domain from the persisted map.
 * setPresence records a change and appends one notification per session returned by the filter. It
 * returns true when the presence changed, which PresenceStore uses to decide whether to persist it
 * and notify global subscribers. subscribePresence registers a session and returns a snapshot of
 * all presences. setPresence and the subscription methods lock the subscribers map.
 */
package com.dorrinia.connect.im.presence.impl;

import com.dorrinia.connect.im.api.presence.Presence;
import com.dorrinia.connect.im.api.presence.SetPresenceRequest;
import com.dorrinia.connect.im.api.presence.SubcribePresenceResponse;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.session.ClientSession;
import com.dorrinia.connect.im.session.CustomSession;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.rpc.handler.RpcMethodResult;
import com.dorrinia.connect.rpc.handler.impl.ClientSessionFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PresenceStoreDomain  {
    
    private static final Logger LOG = LoggerFactory.getLogger(PresenceStoreDomain.class);

    private final Identifier domain;
    /**
     * User id to that user's last presence; this is the map passed to the constructor, updated in
     * place.
     */
    private final Map<Identifier, Presence> presences;
    /**
     * Session id to the request id of its subscribe call, sent back in each notification to that
     * session.
     */
    private final Map<Identifier, Long> subscribers;
    
    /**
     * Constructor with set of current {@link Presence}s.
     * @param domain
     * @param presences 
     */
    public PresenceStoreDomain(Identifier domain, Map<Identifier, Presence> presences) {
        this.domain = domain; 
        this.presences = presences;
        subscribers = new HashMap<>();
    }

    /**
     * Set user status and text and notify subscribed sessions
     *
     * @param user
     * @param session
     * @param requestContent
     * @param manager
     * @param result
     * @return false if the same status and text were already set
     */
    public boolean setPresence(
            Identifier user,
            Identifier session,
            SessionManager manager,
            SetPresenceRequest requestContent,
            List<RpcMethodResult> result)
    {
        synchronized (subscribers) {
            // A user missing from the map always counts as a change, e.g. the first update for a
            // user with no stored row.
            if (presences.containsKey(user)) {

                final Presence presenceOld = presences.get(user);

                // An unchanged status keeps the earlier timestamp, so the date marks the last
                // status change: for example, away followed by away with new text keeps the old
                // date.
                final boolean keepDate = presenceOld.getStatus().equals(requestContent.getStatus());

                // Objects.equals makes two null texts count as equal.
                if (keepDate && Objects.equals(presenceOld.getText(), requestContent.getText())) {
                    LOG.info("User {}; set status '{}' and text '{}' skipped, it's already set",
                            user, requestContent.getStatus(), requestContent.getText());
                    // An empty RpcMethodResult is still appended, and false makes PresenceStore
                    // skip persisting and global notification.
                    result.add(new RpcMethodResult());
                    return false;
                }

                if (keepDate) {
                    // requestContent is changed in place, so the date that PresenceStore then
                    // persists is the kept one.
                    requestContent.setDate(presenceOld.getDate());
                }

            }
            final Presence presence = new Presence(user, requestContent.getStatus(), requestContent.getText(), requestContent.getDate());
            presences.put(user, presence);

            // The filter gets the ids of the subscribed sessions and the sender's session id; the
            // sessions the manager returns for it are the ones notified.
            final ClientSessionFilter csf = new ClientSessionFilter(subscribers.keySet(), session);
            final CustomSession<ClientSession> ses = manager.clientSessions(csf);
            final List<Presence> res = new ArrayList<>();
            // Every notification shares this one-element list.
            res.add(presence);

            ses.sessions().forEach(s -> {
                // Each notification carries the request id the receiving session subscribed with.
                result.add(new RpcMethodResult(s, new SubcribePresenceResponse(res), subscribers.get(s.getClientId())));
            });
            
            return true;
        }
    }

    /**
     * Subscribe session to user's presences. Response with current status.
     *
     * @param session
     * @return list of current user's presences.
     */
    public List<Presence> subscribePresence(
            Identifier session,
            int requestId)
    {
        synchronized (subscribers) {

            if (subscribers.containsKey(session)) {
                // Subscribing again only logs; the put below then replaces the stored request id.
                LOG.info("Attempt to subscribe session {} that is already subscribed", session);
            }

            subscribers.put(session, new Long(requestId));
            
            // Returns a new list, so later puts into the map do not change what the caller holds.
            return new ArrayList(presences.values());
        }
    }

    /**
     * Unsubscribe session.
     *
     * The client's session which makes a subscribe.
     *  
     * @param session
     */
    public void unsubscribePresence(
        Identifier session)
    {
        synchronized (subscribers) {
            if (subscribers.remove(session) == null) {
                LOG.info("Attempt to unsubscribe session {} that is not subscribed.", session);
            }
        }
    }
    
    /**
     * Get all presences in domain.
     * @return 
     */
    public List<Presence> getPresences() {
        final List<Presence> selected;
        synchronized (presences) {
            // Copies the values into a new list, which PresenceStore merges across domains for
            // global subscribers.
            selected = presences.entrySet().stream().map(m -> m.getValue()).collect(Collectors.toList());
        }
        return selected;
    }

}
