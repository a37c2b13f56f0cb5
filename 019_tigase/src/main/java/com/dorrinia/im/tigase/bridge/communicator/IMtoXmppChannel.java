/*
 * Connects outgoing packets with the replies they expect. A caller takes an ID, registers a
 * PacketResponse under it, sends, and then blocks in waitForResponse. Meanwhile onReceivedPacket,
 * called for each incoming packet, tests every registered response and wakes all waiters on the
 * channel's monitor. Registering before sending matters, because a reply that arrives before
 * addResponse is checked against nothing and is lost.
 */
package com.dorrinia.im.tigase.bridge.communicator;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.server.Packet;
import tigase.xmpp.JID;

/**
 * Basic class for writting and comunication.
 * Allow to have waiting "queue" and inicialized ID;
 */
public class IMtoXmppChannel {
    private static final Logger LOGGER = Logger.getLogger(IMtoXmppChannel.class.getName());

    /**
     * Wraps the int key under which a PacketResponse is stored in expectedResponses.
     */
    public static class ID {
        public final int id;

        protected ID(int id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return Integer.toString(id);
        }
    }

    /**
     * Synchronized so concurrent callers never get the same value; IDs run 0, 1, 2 and so on per
     * channel.
     */
    public synchronized ID newID(){
        return new ID(id++);
    }

    public IMtoXmppChannel(ICommunicatorComponent comm) {
        this.comm = comm;
    }

    public IMtoXmppChannel sendMessage(Packet p) {
        comm.sendPacket(p);
        return this;
    }

    /**
     * Blocks for at least millis on the channel's monitor. The monitor is released while waiting,
     * so incoming packets can still be handled. Interrupts and notifyAll wake-ups are ignored and
     * the wait resumes with the time left. Math.max keeps the argument at 1 or more, because
     * wait(0) would block without limit.
     */
    public synchronized IMtoXmppChannel sleep(int millis) {
        long spent = 0;
        do {
            try {
                long start = System.currentTimeMillis();
                wait(Math.max(1, millis - spent));
                spent += System.currentTimeMillis() - start;
            } catch (InterruptedException ex) {}
        } while (spent < millis);
        return this;
    }

    public synchronized IMtoXmppChannel addResponse(ID id, PacketResponse response) {
        expectedResponses.put(id.id, response);
        return this;
    }

    /**
     * The ID must have been registered with addResponse first. The loop waits again after each
     * notifyAll until the response is hit or timeout has passed. For example, with timeout 500 and
     * a wake-up after 120 ms, the next wait is 380. The entry is removed in finally, so each
     * registration can be waited on only once.
     */
    public synchronized boolean waitForResponse(ID id, int timeout) throws InterruptedException {
        final PacketResponse response = expectedResponses.get(id.id);
        LOGGER.log(Level.FINER, "IM Bridge: Waiting for response {0}", response);
        long spent = 0;
        try {
            while (!response.isHit() && spent < timeout) {
                long start = System.currentTimeMillis();
                wait(Math.max(1, timeout - spent));
                spent += System.currentTimeMillis() - start;
            }
        } finally {
            expectedResponses.remove(id.id);
        }
        if (!response.isHit()) {
            LOGGER.log(Level.WARNING, "IM Bridge: Didn't get expected response in time.");
        }
        return response.isHit();
    }

    /**
     * Every registered response is tested, so one packet can satisfy several of them. notifyAll
     * runs even when nothing matched, waking both sleepers and waiters, which then recheck their
     * own conditions.
     */
    public synchronized boolean onReceivedPacket(Packet p) {
        boolean processed = false;
        for (PacketResponse tmp : expectedResponses.values()) {
            if (tmp.check(p))
                processed = true;
        }
        notifyAll();
        return processed;
    }

    public JID getComponentId() {
        return comm.getComponentId();
    }

    private final Map<Integer, PacketResponse> expectedResponses = new HashMap<>();
    private final ICommunicatorComponent comm;
    /**
     * Next ID value; it is written only inside the synchronized newID.
     */
    private volatile int id = 0;
}
