package com.dorrinia.im.tigase.bridge.IM;

import com.dorrinia.im.external.IMContactID;
import com.dorrinia.im.external.ImService;
import com.dorrinia.im.tigase.bridge.IMSubscribctionsMamager;
import com.dorrinia.im.tigase.bridge.xmpp.IEventsConsumerEx;

import java.util.List;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import tigase.xmpp.BareJID;

/**
 * Host manager that stores messaging connections and creates
 * new ones with individual jabber users.
 */
public class IMConnectionManager {

    private static final Logger LOGGER = Logger.getLogger(IMConnectionManager.class.getName());

    private final ImService imService;
    private final IEventsConsumerEx eventConsumer;
    private final IMSubscribctionsMamager subscribctionsMamager;
    /**
     * At most one connection per bare JID. The TreeMap needs BareJID to be comparable, and
     * getUserPresences lists users in that order.
     */
    private final TreeMap<BareJID, IMConnection> connections = new TreeMap<>();

    public IMConnectionManager(ImService imService, IEventsConsumerEx eventConsumer, IMSubscribctionsMamager subscribctionsMamager) {
        this.imService = imService;
        this.eventConsumer = eventConsumer;
        this.subscribctionsMamager = subscribctionsMamager;
    }

    /**
     * @param userId
     * @return Returns connection of given user or null if no connection was created for this user yet o {@link IMConnectionManager#createConnection(tigase.xmpp.BareJID) createConnection} is not called before
     */
    public IMConnection getConnection(BareJID userId) {
        return connections.get(userId);
    }

    /**
     * @param userId
     * @return If connection with given user does not exist it will be created.
     */
    public IMConnection createConnection(BareJID userId) {
        // Repeated calls for the same user return the existing connection and create no second IM
        // client.
        IMConnection result = getConnection(userId);
        if (result == null) {
            result = new IMConnection(userId, imService.createUserImClient(new IMContactID(userId.toString())), eventConsumer, subscribctionsMamager);
            connections.put(userId, result);
        }
        return result;
    }

    /**
     * Only drops the map entry; the connection is not closed here.
     */
    public void removeConnection(BareJID userId) {
        connections.remove(userId);
    }

    /**
     * Snapshot built from each connection's client copy, so later changes to a connection do not
     * alter it. The service uses it to restore presence after a restart.
     */
    public List<UserPresence> getUserPresences() {
        return connections.values().stream().map((IMConnection connection) -> {
            return new UserPresence(connection.getUserId(), connection.getClientsCopy());
        }).collect(Collectors.toList());
    }

    public void destroyAllConnections(boolean restart) {
        LOGGER.log(Level.FINE, "IM Bridge: Closing all IM connections");
        // Every connection is closed before the map is cleared; the restart flag is passed to each
        // close.
        connections.values().stream().forEach((connection) -> {
            try {
                connection.close(restart);
            } catch (RuntimeException e) {
                LOGGER.log(Level.WARNING, "IM Bridge: Failed to close IM connection " + connection.getUserId(), e);
            }
        });
        connections.clear();
    }

    /**
     * Each call builds a new object over the shared ImService.
     */
    public IMServerConnection getServerConnection() {
        return new IMServerConnection(imService);
    }
}
