/*
 * Turns roster edits made by a connected user into entries in PersonalRoster. The owner is
 * resolved from the connection by SessionUtil. removeBuddy and addBuddy act only when the buddy is
 * in the default roster of the owner's domain: they mark it deleted, or record name and group
 * overrides, and drop the override once the request matches what the automatic roster already
 * shows. added and removed record or forget the buddy without that check and only log store
 * failures, while removeBuddy and addBuddy rethrow them as TigaseDBException. Subscription changes
 * are ignored.
 */
package com.dorrinia.im.tigase.roster;

import com.dorrinia.im.core.api.service.GroupService;
import com.dorrinia.im.xmpp.api.XmppException;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.db.TigaseDBException;
import tigase.xml.XMLUtils;
import tigase.xmpp.BareJID;
import tigase.xmpp.JID;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.XMPPResourceConnection;
import tigase.xmpp.impl.roster.RosterAbstract;

/**
 * Listen to changes initiated by users and track it in {@link PersonalRoster}.
 *
 */
public class PersonalRosterListener implements IPersonalRosterListener {

    private static final Logger LOG = Logger.getLogger(PersonalRosterListener.class.getName());
    private final PersonalRoster personalRoster;
    private final DefaultRoster defaultRoster;
    private final GroupService groupService;
    /**
     * Resolves the owner's bare JID from a session.
     */
    private final SessionUtil userResolver;

    public PersonalRosterListener(PersonalRoster personalRoster, DefaultRoster defaultRoster, GroupService groupService) {
        this(personalRoster, defaultRoster, groupService, new SessionUtil());
    }

    /**
     * Lets the session resolver be supplied; the public constructor creates a new SessionUtil.
     */
    PersonalRosterListener(PersonalRoster personalRoster, DefaultRoster defaultRoster, GroupService groupService, SessionUtil userResolver) {
        this.personalRoster = personalRoster;
        this.defaultRoster = defaultRoster;
        this.groupService = groupService;
        this.userResolver = userResolver;
    }

    @Override
    public void removeBuddy(XMPPResourceConnection connection, JID buddy) throws NotAuthorizedException, TigaseDBException {
        BareJID ownerJID = userResolver.ownerOf(connection);
        // we can remove users only from default roster,
        // removing user is marked by flag 'deleted'
        if (defaultRoster.roster(ownerJID.getDomain()).find(buddy.getBareJID()) != null) {
            try {
                personalRoster.of(ownerJID).markRemoved(buddy.getBareJID());
                LOG.log(Level.INFO, "Marking {0} as REMOVED from {1}''s automatic roster successful", new Object[]{buddy.getBareJID(), ownerJID});
            } catch (XmppException e) {
                // The store failure is passed up as TigaseDBException, so the caller learns the
                // removal was not recorded.
                throw new TigaseDBException("Marking " + buddy.getBareJID() + " as REMOVED from " + ownerJID + "'s automatic roster failed", e);
            }
        } else {
            LOG.log(Level.INFO, "Marking {0} as REMOVED from {1}''s automatic roster failed, no such user", new Object[]{buddy, ownerJID});
        }
    }

    @Override
    public void addBuddy(XMPPResourceConnection connection, JID buddy, String name, String[] gr) throws NotAuthorizedException, TigaseDBException {

        // Name and groups arrive XML-escaped and are unescaped before being compared with the
        // stored full name and group, so an escaped "R&amp;D" matches "R&D".
        String nameUnescaped = (name != null) ? XMLUtils.unescape(name) : null;
        // Null elements stay null at their positions, so the unescaped array has the same length
        // and order as the input.
        String[] groupsUnescaped = (gr != null) ? new String[gr.length] : null;

        if (groupsUnescaped != null) {
            for (int i = 0; i < groupsUnescaped.length; i++) {
                groupsUnescaped[i] = (gr[i] != null) ? XMLUtils.unescape(gr[i]) : null;
            }
        }

        addBuddyUnescaped(connection, buddy, nameUnescaped, groupsUnescaped);
    }

    /**
     * Process a stanza or insert a change to {@link PersonalRoster} represented by {@link PersonalRoster.Buddy}, if the stanza is correct.
     *
     * @param connection tigase connection
     * @param buddy buddy whose automatic rosters we are modifying
     * @param name buddy's new name
     * @param gr buddy's new groups
     * @throws TigaseDBException failed to perform some action
     */
    private void addBuddyUnescaped(XMPPResourceConnection connection, JID buddy, String name, String[] gr) throws NotAuthorizedException, TigaseDBException {
        BareJID ownerJID = userResolver.ownerOf(connection);
        BareJID buddyJID = buddy.getBareJID();
        // A buddy outside the owner's domain default roster is never overridden; such a call only
        // logs.
        RosterContent.Buddy defaultBuddy = defaultRoster.roster(ownerJID.getDomain()).find(buddy.getBareJID());
        if (defaultBuddy != null) {
            String nameToUpdate = null;
            // A name equal to the buddy's full name is not an override and stays null.
            if (name != null && !name.equals(defaultBuddy.getUser().getFullName())) {
                nameToUpdate = name;
            }

            String[] groupsToUpdate = null;
            // A request with no groups means the buddy should be in no group. This is recorded as
            // {null}, which update() keeps because its length is 1.
            if (gr == null) {
                groupsToUpdate = new String[]{null};
            } else if (!Arrays.equals(gr, new String[]{groupService.group(buddyJID.toString())})) {
                groupsToUpdate = gr;
            }

            // When neither name nor groups differ from the automatic roster, any earlier entry is
            // removed rather than an empty override stored, which also clears an added or deleted
            // mark.
            if (nameToUpdate == null && groupsToUpdate == null) {
                try {
                    personalRoster.of(ownerJID).remove(buddyJID);
                    LOG.log(Level.INFO, "Modifying {0} in {1}''s roster successful, buddy is managed by automatic roster now", new Object[]{buddyJID, ownerJID});
                } catch (XmppException e) {
                    throw new TigaseDBException("Modifying " + buddy.getBareJID() + " in " + ownerJID + "'s roster failed", e);
                }
            } else {
                try {
                    personalRoster.of(ownerJID).update(buddyJID, nameToUpdate, groupsToUpdate);
                    LOG.log(Level.INFO, "Modifying {0} in {1}''s roster successful", new Object[]{buddyJID, ownerJID});
                } catch (XmppException e) {
                    throw new TigaseDBException("Modifying " + buddy.getBareJID() + " in " + ownerJID + "'s roster failed", e);
                }
            }
        } else {
            LOG.log(Level.INFO, "Modifying {0} in {1}''s roster failed, no such user", new Object[]{buddy, ownerJID});
        }
    }

    /**
     * Subscription changes are not recorded in PersonalRoster.
     */
    @Override
    public void setBuddySubscription(XMPPResourceConnection session, RosterAbstract.SubscriptionType subscriptionType, JID buddy) throws NotAuthorizedException, TigaseDBException {
    }

    @Override
    public void added(XMPPResourceConnection connection, JID buddy) throws NotAuthorizedException, TigaseDBException {
        BareJID ownerJID = userResolver.ownerOf(connection);
        try {
            // Marked without checking the default roster, so buddies outside it can be recorded as
            // added.
            personalRoster.of(ownerJID).markAdded(buddy.getBareJID());
            LOG.log(Level.INFO, "Marking {0} as added to {1}''s roster successful", new Object[]{buddy.getBareJID(), ownerJID});
        } catch (XmppException e) {
            // Failures are only logged here, unlike removeBuddy and addBuddy, which throw.
            LOG.log(Level.INFO, "Marking " + buddy.getBareJID() + " as ADDED to " + ownerJID + "'s roster failed", e);
        }
    }

    @Override
    public void removed(XMPPResourceConnection connection, JID buddy) throws NotAuthorizedException, TigaseDBException {
        BareJID ownerJID = userResolver.ownerOf(connection);
        try {
            // Drops whatever change was stored for this buddy, including an added or deleted mark
            // or an override.
            personalRoster.of(ownerJID).remove(buddy.getBareJID());
            LOG.log(Level.INFO, "Removing {0} from {1}''s personal roster successful", new Object[]{buddy.getBareJID(), ownerJID});
        } catch (XmppException e) {
            LOG.log(Level.INFO, "Removing " + buddy.getBareJID() + " from " + ownerJID + "'s personal roster failed", e);
        }
    }
}
