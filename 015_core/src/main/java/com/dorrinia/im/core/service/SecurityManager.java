/*
 * Narrows the TLS protocols and cipher suites a caller offers to the ones this class accepts, and
 * caches the result. filterCiphers keeps only names on a fixed allow-list of AES CBC and GCM
 * suites and remembers its result per protocol name. filterProtocols drops names on a deny-list
 * and remembers one result for all later calls. Both use double-checked locking, so the filtering
 * and the FINE logging run once per cache entry.
 */
package com.dorrinia.im.core.service;

import com.google.common.collect.Sets;
import com.dorrinia.im.core.api.service.SecurityService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SecurityManager implements SecurityService {

    private final static Logger LOG = Logger.getLogger(SecurityManager.class.getName());
    /**
     * Set containing supported cipher suites.
     */
    private final static Set<String> SAFE_CIPHERS_SET = Collections.unmodifiableSet(Sets.newHashSet(
            "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384",
            "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384",
            "TLS_RSA_WITH_AES_256_CBC_SHA256",
            "TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA384",
            "TLS_ECDH_RSA_WITH_AES_256_CBC_SHA384",
            "TLS_DHE_RSA_WITH_AES_256_CBC_SHA256",
            "TLS_DHE_DSS_WITH_AES_256_CBC_SHA256",
            "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA",
            "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA",
            "TLS_RSA_WITH_AES_256_CBC_SHA",
            "TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA",
            "TLS_ECDH_RSA_WITH_AES_256_CBC_SHA",
            "TLS_DHE_RSA_WITH_AES_256_CBC_SHA",
            "TLS_DHE_DSS_WITH_AES_256_CBC_SHA",
            "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256",
            "TLS_RSA_WITH_AES_128_CBC_SHA256",
            "TLS_ECDH_ECDSA_WITH_AES_128_CBC_SHA256",
            "TLS_ECDH_RSA_WITH_AES_128_CBC_SHA256",
            "TLS_DHE_RSA_WITH_AES_128_CBC_SHA256",
            "TLS_DHE_DSS_WITH_AES_128_CBC_SHA256",
            "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA",
            "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA",
            "TLS_RSA_WITH_AES_128_CBC_SHA",
            "TLS_ECDH_ECDSA_WITH_AES_128_CBC_SHA",
            "TLS_ECDH_RSA_WITH_AES_128_CBC_SHA",
            "TLS_DHE_RSA_WITH_AES_128_CBC_SHA",
            "TLS_DHE_DSS_WITH_AES_128_CBC_SHA",
            "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384",
            "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384",
            "TLS_RSA_WITH_AES_256_GCM_SHA384",
            "TLS_ECDH_ECDSA_WITH_AES_256_GCM_SHA384",
            "TLS_ECDH_RSA_WITH_AES_256_GCM_SHA384",
            "TLS_DHE_RSA_WITH_AES_256_GCM_SHA384",
            "TLS_DHE_DSS_WITH_AES_256_GCM_SHA384",
            "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDH_ECDSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDH_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_DHE_DSS_WITH_AES_128_GCM_SHA256"
            ));
    /**
     * Deny-list for protocols; filterProtocols keeps any protocol name not in this set.
     */
    private static final Set<String> UNSAFE_PROTOCOL_SET = Collections.unmodifiableSet(Sets.newHashSet(
            "SSLv3"));
    /**
     * Maps a protocol name to its filtered cipher array. The same array instance is returned to
     * every later caller for that protocol.
     */
    private final Map<String, String[]> supportedCiphersPerProtocol = new ConcurrentHashMap<>(4);
    /**
     * volatile so that a thread reading it outside the lock sees a fully built array once it is
     * set.
     */
    private volatile String[] supportedProtocols;
    private final Object supportedProtocolsLock = new Object();

    public String[] filterCiphers(final String protocol, final String[] defaultEnabledCiphers) {
        // A later call with the same protocol gets the cached array even if it passes a different
        // defaultEnabledCiphers; the first call's input decides the content.
        String[] enabled = supportedCiphersPerProtocol.get(protocol);
        if (enabled == null) {
            synchronized (supportedCiphersPerProtocol) {
                // Re-read under the lock because another thread may have filled the entry between
                // the first get and taking the monitor. This keeps filtering and logging to one
                // run per protocol.
                enabled = supportedCiphersPerProtocol.get(protocol);
                if (enabled == null) {
                    enabled = safeCiphers(defaultEnabledCiphers);
                    supportedCiphersPerProtocol.put(protocol, enabled);

                    // The disabled list is computed only when FINE is loggable, because these
                    // messages are its only use.
                    if (LOG.isLoggable(Level.FINE)) {
                        final String[] disabled = unsafeCiphers(defaultEnabledCiphers);
                        LOG.log(Level.FINE, "Enabling only strong ciphers (>= 128-bit key, !RC4, !EXPORT, !IDEA, ...) for {0} protocol successful.", protocol);
                        LOG.log(Level.FINE, "{0} enabled ciphers({1}): {2}", new Object[]{protocol, enabled.length, Arrays.toString(enabled)});
                        LOG.log(Level.FINE, "{0} disabled ciphers({1}): {2}", new Object[]{protocol, disabled.length, Arrays.toString(disabled)});
                    }
                }
            }
        }

        return enabled;
    }

    private String[] safeCiphers(final String[] defaultEnabledCiphers) {
        // Copying into a HashSet drops duplicates and loses the caller's order, so the returned
        // order follows hashing rather than preference. A null array throws NullPointerException
        // here.
        final Set<String> safe = new HashSet<>(Arrays.asList(defaultEnabledCiphers));
        safe.retainAll(SAFE_CIPHERS_SET);

        return safe.toArray(new String[safe.size()]);
    }

    /**
     * This is computationally overkill and called just to print out disabled
     * ciphers
     *
     * @param defaultEnabledCiphers
     * @return
     */
    private String[] unsafeCiphers(final String[] defaultEnabledCiphers) {
        final Set<String> unsafe = new HashSet<>(Arrays.asList(defaultEnabledCiphers));
        // The complement of safeCiphers over the same input: every offered name that is not on the
        // allow-list.
        unsafe.removeAll(SAFE_CIPHERS_SET);

        return unsafe.toArray(new String[unsafe.size()]);
    }

    public String[] filterProtocols(final String[] defaultEnabledProtocols) {
        // A null input skips filtering and returns whatever is cached. That is null if no earlier
        // call passed a non-null array.
        if ((supportedProtocols == null) && (defaultEnabledProtocols != null)) {
            synchronized (supportedProtocolsLock) {
                if (supportedProtocols == null) {
                    final ArrayList<String> safeProtocols = new ArrayList<>();
                    final ArrayList<String> unsafeProtocols = new ArrayList<>();
                    for (final String protocol : defaultEnabledProtocols) {
                        // For {TLSv1.2, SSLv3, TLSv1} the kept list is {TLSv1.2, TLSv1}, in input
                        // order, and SSLv3 goes to the disabled list used for logging.
                        if (UNSAFE_PROTOCOL_SET.contains(protocol)) {
                            unsafeProtocols.add(protocol);
                            continue;
                        }
                        safeProtocols.add(protocol);
                    }
                    // Assigned only after the array is complete. Because the field is volatile,
                    // readers that skip the lock see the whole array.
                    supportedProtocols = safeProtocols.toArray(new String[safeProtocols.size()]);
                    if (LOG.isLoggable(Level.FINE)) {
                        LOG.log(Level.FINE, "Enabling only safe SSL protocols successful.");
                        LOG.log(Level.FINE, "Enabled protocols({0}): {1}", new Object[]{safeProtocols.size(), safeProtocols});
                        LOG.log(Level.FINE, "Disabled protocols({0}): {1}", new Object[]{unsafeProtocols.size(), unsafeProtocols});
                    }
                }
            }
        }
        // The cached array itself is returned, shared by every caller.
        return supportedProtocols;
    }
}
