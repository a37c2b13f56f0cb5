/*
 * Keeps each domain's default roster in step with user changes and pushes the resulting roster
 * changes to users through RosterNotify. Additions, removals and updates change the cached default
 * content, then broadcast with a filter that drops the subject user and contacts the recipient has
 * changed personally. Each broadcast gets a new RosterHashCache, so a hash is reused only within
 * one notification run. repair and check reconcile a user's stored roster map with that user's
 * personal roster, and both change the caller's map in place.
 */
package com.dorrinia.im.tigase.roster;

import com.dorrinia.im.bean.User;
import com.dorrinia.im.core.api.service.GroupService;
import com.dorrinia.im.tigase.Conversion;
import com.dorrinia.im.xmpp.api.XmppException;
import com.dorrinia.im.xmpp.api.XmppUsers;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.xmpp.BareJID;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.XMPPResourceConnection;
import tigase.xmpp.impl.JabberIqRoster;
import tigase.xmpp.impl.roster.RosterAbstract;
import tigase.xmpp.impl.roster.RosterElement;

/**
 * If default roster changes, all users must be notified.
 */
public class DefaultRosterListener implements IDefaultRosterListener {

    /**
     * Used for the outcome logs of repair, check and hash calculation.
     */
    private static final Logger LOG = Logger.getLogger(DefaultRosterListener.class.getName());

    private final DefaultRoster defaultRoster;
    private final PersonalRoster personalRoster;
    private final RosterNotify notify;
    /**
     * Used by check to look up the single group a contact belongs to by default.
     */
    private final GroupService groups;

    /**
     * @param defaultRoster with defaults where templates from
     * @param personalRoster with personal deletions and updates
     * @param notify responsible for sending notification
     */
    public DefaultRosterListener(DefaultRoster defaultRoster, PersonalRoster personalRoster,
            RosterNotify notify, GroupService groups) {
        this.defaultRoster = defaultRoster;
        this.personalRoster = personalRoster;
        this.notify = notify;
        this.groups = groups;
    }

    /**
     * Notify all users that user was added
     */
    @Override
    public void add(User userToAdd) {
        // Only enabled and visible users are added, and users are notified only when the domain
        // roster's add returns true.
        if (userToAdd.isEnabled() && userToAdd.isVisible() && defaultRoster.roster(userToAdd.getDomain()).add(userToAdd)) {
            // AddedFilter keeps the push from the added user and from recipients whose personal
            // roster manages that contact.
            notify.aboutAdd(userToAdd, defaultRoster.roster(userToAdd.getDomain()).all(),
                    new AddedFilter(), new RosterHashCache());
        }
    }

    /**
     * Notify all users that user was removed
     */
    @Override
    public void remove(User userToRemove) {
        // Removal ignores the enabled and visible flags; it notifies only when the domain roster's
        // remove returns true.
        if (defaultRoster.roster(userToRemove.getDomain()).remove(
                Conversion.toBareJID(userToRemove))) {
            notify.aboutRemove(userToRemove, defaultRoster.roster(userToRemove.getDomain()).all(),
                    new RemovedFilter(), new RosterHashCache());
        }
    }

    /**
     * Notify all users that user was updated
     */
    @Override
    public void update(User user, EnumSet<XmppUsers.Changes> changes) {
        BareJID userJID = Conversion.toBareJID(user);
        if (user.isEnabled()) {
            if (user.isVisible()) {
                // The add result is ignored, so the update push below also goes out for users who
                // were already listed.
                defaultRoster.roster(user.getDomain()).add(user);
                if (changes.contains(XmppUsers.Changes.VISIBILITY)) {
                    // When visibility changed, the user's own client also receives the whole
                    // domain roster merged with their personal changes, since they now take part
                    // in it.
                    notify.aboutAdd(defaultRoster.roster(user.getDomain()).asList(
                            userJID, personalRoster.of(userJID).asMap()), userJID,
                            new RosterHashCache());
                }
                // Other users get the change as an add packet; UpdateFilter keeps personal renames
                // and group changes.
                notify.aboutAdd(user, defaultRoster.roster(user.getDomain()).all(),
                        new UpdateFilter(), new RosterHashCache());
            } else {
                defaultRoster.roster(user.getDomain()).remove(Conversion.toBareJID(user));
                if (changes.contains(XmppUsers.Changes.VISIBILITY)) {
                    // A user who became invisible gets removals for every default entry, built
                    // from the same personal-merged view.
                    notify.aboutRemove(defaultRoster.roster(
                            user.getDomain()).asArray(userJID, personalRoster.of(userJID).asMap()),
                            userJID, new RosterHashCache());
                }
                notify.aboutRemove(user, defaultRoster.roster(user.getDomain()).all(),
                        new RemovedFilter(), new RosterHashCache());
            }
        } else {
            // Disabled users leave the default roster, and only the others are told; nothing is
            // pushed to the disabled user.
            defaultRoster.roster(user.getDomain()).remove(Conversion.toBareJID(user));
            notify.aboutRemove(user, defaultRoster.roster(user.getDomain()).all(),
                    new RemovedFilter(), new RosterHashCache());
        }
    }

    /**
     * Clears the user's personal roster modifications and removes the
     * entries of the user's own domain from the given roster
     */
    @Override
    public void repair(User user, Map<BareJID, RosterElement> roster) {
        try {
            personalRoster.of(Conversion.toBareJID(user)).clear();
        } catch (XmppException e) {
            LOG.log(Level.INFO, "Clearing modifications of " + user.getPrimaryEmail() + "'s roster failed", e);
            // If clearing fails, the roster map is left unchanged so the user keeps their stored
            // entries.
            return;
        }
        Iterator<BareJID> it = roster.keySet().iterator();
        while (it.hasNext()) {
            BareJID record = it.next();
            // Entries from the user's own domain are removed, so the default roster supplies them
            // again; contacts from other domains stay.
            if (user.getDomain().equals(record.getDomain())) {
                // Removing through the iterator avoids ConcurrentModificationException while
                // walking the key set.
                it.remove();
            }
        }

        LOG.log(Level.INFO, "Clearing modifications of {0}''s roster successful, automatic content is applied now",
                user.getPrimaryEmail());
    }

    @Override
    public void check(User user, Map<BareJID, RosterElement> roster) {
        BareJID ownerJID = Conversion.toBareJID(user);
        int total = roster.size();
        int personal = 0, dynamic = 0, marked = 0, skipped = 0;
        // Fetching the default roster creates it for the domain on first use.
        final RosterContent defaultContent = defaultRoster.roster(ownerJID.getDomain());
        // If the owner is not in their own domain's default roster, no entry is folded into the
        // dynamic roster; same-domain entries are marked as added instead.
        boolean ownerFound = defaultContent.find(ownerJID) != null;
        Iterator<Map.Entry<BareJID, RosterElement>> it = roster.entrySet().iterator();
        while (it.hasNext()) {
            final Map.Entry<BareJID, RosterElement> record = it.next();
            final RosterContent.Buddy defaultBuddy = defaultContent.find(record.getKey());
            final PersonalRoster.Buddy personalBuddy = personalRoster.of(ownerJID).find(record.getKey());
            if (ownerFound && defaultBuddy != null) {
                // Contacts the owner added personally keep their stored entry and are not merged.
                if (personalBuddy == null || !personalBuddy.isAdded()) {
                    String nameToUpdate = null;
                    // Only a name differing from the default full name is kept. For example, a
                    // stored "Bob" against "Robert Smith" becomes a personal rename.
                    if (record.getValue().getName() != null
                            && !record.getValue().getName().equals(defaultBuddy.getUser().getFullName())) {
                        nameToUpdate = record.getValue().getName();
                    }
                    String[] groupsToUpdate = null;
                    if (record.getValue().getGroups() == null) {
                        // A missing group list is saved as a one-element null array, so an
                        // ungrouped stored entry still differs from the default grouping.
                        groupsToUpdate = new String[] {null};
                    } else if (!Arrays.equals(record.getValue().getGroups(), new String[] {
                                groups.group(record.getKey().toString())})) {
                        groupsToUpdate = record.getValue().getGroups();
                    }
                    if (nameToUpdate == null && groupsToUpdate == null) {
                        // An entry identical to the default needs no personal record, so any
                        // existing one is dropped and the default roster provides it.
                        personalRoster.of(ownerJID).remove(record.getKey());
                        ++dynamic;
                    } else {
                        personalRoster.of(ownerJID).update(record.getKey(), nameToUpdate, groupsToUpdate);
                        ++personal;
                    }
                    // Merged entries leave the stored map; the default roster plus personal
                    // changes now stand for them.
                    it.remove();
                }
            } else if (ownerJID.getDomain().equals(record.getKey().getDomain())) {
                // Same-domain contacts missing from the default roster, or all same-domain
                // contacts of an owner missing from it, are kept as personally added.
                personalRoster.of(ownerJID).markAdded(record.getKey());
                ++marked;
            } else {
                // Entries from other domains are left as they are.
                ++skipped;
            }
        }

        LOG.log(Level.INFO, "Merging {0} contacts from {1}''s roster successful, {2} identical "
                + "to dynamic, {3} changed saved in personal, {4} marked as added, {5} skipped",
                new Object[] {total, user.getPrimaryEmail(), dynamic, personal, marked, skipped});
    }

    /**
     * Does nothing
     */
    @Override
    public void bye() {
    }

    /**
     * Filter for every {@link PacketBuilder.AddUserPacket}, filters when
     * 1) receiver = addee
     * 2) addee is managed in receiver's personal roster
     */
    class AddedFilter implements RosterNotify.Filter<PacketBuilder.AddUserPacket> {

        @Override
        public PacketBuilder.AddUserPacket pass(BareJID recipient, PacketBuilder.AddUserPacket packet) {
            // Returning null suppresses the packet for this recipient; a user is never sent an add
            // for themselves.
            if (recipient.equals(packet.getAdded())) {
                return null;
            } else if (personalRoster.of(recipient).managed(packet.getAdded())) {
                return null;
            } else {
                return packet;
            }
        }
    }

    /**
     * Filter for every {@link PacketBuilder.RemoveUserPacket}, filters when
     * 1) receiver = removee
     * 2) removee is managed in receiver's personal roster
     */
    class RemovedFilter implements RosterNotify.Filter<PacketBuilder.RemoveUserPacket> {

        @Override
        public PacketBuilder.RemoveUserPacket pass(BareJID recipient, PacketBuilder.RemoveUserPacket packet) {
            // Same rules as AddedFilter: no removal is sent to the removed user or to recipients
            // whose personal roster manages that contact.
            if (recipient.equals(packet.getRemoved())) {
                return null;
            } else if (personalRoster.of(recipient).managed(packet.getRemoved())) {
                return null;
            } else {
                return packet;
            }
        }
    }

    /**
     * Filter for update packets ({@link PacketBuilder.AddUserPacket}), filters when
     * 1) receiver = updatee
     * 2) updatee is marked removed or added in receiver's personal roster
     * 
     * otherwise the packet is merged with the personal roster entry, if there is one,
     * to keep user's changes to some of attributes
     */
    class UpdateFilter implements RosterNotify.Filter<PacketBuilder.AddUserPacket> {

        @Override
        public PacketBuilder.AddUserPacket pass(BareJID recipient, PacketBuilder.AddUserPacket packet) {
            if (recipient.equals(packet.getAdded())) {
                return null;
            } else {
                PersonalRoster.Buddy rosterUser = personalRoster.of(recipient).find(packet.getAdded());
                if (rosterUser != null) {
                    // Contacts the recipient deleted or added personally are not overwritten by
                    // default-roster updates.
                    if (rosterUser.isDeleted() || rosterUser.isAdded()) {
                        return null;
                    } else {
                        // Otherwise the personal entry's saved attributes are applied to the
                        // packet before sending.
                        return packet.merge(rosterUser);
                    }
                } else {
                    return packet;
                }
            }
        }
    }

    /**
     * Caches the roster hash of the last user, so it is not calculated again
     * for every push message sent to the same user.
     */
    class RosterHashCache implements RosterNotify.HashProvider {

        private final RosterAbstract rosterControl;

        /**
         * Together with lastHash, a one-entry cache keyed by the bare JID of the last connection;
         * recomputed whenever a different user is asked for.
         */
        private BareJID lastUser;
        private String lastHash;

        public RosterHashCache() {
            this.rosterControl = tigase.xmpp.impl.roster.RosterFactory.getRosterImplementation(true);
        }

        @Override
        public String calculate(XMPPResourceConnection connection) {
            String result = null;
            try {
                final BareJID user = connection.getBareJID();
                // Consecutive calls for the same user, such as several sessions of one account,
                // reuse the hash computed on the first call.
                if (lastUser == null || !lastUser.equals(user)) {
                    try {
                        lastUser = user;
                        // The hash is computed over the same view the user sees: the domain
                        // default roster merged with the user's personal changes.
                        String roster = JabberIqRoster.calculateRoster(rosterControl, connection,
                                defaultRoster.roster(user.getDomain()).asList(user,
                                personalRoster.of(user).asMap()));
                        rosterControl.updateRosterHash(roster, connection);
                        // updateRosterHash leaves its value in the session's common data under
                        // "rosterhash", where it is read back.
                        lastHash = (String) connection.getCommonSessionData("rosterhash");
                    } catch (Exception e) {
                        LOG.log(Level.INFO, "Calculation of roster hash failed", e);
                        // Both values are reset on failure, so the next call recomputes instead of
                        // returning a stale hash; this call returns null.
                        lastUser = null;
                        lastHash = null;
                    }
                }
                result = lastHash;
            } catch (NotAuthorizedException e) {
                // Thrown by getBareJID for an unauthorised session; the method then returns null
                // and the cache is left as it was.
                LOG.log(Level.INFO, "Calculation of roster hash failed, user is not autorized yet");
            }
            return result;
        }
    }
}
