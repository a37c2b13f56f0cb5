/*
 * Builds the roster components, choosing by one limit. When the limit is above zero, it creates a
 * DynamicDomainRoster with a DefaultRoster capped at the limit and a new PersonalRoster, plus
 * listeners that act on those two rosters. At zero or below, each factory method returns an
 * implementation whose methods do nothing or report an empty roster. The listeners take their
 * rosters from the IDynamicDomainRoster passed in, so newDynamicDomainRoster has to be called
 * first and its result handed on.
 */
package com.dorrinia.im.tigase.roster;

import com.dorrinia.im.bean.User;
import com.dorrinia.im.core.api.service.GroupService;
import com.dorrinia.im.tigase.user.UserMapper;
import com.dorrinia.im.tigase.user.XmppUsersStorePool;
import com.dorrinia.im.xmpp.api.XmppUsers;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import tigase.db.TigaseDBException;
import tigase.xml.Element;
import tigase.xmpp.BareJID;
import tigase.xmpp.JID;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.XMPPResourceConnection;
import tigase.xmpp.impl.roster.RosterAbstract;
import tigase.xmpp.impl.roster.RosterElement;

/**
 * Prepares separate roster components
 *
 */
public class RosterFactory {

    /**
     * Caps the size of each domain's automatic roster and also switches the feature: zero or less
     * turns it off.
     */
    private final int limit;

    public RosterFactory(int limit) {
        this.limit = limit;
    }

    private boolean isEnabled() {
        return limit > 0;
    }

    /**
     * Built the same way whatever the limit.
     */
    public ElementMapper newElementMapper(GroupService groupService) {
        return new ElementMapper(groupService, new UserMapper());
    }

    public IDefaultRosterListener newDefaultRosterListener(IDynamicDomainRoster dynamicDomainRoster, RosterNotify rosterNotify, GroupService groupService) {
        if (isEnabled()) {
            // Reads both rosters from the given dynamic roster; a disabled one returns null for
            // them, so it must come from a factory that is also enabled.
            return new DefaultRosterListener(dynamicDomainRoster.getDefaultRoster(), dynamicDomainRoster.getPersonalRoster(), rosterNotify, groupService);
        } else {
            // Every method is empty, so adds, removes, updates, checks and repairs are ignored.
            return new IDefaultRosterListener() {
                public void add(User userToAdd) {
                }

                public void remove(User userToRemove) {
                }

                public void update(User user, EnumSet<XmppUsers.Changes> changes) {
                }

                public void check(User user, Map<BareJID, RosterElement> roster) {
                }

                public void repair(User user, Map<BareJID, RosterElement> roster) {
                }

                public void bye() {
                }
            };
        }
    }

    public IDynamicDomainRoster newDynamicDomainRoster(XmppUsersStorePool storePool, ElementMapper elementMapper) {
        if (isEnabled()) {
            // The same ElementMapper is given to the DefaultRoster and to the dynamic roster, and
            // the limit caps the DefaultRoster.
            return new DynamicDomainRoster(new DefaultRoster(storePool, elementMapper, limit), new PersonalRoster(storePool), new SessionUtil(), elementMapper);
        } else {
            // Reports an empty roster: no buddies or items, subscription none, and manages false
            // for every buddy; getPersonalRoster and getDefaultRoster return null.
            return new IDynamicDomainRoster() {
                public PersonalRoster getPersonalRoster() {
                    return null;
                }

                public DefaultRoster getDefaultRoster() {
                    return null;
                }

                public void setItemExtraData(Element item) {
                }

                public Element getItemExtraData(Element item) {
                    return null;
                }

                public void init(Map<String, Object> props) {
                }

                public void init(String par) {
                }

                public JID[] getBuddies(XMPPResourceConnection session) throws NotAuthorizedException {
                    return new JID[]{};
                }

                public Element getBuddyItem(XMPPResourceConnection session, JID buddy) throws NotAuthorizedException {
                    return null;
                }

                public List<Element> getRosterItems(XMPPResourceConnection session) throws NotAuthorizedException {
                    return Collections.EMPTY_LIST;
                }

                public RosterAbstract.SubscriptionType getBuddySubscription(XMPPResourceConnection session, JID buddy) throws NotAuthorizedException, TigaseDBException {
                    return RosterAbstract.SubscriptionType.none;
                }

                public boolean manages(XMPPResourceConnection session, JID buddy) throws NotAuthorizedException, TigaseDBException {
                    return false;
                }
            };
        }
    }

    public IPersonalRosterListener newPersonalRosterListener(IDynamicDomainRoster dynamicDomainRoster, GroupService groupService) {
        if (isEnabled()) {
            // Needs the rosters of an enabled dynamic roster, as newDefaultRosterListener does.
            return new PersonalRosterListener(dynamicDomainRoster.getPersonalRoster(), dynamicDomainRoster.getDefaultRoster(), groupService);
        } else {
            // All methods are empty, so user roster edits are not recorded.
            return new IPersonalRosterListener() {
                public void removeBuddy(XMPPResourceConnection session, JID buddy) throws NotAuthorizedException, TigaseDBException {
                }

                public void addBuddy(XMPPResourceConnection session, JID buddy, String name, String[] gr) throws NotAuthorizedException, TigaseDBException {
                }

                public void setBuddySubscription(XMPPResourceConnection session, RosterAbstract.SubscriptionType subscriptionType, JID buddy) throws NotAuthorizedException, TigaseDBException {
                }

                public void added(XMPPResourceConnection session, JID buddy) throws NotAuthorizedException, TigaseDBException {
                }

                public void removed(XMPPResourceConnection session, JID buddy) throws NotAuthorizedException, TigaseDBException {
                }
            };
        }
    }
}
