/*
 * Maps a server packet to the core PacketType: error packets resolve to ERROR, typed presence and
 * bare presence elements to PRESENCE, message types to MESSAGE only when they carry a body, and
 * everything else to DEFAULT.
 */
package com.dorrinia.im.tigase;

import com.dorrinia.im.core.api.service.PacketType;

import tigase.server.Packet;

public final class PacketResolver {

	public static final String PRESENCE = "presence";

	public static PacketType resolve(Packet source) {
		PacketType result;
		if (source.getType() == null) { // if <presence/> then getType() is null
			result = PRESENCE.equals(source.getElemName()) ? PacketType.PRESENCE : PacketType.DEFAULT;
		} else {
			switch (source.getType()) {
				case error:
					result = PacketType.ERROR;
					break;
				case available:
				case unavailable:
				case probe:
				case subscribe:
				case subscribed:
				case unsubscribe:
				case unsubscribed:
					result = PacketType.PRESENCE;
					break;
				case chat:
				case groupchat:
				case headline:
				case normal:
					// A headline with no body children resolves to DEFAULT, not MESSAGE.
					result = source.getElemChildren("message/body/") != null ? PacketType.MESSAGE : PacketType.DEFAULT;
					break;
				default:
					result = PacketType.DEFAULT;
			}
		}
		return result;
	}

}
