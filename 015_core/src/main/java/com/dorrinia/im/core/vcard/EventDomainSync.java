/*
 * Keeps the per-domain vcard store in step with domain events from the service bus. An added
 * domain gets a new cache that is filled at once, a removed domain's cache is dropped with its
 * vcards, and a found domain is synchronised again. Any failure is logged, not passed back to the
 * bus.
 */
package com.dorrinia.im.core.vcard;

import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.domain.DomainEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * EventListener on domain events
 * Sync vcard store with domains
 */
public class EventDomainSync implements ServiceBus.EventListener<DomainEvent> {

    private static final Logger LOG = Logger.getLogger(EventDomainSync.class.getName());

    private final VCardStore vcardStore;

    public EventDomainSync(VCardStore vcardStore) {
        this.vcardStore = vcardStore;
    }

    @Override
    public void event(DomainEvent event) {
        try {
            switch (event.type()) {
                case ADDED:
                    vcardStore.add(event.domain().getName());
                    // Refresh has to follow add, because the store skips refreshing domains that
                    // have no cache yet.
                    vcardStore.refresh(event.domain().getName());
                    break;
                case REMOVED:
                    vcardStore.remove(event.domain().getName());
                    break;
                case FOUND:
                    vcardStore.refresh(event.domain().getName());
                    break;
                default:
                    LOG.log(Level.WARNING, "Received unknown domain event {0}", event.type());
                    break;
            }
        } catch (Exception e) {
            LOG.log(Level.WARNING, "Domain event processing failed, cannot process vcards", e);
        }
    }
}
