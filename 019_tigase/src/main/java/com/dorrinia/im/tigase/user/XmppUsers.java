/*
 * Keeps the user store and the default rosters in step. add, remove and update apply each change
 * to the rosters through the listener first, then to the store, and return the store's result.
 * check and repair read the stored roster, let the listener adjust the list in place, and save it
 * only if its entry count changed.
 */
package com.dorrinia.im.tigase.user;

import com.dorrinia.im.bean.User;
import com.dorrinia.im.tigase.Conversion;
import com.dorrinia.im.tigase.roster.IDefaultRosterListener;

import java.util.EnumSet;
import java.util.Map;

public class XmppUsers implements com.dorrinia.im.xmpp.api.XmppUsers {
	
	private final XmppUsersStore xmppUsersDB;
	private final IDefaultRosterListener xmppUsersRosters;

	public XmppUsers(XmppUsersStore users, IDefaultRosterListener rosters) {
	  this.xmppUsersDB = users;
	  this.xmppUsersRosters = rosters;
  }

	public boolean check(User user) {
		// A null user or an unknown login returns false without reading any roster.
		boolean result = user != null && xmppUsersDB.exist(user.getLogin());
		if (result) {
			XmppUsersStore.Roster roster = xmppUsersDB.readRoster(user);
			int size = roster.getRoster().size();
			xmppUsersRosters.check(user, roster.getRoster());
			if (size != roster.getRoster().size())
				xmppUsersDB.saveRoster(roster);
		}
		
		return result;
	}

	public Map<String, User> all() {
		return xmppUsersDB.all();
	}

	public boolean add(User user) {		
		xmppUsersRosters.add(user);
		return xmppUsersDB.add(user);
	}

	public boolean remove(User user) {		
		xmppUsersRosters.remove(user);
		return xmppUsersDB.remove(user);
	}

	public boolean update(User user, EnumSet<com.dorrinia.im.xmpp.api.XmppUsers.Changes> updatedValues) {
		xmppUsersRosters.update(user, updatedValues);
		return xmppUsersDB.update(user, updatedValues);
  }

	public void repair(User user) {		
		// The user is disconnected before the roster is read and repaired.
		xmppUsersDB.disconnect(Conversion.toBareJID(user));
		
		XmppUsersStore.Roster roster = xmppUsersDB.readRoster(user);
		int size = roster.getRoster().size();
		xmppUsersRosters.repair(user, roster.getRoster());
		if (size != roster.getRoster().size()) 
			xmppUsersDB.saveRoster(roster);
	}

	public void bye() {
		// The store is shut down before the roster listener.
		xmppUsersDB.bye();
		xmppUsersRosters.bye();
	}

}
