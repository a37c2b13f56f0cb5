/*
 * Keeps, per roster owner, the changes that owner made to the domain-wide automatic roster:
 * buddies marked added or deleted, or given their own name and groups. of() builds one
 * PersonalUserRoster per owner on first use. It loads the owner's stored changes from the
 * XmppUsersStore picked by the owner's domain, and falls back to an empty set if that load fails.
 * Each PersonalUserRoster mutator writes to the store first and only then changes its in-memory
 * map, so a store call that throws leaves the map as it was. Buddy is an immutable record of one
 * change, with static helpers that turn a group array into a comma-joined string and back.
 */
package com.dorrinia.im.tigase.roster;

import com.google.common.base.Joiner;
import com.dorrinia.im.tigase.user.XmppUsersStore;
import com.dorrinia.im.tigase.user.XmppUsersStorePool;
import com.dorrinia.im.xmpp.api.XmppException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.xmpp.BareJID;

/**
 * User modifications of the 'automatic roster', kept per roster owner.
 *
 */
public class PersonalRoster {

    private static final Logger LOG = Logger.getLogger(PersonalRoster.class.getName());
    /**
     * Maps each owner to their cached changes; inside this class it is only read or written while
     * synchronized on the map itself, in of().
     */
    private final Map<BareJID, PersonalUserRoster> rosterMap;
    /**
     * Gives the XmppUsersStore for a domain; of() asks it once, when an owner's roster is first
     * built.
     */
    private final XmppUsersStorePool storePool;

    /**
     * Roster modifications for one user.
     *
     */
    public static class PersonalUserRoster {

        private final BareJID owner;
        /**
         * Maps a buddy's bare JID to the latest change the owner made for that buddy; at most one
         * entry per buddy, since every mutator replaces or removes it.
         */
        private final Map<BareJID, Buddy> content;
        private final XmppUsersStore store;

        /**
         * The content map is kept as given, not copied, so it becomes owned by this roster.
         */
        public PersonalUserRoster(BareJID owner, XmppUsersStore store, Map<BareJID, Buddy> content) {
            this.owner = owner;
            this.store = store;
            this.content = content;
        }

        public int size() {
            return content.size();
        }

        /**
         * Returns a copy, so the caller can iterate it while other threads go on changing this
         * roster.
         */
        public synchronized Map<BareJID, Buddy> asMap() {
            return new HashMap<BareJID, Buddy>(content);
        }

        /**
         * The owner's own JID is never marked. An existing entry keeps its name and groups and
         * only its flag becomes deleted; otherwise an entry with null name and groups is stored.
         * Example: an updated entry with name Ann and groups {Sales} becomes deleted with Ann and
         * {Sales} kept, so a later markAdded carries them over with flag added.
         */
        public synchronized void markRemoved(BareJID buddyJID) {
            if (owner.equals(buddyJID)) {
                return;
            }
            Buddy updatedBuddy;
            Buddy buddy = content.get(buddyJID);
            if (buddy != null) {
                updatedBuddy = new Buddy(buddyJID, buddy.getName(), buddy.getGroups(), Buddy.FLAG.deleted);
            } else {
                updatedBuddy = new Buddy(buddyJID, null, null, Buddy.FLAG.deleted);
            }
            store.personalUpdate(owner, updatedBuddy);
            content.put(buddyJID, updatedBuddy);
        }

        /**
         * Drops all of this owner's stored changes and then the cached ones, leaving the owner
         * wholly on the automatic roster.
         */
        public synchronized void clear() {
            store.personalRemove(owner);
            content.clear();
        }

        /**
         * Check if user was marked as added or deleted by the roster owner.
         *
         * @param buddy some user
         * @return true if user is marked as added or deleted, otherwise false
         */
        public synchronized boolean managed(BareJID buddy) {
            boolean result = false;
            Buddy buddyData = content.get(buddy);
            if (buddyData != null) {
                // An entry flagged updated only overrides name or groups, so it does not count as
                // managed.
                result = buddyData.isAdded() || buddyData.isDeleted();
            }
            return result;
        }

        public synchronized Buddy find(BareJID buddy) {
            return content.get(buddy);
        }

        /**
         * Replaces any earlier entry, even one flagged added or deleted, with an updated one. An
         * empty groups array is stored as null, which isGroupsManaged() reads as no group
         * override. The listener's one-element array {null} has length 1, so it is kept and means
         * "no group".
         */
        public synchronized void update(BareJID buddyJID, String nameToUpdate, String[] groupsToUpdate) {
            if (owner.equals(buddyJID)) {
                return;
            }
            String[] groupsToUpdateList;
            if (groupsToUpdate != null && groupsToUpdate.length > 0) {
                groupsToUpdateList = groupsToUpdate;
            } else {
                groupsToUpdateList = null;
            }

            Buddy updatedBuddy = new Buddy(buddyJID, nameToUpdate, groupsToUpdateList, Buddy.FLAG.updated);
            store.personalUpdate(owner, updatedBuddy);
            content.put(buddyJID, updatedBuddy);
        }

        /**
         * Forgets any change for this buddy in the store and in memory, so the buddy appears as
         * the automatic roster gives it; unlike the mark methods it does not skip the owner's own
         * JID.
         */
        public synchronized void remove(BareJID buddyJID) {
            store.personalRemove(owner, buddyJID);
            content.remove(buddyJID);
        }

        /**
         * Same steps as markRemoved but with flag added; an existing name and groups are kept.
         */
        public synchronized void markAdded(BareJID buddyJID) {
            if (owner.equals(buddyJID)) {
                return;
            }
            Buddy updatedBuddy;

            Buddy buddy = content.get(buddyJID);
            if (buddy != null) {
                updatedBuddy = new Buddy(buddyJID, buddy.getName(), buddy.getGroups(), Buddy.FLAG.added);
            } else {
                updatedBuddy = new Buddy(buddyJID, null, null, Buddy.FLAG.added);
            }
            store.personalUpdate(owner, updatedBuddy);
            content.put(buddyJID, updatedBuddy);
        }
    }

    public PersonalRoster(XmppUsersStorePool storePool) {
        // Starts with an empty cache; owners are loaded on demand by of().
        this(new HashMap<BareJID, PersonalUserRoster>(), storePool);
    }

    /**
     * Uses the given map as the cache, so rosters already in it are returned by of() without
     * touching the store.
     */
    PersonalRoster(Map<BareJID, PersonalUserRoster> map, XmppUsersStorePool storePool) {
        this.rosterMap = map;
        this.storePool = storePool;
    }

    /**
     * The first lookup is also taken under the lock. The lookup is repeated inside the lock, so only one
     * PersonalUserRoster is created per owner.
     */
    public PersonalUserRoster of(BareJID owner) {
        PersonalUserRoster roster;
        synchronized (rosterMap) {
            roster = rosterMap.get(owner);
        }
        if (roster == null) {
            synchronized (rosterMap) {
                if ((roster = rosterMap.get(owner)) == null) {
                    // The store is chosen by the owner's domain, so owners in different domains
                    // may read from different stores.
                    XmppUsersStore store = storePool.get(owner.getDomain());
                    try {
                        // reading roster modifications
                        roster = new PersonalUserRoster(owner, store, store.personalAll(owner));
                        LOG.log(Level.INFO, "Reading modifications of {0}''s automatic roster successful, found {1} modifications", new Object[]{owner, roster.size()});
                    } catch (XmppException eAll) {
                        LOG.log(Level.WARNING, "Reading modifications of {0}''s automatic roster failed, reseting to default. Reason: {1}", new Object[]{owner, eAll.getMessage()});
                        LOG.log(Level.INFO, "Reading modifications of " + owner + "'s automatic roster failed, reseting to default. Reason: ", eAll);
                        // Deleting the unreadable changes makes the store agree with the empty
                        // roster built below.
                        try {
                            // remove bad modifications
                            store.personalRemove(owner);
                        } catch (XmppException eRemove) {
                            LOG.log(Level.INFO, "Removing all modifications of " + owner + "'s automatic roster failed", eRemove);
                            // there is nothing we can do
                        }
                        // the only fallback is empty modifications
                        roster = new PersonalUserRoster(owner, store, new HashMap<BareJID, Buddy>());
                    }
                    // Stored even when loading failed, so later calls reuse this roster and do not
                    // read the store for this owner again.
                    rosterMap.put(owner, roster);
                }
            }
        }
        return roster;
    }

    /**
     * Single change in roster.
     */
    public static class Buddy {

        /**
         * In RosterContent both added and deleted take the buddy out of the automatic roster
         * output, while updated keeps the buddy there with the overrides applied.
         */
        public enum FLAG {

            updated, deleted, added
        }

        private final BareJID buddy;
        private final String name;
        private final String[] groups;
        private final FLAG flag;

        /**
         * Joins with commas and writes null elements as the text null, which groups(String) turns
         * back into null. Example: {"Sales", null} gives "Sales,null"; a null or empty array gives
         * null rather than an empty string.
         */
        static public String groups(String[] groups) {
            if (groups == null || groups.length == 0) {
                return null;
            }

            return Joiner.on(",").useForNull("null").join(groups);
        }

        /**
         * Reverses groups(String[]): "Sales,null" gives {"Sales", null}. Null or empty input gives
         * null, which isGroupsManaged() reads as no group override.
         */
        static public String[] groups(String groups) {
            if (groups == null || groups.isEmpty()) {
                return null;
            }

            String[] result = groups.split(",");
            for (int i = 0; i < result.length; i++) {
                if ("null".equals(result[i])) {
                    result[i] = null;
                }
            }
            return result;
        }

        public Buddy(BareJID buddy, String name, String[] groups, FLAG flag) {
            this.buddy = buddy;
            this.name = name;
            this.groups = groups;
            this.flag = flag;
        }

        public boolean isDeleted() {
            return flag == FLAG.deleted;
        }

        public boolean isAdded() {
            return flag == FLAG.added;
        }

        public BareJID getBuddy() {
            return buddy;
        }

        public String getName() {
            return name;
        }

        /**
         * An empty name counts as no override, the same as null.
         */
        public boolean isNameManaged() {
            return (name != null && !name.isEmpty());
        }

        public String[] getGroups() {
            return groups;
        }

        public FLAG getFlag() {
            return flag;
        }

        /**
         * Unlike the name, any non-null array counts, including {null}, which overrides the groups
         * with none.
         */
        public boolean isGroupsManaged() {
            return (groups != null);
        }

        /**
         * Identity is the buddy JID alone, so two changes for the same buddy with different names,
         * groups or flags are equal and hash the same.
         */
        @Override
        public int hashCode() {
            int hash = 5;
            hash = 71 * hash + (this.buddy != null ? this.buddy.hashCode() : 0);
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
            if (this.buddy != other.buddy && (this.buddy == null || !this.buddy.equals(other.buddy))) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "Buddy{" + "buddy=" + buddy + ", name=" + name + ", groups=" + Arrays.toString(groups) + ", flag=" + flag + '}';
        }
    }
}
