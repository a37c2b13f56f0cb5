/*
 * Callbacks for default roster events: users added, removed or updated with a change set, roster
 * check and repair against a per-JID element map, and bye.
 */
package com.dorrinia.im.tigase.roster;

import com.dorrinia.im.bean.User;
import com.dorrinia.im.xmpp.api.XmppUsers;

import java.util.EnumSet;
import java.util.Map;

import tigase.xmpp.BareJID;
import tigase.xmpp.impl.roster.RosterElement;

public interface IDefaultRosterListener
{
    void add( User user );

    void remove( User user );

    void update( User user, EnumSet<XmppUsers.Changes> changes );

    void check( User user, Map<BareJID, RosterElement> roster );

    void repair( User user, Map<BareJID, RosterElement> roster );
    
    void bye();
}
