/*
 * Builds resource ids and stanza ids with fixed prefixes and checks strings against exactly that
 * shape, so the bridge can tell an id it made from a client's.
 */
package com.dorrinia.im.tigase.bridge.xmpp;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

/**
 * Resource and stanza ids of the bridge's own packets; their format tells the bridge's packets from
 * the clients' ones.
 */
public final class XmppIdGenerator {

	private static final String RESOURCE_PREFIX = "im-bridge-";
	private static final String PACKET_PREFIX = "im-bridge-packet-";
	private static final Pattern RESOURCE = Pattern.compile(RESOURCE_PREFIX + "[0-9a-f]{32}");
	private static final Pattern PACKET = Pattern.compile(PACKET_PREFIX + "[0-9]+");
	private static final AtomicLong COUNTER = new AtomicLong();

	public static String generateResourceID() {
		// A UUID string without its four dashes is 32 lowercase hex digits, the form the RESOURCE
		// pattern requires.
		return RESOURCE_PREFIX + UUID.randomUUID().toString().replace("-", "");
	}

	public static String generatePacketID() {
		// The counter starts at zero, so the first id is im-bridge-packet-1; ids stay distinct
		// within one process.
		return PACKET_PREFIX + COUNTER.incrementAndGet();
	}

	public static boolean isResourceIdInRightFormat(String resource) {
		return resource != null && RESOURCE.matcher(resource).matches();
	}

	public static boolean isPacketIdInRightFormat(String id) {
		return id != null && PACKET.matcher(id).matches();
	}

	private XmppIdGenerator() {
	}
}
