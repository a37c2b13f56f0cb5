/*
 * Maps stored users to User beans keyed by lowercased localpart; the domain is kept unchanged and
 * the final constructor flag is always false.
 */
package com.dorrinia.im.tigase.user;

import com.dorrinia.im.bean.User;

import tigase.xmpp.BareJID;

public class UserMapper implements XmppUsersStore.Mapper<String, User> {

	public String key(BareJID user) {
		return user.getLocalpart().toLowerCase();
	}

	public User value(BareJID user, String fullName, boolean status, boolean visible) {
		return new User(
			user.getLocalpart().toLowerCase(), 
			user.getDomain(), 
			fullName, 
			status, 
			visible, 
			false
		);
	}
}
