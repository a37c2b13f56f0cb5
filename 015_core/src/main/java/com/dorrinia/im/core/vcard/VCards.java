/*
 * Exposes vcard lookups for the service. The constructor builds a store from the XMPP vcard
 * factory and the external service, then subscribes a domain-event listener to the bus so domain
 * caches appear and vanish with their domains.
 */
package com.dorrinia.im.core.vcard;

import com.dorrinia.im.bean.VCard;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.api.service.VCardService;
import com.dorrinia.im.core.domain.DomainEvent;
import com.dorrinia.im.external.ExtService;
import com.dorrinia.im.xmpp.api.XmppService;

import java.util.logging.Logger;

public class VCards implements VCardService {

    private static final Logger LOG = Logger.getLogger(VCards.class.getName());
    private final VCardStore provider;

    public VCards(XmppService xmppService, ExtService extService, ServiceBus bus) {
        provider = new VCardStore(xmppService.vcardFactory(), extService);
        bus.subscribe(DomainEvent.class, new EventDomainSync(provider));
    }

    public VCard get(String login, String domain) {
        // Lower-casing the login matches the lower-cased user names the cache stores.
        return provider.get(login.toLowerCase(), domain.toLowerCase());
    }

    public boolean enabled() {
        return true;
    }
}
