/*
 * Holds the automatic roster of one XMPP domain as a map from bare JID to a prebuilt roster item
 * element and its User, capped at a maximum size. add() refuses new users once the cap is reached,
 * but still lets an existing member be replaced. It logs a warning the first time a user is
 * refused, unless the roster was built with maximumAnnounced already true. asArray and asList
 * build one owner's view of the roster. The owner is left out, and the owner's PersonalRoster
 * changes are applied: added or deleted buddies are dropped, and asList rebuilds items for updated
 * ones through ElementMapper.
 */
package com.dorrinia.im.tigase.roster;

import com.dorrinia.im.bean.User;
import com.dorrinia.im.tigase.Conversion;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.xml.Element;
import tigase.xmpp.BareJID;
import tigase.xmpp.JID;

/**
 * Content of one XMPP domain roster
 *
 */
public class RosterContent {

    private static final Logger LOG = Logger.getLogger(RosterContent.class.getName());
    private final Map<BareJID, Buddy> content;
    private final ElementMapper mapper;
    /**
     * Cap on members: add() refuses users not yet present once size reaches it, so a maximum of 0
     * refuses every new user.
     */
    private final int maximum;
    /**
     * Set after the first refusal so the warning is logged only once for this instance.
     */
    private boolean maximumAnnounced;

    /**
     * Write warning to log that some users will not have automatic roster enabled.
     * 
     * @param maximum maximum number of users the automatic roster can have
     * @param domain domain name
     */
    static public void warnAboutMaximumReached(int maximum, String domain) {
        LOG.log(Level.WARNING,
                "Maximum size ({0}) of the Instant Messaging contact list in domain {1} reached. Users exceeding the limit will not have the automatic contact list available and they will not be populated to the automatic contact lists of other users. See http://kb.example/1403 for details.",
                new Object[]{maximum, domain});
    }

    /**
     * One user in automatic roster.
     *
     */
    public static class Buddy {

        /**
         * The ready roster item, used whenever the owner has no override for this buddy.
         */
        private final Element element;
        /**
         * Kept so asList can build a new item with the owner's overrides applied.
         */
        private final User user;

        public Buddy(Element element, User user) {
            this.element = element;
            this.user = user;
        }

        public Element getElement() {
            return element;
        }

        public User getUser() {
            return user;
        }

        /**
         * Equality and hash depend only on the User, not on the element.
         */
        @Override
        public int hashCode() {
            int hash = 5;
            hash = 59 * hash + (this.user != null ? this.user.hashCode() : 0);
            return hash;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final Buddy other = (Buddy) obj;
            if (this.user != other.user && (this.user == null || !this.user.equals(other.user))) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "Buddy{" + "user=" + user + '}';
        }
    }

    /**
     * The map is used as given, not copied.
     */
    public RosterContent(Map<BareJID, Buddy> content, ElementMapper elementMapper, int maximum, boolean maximumAnnounced) {
        this.maximum = maximum;
        this.mapper = elementMapper;
        this.content = content;
        this.maximumAnnounced = maximumAnnounced;
    }

    public Buddy find(BareJID uid) {
        return content.get(uid);
    }

    /**
     * Returns true only when the user was not present before; replacing an existing entry returns
     * false, and a null user changes nothing. A member already present passes the cap, so its
     * element is refreshed. Example: with maximum 2 and two members, a third new user is refused
     * with false, while re-adding a member rebuilds its item.
     */
    public boolean add(User user) {
        boolean result = false;
        if (content.size() < maximum || (user != null && content.containsKey(Conversion.toBareJID(user)))) {
            if (user != null) {
                result = content.put(Conversion.toBareJID(user), mapper.value(user)) == null;
            }
        } else if (user != null) {
            LOG.log(Level.INFO, "Adding new user to {0} dynamic roster skipped, maximum size ({1}) of Instant Messaging contact list reached", new Object[]{user.getDomain(), maximum});
            if (!maximumAnnounced) {
                warnAboutMaximumReached(maximum, user.getDomain());
                maximumAnnounced = true;
            }
        }
        return result;
    }

    public boolean remove(BareJID userJID) {
        return content.remove(userJID) != null;
    }

    /**
     * Returns a copy of the keys, so changes to the list do not touch the roster.
     */
    public List<? extends BareJID> all() {
        return new LinkedList<BareJID>(content.keySet());
    }

    /**
     * Output roster as array of XMPP JIDs
     *
     * @return array of XMPP JIDs
     */
    public JID[] asArray(BareJID owner, Map<BareJID, PersonalRoster.Buddy> personal) {
        // Working on a copy leaves the roster itself untouched by the removals below.
        Set<BareJID> copy = new HashSet<BareJID>(content.keySet());
        // we don't want to add ourself to roster
        copy.remove(owner);

        if (personal != null) {
            for (Map.Entry<BareJID, PersonalRoster.Buddy> personalEntry : personal.entrySet()) {
                if (personalEntry.getValue().getFlag() != PersonalRoster.Buddy.FLAG.updated) {
                    // buddies marked as added or deleted are not provided by the automatic roster
                    copy.remove(personalEntry.getKey());
                }
            }
        }
        // Sized after the removals, so every slot is filled by the loop.
        JID[] result = new JID[copy.size()];

        int index = 0;
        for (BareJID bJID : copy) {
            result[index++] = JID.jidInstance(bJID);
        }

        return result;
    }

    /**
     * Output roster as list of Tigase XMPP elements
     *
     * @return list of XMPP elements
     */
    public List<Element> asList(BareJID owner, Map<BareJID, PersonalRoster.Buddy> personal) {
        // Copied so the owner can be removed without changing the roster.
        Map<BareJID, Buddy> copy = new HashMap<BareJID, Buddy>(content);
        // we don't want to add ourself to roster
        copy.remove(owner);

        LinkedList<Element> result = new LinkedList<Element>();
        for (Map.Entry<BareJID, Buddy> entry : copy.entrySet()) {
            if (personal != null) {
                PersonalRoster.Buddy personalBuddy = personal.get(entry.getKey());

                if (personalBuddy == null) {
                    // original roster
                    result.add(entry.getValue().getElement());
                } else {

                    // Entries flagged added or deleted match neither branch and are left out of
                    // the list.
                    if (personalBuddy.getFlag() == PersonalRoster.Buddy.FLAG.updated) {
                        // roster edited by user
                        result.add(mapper.value(entry.getValue().getUser(), personalBuddy));
                    }
                }
            } else {
                // With no personal changes, every member's stored element is used as it is.
                result.add(entry.getValue().getElement());
            }
        }

        return result;
    }

    public int size() {
        return content.size();
    }
}
