/*
 * Describes an expected reply as a named set of packet predicates, built with init and chained add
 * calls. check marks the response as hit when a packet passes all predicates, and isHit reports
 * that for IMtoXmppChannel.waitForResponse.
 */
package com.dorrinia.im.tigase.bridge.communicator;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.server.Packet;

public class PacketResponse {
    private final List<Predicate<Packet>> items = new ArrayList<>();

    private static final Logger LOGGER = Logger.getLogger(PacketResponse.class.getName());

    private PacketResponse(String name) {
        this.name = name;
    }

    public static PacketResponse init(String name) {
        final PacketResponse res = new PacketResponse(name);
        return res;
    }

    public boolean check(Packet json) {
        // Hit when no predicate fails, so all must pass. A response with no predicates matches any
        // packet. Once set, hit stays true even if later packets do not match.
        if (!items.stream().anyMatch((i) -> (!i.test(json)))) {
            LOGGER.log(Level.FINER, "IM Bridge: Recieved packet: {0}", toString());
            hit = true;
            return true;
        }
        else
            return false;
    }

    public PacketResponse add(Predicate<Packet> p) {
        items.add(p);
        return this;
    }

    public boolean isHit() {
        return hit;
    }

    @Override
    public String toString() {
        return name;
    }

    private boolean hit = false;
    private final String name;
}
