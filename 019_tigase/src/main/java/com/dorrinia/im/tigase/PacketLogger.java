/*
 * Logs selected packets together with a running count of how often each stanza id has been seen.
 * log filters by packet type, builds a short flag string, gets the count from count, and writes
 * two lines: one with the packet-level addresses and one with the stanza-level addresses. The
 * counter map is static state shared across calls and guarded by synchronizing on it.
 */
package com.dorrinia.im.tigase;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.server.Packet;
import tigase.server.Permissions;

public class PacketLogger {

	private static final Logger LOG = Logger.getLogger(PacketLogger.class.getName());

	public static final Map<String, Integer> counter = new HashMap<String, Integer>();

	/**
	 * Returns true only when something was logged, so a packet with a null type is never logged.
	 */
	public static boolean log(String component, Packet packet) {
		boolean result = false;
		if (packet.getType() != null) {
			String flag = packet.getPermissions() == Permissions.REMOTE ? "R" : "";
			switch (packet.getType()) {
				// A chat needs a body to be logged, and a delayed one gains D, so a remote delayed
				// chat logs as RD; the case then falls through to groupchat's break.
				case chat:
					if (packet.getElement().getCData("message/body/") == null) {
						return result;
					}
					if (packet.getElement().findChild("message/delay") != null) {
						flag = flag + "D";
					}
				case groupchat:
					break;
				case set:
					if (packet.getElement().findChild("iq/si/file") == null) {
						return result;
					}
					break;
				default:
					return result;
			}
			long count = count(packet.getStanzaId()).intValue();
			LOG.log(Level.SEVERE, "[{0}] - {4} {1} ('{2}' -> '{3}')", new Object [] {count, component, packet.getPacketFrom(), packet.getPacketTo(), flag});
			LOG.log(Level.SEVERE, "[{0}] - {4} {1} ('{2}' -> '{3}')", new Object [] {count, component, packet.getStanzaFrom(), packet.getStanzaTo(), flag});
			result = true;
		}
		return result;
	}

	/**
	 * A first sighting of an id returns 1 and the next returns 2; every null id is counted under
	 * the same key "null".
	 */
	private static Integer count(String stanzaId) {
		synchronized (counter) {
			if (stanzaId == null) {
				stanzaId = "null";
			}
			Integer result = counter.get(stanzaId);
			if (result != null) {
				result = result + 1;
			} else {
				result = 1;
			}
			counter.put(stanzaId, result);
			return result;
		}		
	}

}
