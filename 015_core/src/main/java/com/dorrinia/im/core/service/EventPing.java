/*
 * Answers remote ping requests for a foreign server asynchronously. A get command of type ping
 * becomes a ping request on the service bus and is parked in a map under the ping id. The command
 * is answered later through remote control, either when a response arrives on the bus or when a
 * 20-second timeout fires, whichever removes the map entry first.
 */
package com.dorrinia.im.core.service;

import com.dorrinia.im.core.ThreadPool;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.domain.Domains;
import com.dorrinia.im.core.remote.CommandEvent;
import com.dorrinia.im.core.remote.RemoteControl;
import com.dorrinia.im.xmpp.api.event.PingEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EventPing implements ServiceBus.EventListener<CommandEvent> {

    /**
     * Shared with EventStatus, which handles the federation type of the same message. Commands of
     * any other type return here without being failed.
     */
    private static final String MESSAGE = "get";

    private static final String TYPE = "type";

    private static final String TYPE_PING = "ping";

    private enum Content {

        domain("domain"),
        server("server"),;

        final String id;

        Content(String id) {
            this.id = id;
        }

    };

    private static final Logger LOG = Logger.getLogger(EventPing.class.getName());
    private static final long TIMEOUT = 20;
    private static final TimeUnit TIMEOUT_UNIT = TimeUnit.SECONDS;

    /**
     * Static, so ping ids stay unique across all instances in the process.
     */
    private static final AtomicLong ID = new AtomicLong();

    private final ServiceBus bus;
    private final ThreadPool pool;
    private final RemoteControl remoteControl;
    private final Domains domains;
    /**
     * Synchronised because the bus listener and the timeout task submitted to the pool may remove
     * entries from different threads.
     */
    private final Map<String, CommandEvent> pending;

    public EventPing(Domains domains, ServiceBus bus, ThreadPool pool, RemoteControl remoteControl) {
        this.bus = bus;
        // Subscribes in the constructor so that responses are heard for every request this
        // instance sends.
        this.bus.subscribe(PingEvent.class, new PingResponse());
        this.domains = domains;
        this.pool = pool;
        this.remoteControl = remoteControl;
        pending = Collections.synchronizedMap(new HashMap<String, CommandEvent>());
    }

    @Override
    public void event(CommandEvent event) {
        if (!event.interested(MESSAGE)) {
            return;
        }
        try {
            String type = event.get(TYPE);
            if (TYPE_PING.equals(type)) {
                String domain = event.get(Content.domain.id);
                String server = event.get(Content.server.id);
                // Servers managed locally are refused at once instead of being pinged.
                if (domains.isLocalDomain(server)) {
                    LOG.log(Level.INFO, "Ping request to locally managed domain {0} ignored", server);
                    event.fail("Locally managed domain");
                } else {
                    request(domain, server, event);
                    // The reply comes later, from response or responseTimeout, which both call
                    // remoteControl.answer.
                    event.async();
                }
            }
        } catch (Exception ex) {
            LOG.log(Level.INFO, "Processing ping request failed.", ex);
            event.fail(ex.getMessage());
        }

    }

    private void request(String domain, String server, CommandEvent request) {
        PingEvent pingEvent = new PingEvent(PingEvent.Type.REQUEST, PingEvent.getPingId(ID.getAndIncrement()), domain, server);
        LOG.log(Level.INFO, "Ping request from {0} to {1} with id {2} has been sent", new Object[]{pingEvent.getSender(), pingEvent.getRecipient(), pingEvent.getId()});
        pool.submit(new PingTimeout(pingEvent.getId()), TIMEOUT, TIMEOUT_UNIT);
        bus.publish(pingEvent);
        pending.put(pingEvent.getId(), request);
    }

    private void responseTimeout(String eventID) {
        // Removing the entry settles the race with response. Whichever of the two removes it
        // answers the command, and the other finds null and does nothing.
        CommandEvent removed = pending.remove(eventID);
        if (removed != null) {
            LOG.log(Level.INFO, "Ping request with id {0} failed, request timeout", eventID);
            removed.fail("Ping request timeout");
            remoteControl.answer(removed);
        }
    }

    private void response(PingEvent response) {
        CommandEvent removed = pending.remove(response.getId());
        if (removed != null) {
            if (response.getType() == PingEvent.Type.RESPONSE_FAILED) {
                LOG.log(Level.INFO, "Ping request from {0} to {1} failed", new Object[]{response.getRecipient(), response.getSender()});
                removed.fail("Ping request failed");
            } else {
                LOG.log(Level.INFO, "Ping request from {0} to {1} successful", new Object[]{response.getRecipient(), response.getSender()});
            }
            remoteControl.answer(removed);
        }
    }

    private class PingTimeout implements Runnable {

        private final String id;

        public PingTimeout(String id) {
            this.id = id;
        }

        @Override
        public void run() {
            EventPing.this.responseTimeout(id);
        }

    }

    private class PingResponse implements ServiceBus.EventListener<PingEvent> {

        @Override
        public void event(PingEvent event) {
            // Request events are skipped, including the ones this class publishes itself on the
            // same bus.
            if (event.getType() != PingEvent.Type.REQUEST) {
                EventPing.this.response(event);
            }
        }

    }

}
