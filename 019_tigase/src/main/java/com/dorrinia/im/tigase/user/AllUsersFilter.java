/*
 * A store filter that accepts every user, whatever the status and visibility flags.
 */
package com.dorrinia.im.tigase.user;

public class AllUsersFilter implements XmppUsersStore.Filter {

	public boolean pass(boolean status, boolean visible) {
		return true;
	}
}
