package com.dorrinia.im.tigase.roster;

import com.dorrinia.im.tigase.user.XmppUsersStorePool;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.xmpp.BareJID;

/**
 * Access to content of default roster, returns one RosterContent
 * for wanted domain.
 */
public class DefaultRoster {

    private static final Logger LOG = Logger.getLogger(DefaultRoster.class.getName());

    private final XmppUsersStorePool storePool;
    /**
     * Filled lazily, one entry per domain; entries are never removed here.
     */
    private final Map<String, RosterContent> defaultRosters;
    private final ElementMapper elementMapper;
    private final int maximum;

    /**
     * @param storePool to access users
     * @param elementMapper does the conversion between users and their roster entries
     * @param maximum of users on roster (per domain)
     */
    public DefaultRoster(XmppUsersStorePool storePool, ElementMapper elementMapper, int maximum) {
        this(storePool, new ConcurrentHashMap<String, RosterContent>(), elementMapper, maximum);
    }

    /**
     * Allows you to create with already prepared map
     *
     * @param storePool to access users
     * @param defaultRosters prepared map
     * @param elementMapper does the conversion between users and their roster entries
     * @param maximum of users on roster (per domain)
     */
    public DefaultRoster(XmppUsersStorePool storePool, Map<String, RosterContent> defaultRosters,
            ElementMapper elementMapper, int maximum) {
        this.storePool = storePool;
        this.defaultRosters = defaultRosters;
        this.elementMapper = elementMapper;
        this.maximum = maximum;
    }

    /**
     * Returns the default roster of the domain, initializing it on first use.
     *
     * @param domain for which we need default roster
     * @return RosterContent for wanted domain
     */
    public RosterContent roster(String domain) {
        // The first check is done without the lock. The second, under the lock, ensures only one
        // thread builds a domain's roster.
        if (!defaultRosters.containsKey(domain)) {
            synchronized (defaultRosters) {
                if (!defaultRosters.containsKey(domain)) {
                    defaultRosters.put(domain, newRosterContent(domain));
                LOG.log(Level.INFO, "Initializing default roster for domain {0} successful, number of users {1}", 
                        new Object[] {domain, defaultRosters.get(domain).size()});
                }
            }
        }
        return defaultRosters.get(domain);
    }

    /**
     * Does the initialization and checks for maximum. If maximum is reached
     * a warning about the truncated contact list is issued.
     *
     * @param domain to build roster for
     * @return filled roster content for entered domain
     */
    private RosterContent newRosterContent(String domain) {
        final Map<BareJID, RosterContent.Buddy> content = new HashMap<>();
        // Asks for one more than the maximum (e.g. 501 for a maximum of 500) so that exceeding the
        // limit can be detected. The returned flag is treated as the maximum having been reached.
        final boolean maximumAnnounce = storePool.get(domain).all(content, elementMapper,
                new EnabledVisibleFilter(), maximum + 1);
        if (maximumAnnounce) {
            LOG.log(Level.INFO, "Default Instant Messaging contact list for domain {0} truncated, "
                    + "maximum number of users {1} reached", 
                    new Object[] {domain, maximum});
            RosterContent.warnAboutMaximumReached(maximum, domain);
        }
        // The truncation flag travels with the content, together with the maximum.
        return new RosterContent(content, elementMapper, maximum, maximumAnnounce);
    }
}
