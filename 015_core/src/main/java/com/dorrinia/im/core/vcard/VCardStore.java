package com.dorrinia.im.core.vcard;

import com.dorrinia.im.bean.VCard;
import com.dorrinia.im.external.ExtService;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides vcard for the given user
 */
public class VCardStore {

    private static final Logger LOG = Logger.getLogger(VCardStore.class.getName());
    /**
     * One cache per domain name, keyed exactly as given, with no case folding here.
     */
    private final ConcurrentHashMap<String, VCardCache> cache;
    private final VCard.VCardFactory factory;
    private final ExtService extService;
    private boolean enabled;

    public VCardStore(VCard.VCardFactory factory, ExtService extService) {
        this.factory = factory;
        this.extService = extService;
        this.cache = new ConcurrentHashMap<String, VCardCache>();
    }

    /**
     * Return vcard for the given user
     *
     * @param login user name without domain
     * @param domain user domain
     * @return VCard for the user
     */
    public VCard get(String login, String domain) {
        VCardCache domainCache = get(domain);
        VCard result = null;
        if (domainCache != null) {
            result = domainCache.get(login);
        } else {
            LOG.log(Level.INFO, "Getting vcard for user {0}@{1} failed, vcard cache for domain {1} does not exist", new Object[]{login, domain});
        }

        return result;
    }

    /**
     * Add domain cache for the given domain
     *
     * @param domain domain of vcards
     */
    public void add(String domain) {
        // An existing cache and its vcards are kept. The new instance is built either way and is
        // dropped if one already exists.
        cache.putIfAbsent(domain, new VCardCache(domain));
    }

    /**
     * Remove domain cache for the given domain with all stored vcards
     *
     * @param domain domain of vcards
     */
    public void remove(String domain) {
        // A refresh already running on the removed cache still finishes on that detached instance.
        cache.remove(domain);
    }

    /**
     * Get domain vcard cache for the given domain
     *
     * @param domain domain of vcards
     * @return domain cache with vcards for the domain
     */
    public VCardCache get(String domain) {
        return cache.get(domain);
    }

    /**
     * Refresh vcards from ext service
     *
     * @param domain domain of vcards
     */
    public void refresh(String domain) {
        VCardCache domainCache = get(domain);
        // Unknown domains are skipped silently.
        if (domainCache != null) {
            domainCache.refresh(extService, factory);
        }
    }

    /**
     * Refresh vcards from ext service
     */
    public void refresh() {
        Set<String> domainsSet;

        synchronized (cache) {
            // The loop works on a copy, so domains added or removed meanwhile do not disturb it. A
            // domain removed before its turn finds no cache and is skipped.
            domainsSet = new HashSet<String>(cache.keySet());
        }

        for (String domain : domainsSet) {
            refresh(domain);
        }
    }
}
