/*
 * Turns presence strings into constants and maps them both ways onto IM statuses, losing detail
 * along the way.
 */
package com.dorrinia.im.tigase.bridge.xmpp;

import com.dorrinia.im.external.IMPresence;

/**
 * XMPP presence values ("available", "offline" and the show values) and their IM counterparts.
 */
public enum XmppPresence {
	available, chat, away, xa, dnd, offline;

	/**
	 * Returns null for an unknown value.
	 */
	public static XmppPresence get(String value) {
		for (XmppPresence presence : values()) {
			// Exact, case-sensitive match on the constant name; a null value matches nothing.
			if (presence.name().equals(value)) {
				return presence;
			}
		}
		return null;
	}

	public static IMPresence.Status getIMPresence(XmppPresence presence) {
		switch (presence) {
			case available:
			case chat:
				return IMPresence.Status.available;
			case away:
			case xa:
				return IMPresence.Status.away;
			case dnd:
				return IMPresence.Status.dnd;
			default:
				return IMPresence.Status.offline;
		}
	}

	/**
	 * Not the inverse of getIMPresence: chat comes back as available and xa as away, so those two
	 * never return from this side.
	 */
	public static XmppPresence getXmppPresence(IMPresence.Status status) {
		switch (status) {
			case available:
				return available;
			case away:
				return away;
			case dnd:
				return dnd;
			default:
				return offline;
		}
	}
}
