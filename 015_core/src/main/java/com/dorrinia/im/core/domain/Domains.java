package com.dorrinia.im.core.domain;

import com.dorrinia.im.bean.Domain;
import com.dorrinia.im.core.ThreadPool;
import com.dorrinia.im.core.api.GlobalKey;
import com.dorrinia.im.core.api.event.ShutdownEvent;
import com.dorrinia.im.core.api.service.ConfigurationService;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.remote.CommandEvent;
import com.dorrinia.im.external.ExtService;
import com.dorrinia.im.xmpp.api.XmppDomains;

import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This service manages list of important domains.
 * This class name is plural since singular Domain is already used as a user's domain
 */
public class Domains {

  private static final Logger LOG = Logger.getLogger(Domains.class.getName());

  /**
   * Delay of the first synchronization in seconds.
   */
  public static final int INITIAL_DELAY = 5;

  private final DomainControl domainControl;
  
  public Domains(ConfigurationService configuration, ServiceBus bus,
          ThreadPool threads, ExtService extService, XmppDomains xmppDomains) {
    // The service domain uses the configured remote domain name as both its id and its name.
    this.domainControl = new DomainControl(
            xmppDomains,
            new Domain(configuration.get(GlobalKey.SERVICE_REMOTE_DOMAIN), configuration.get(GlobalKey.SERVICE_REMOTE_DOMAIN)),
            bus);

    LOG.log(Level.FINE, "Domain synchronization subscribed for change events");
    
    // Event sync and full sync share one DomainControl and lock on it, so their changes never
    // interleave.
    bus.subscribe(CommandEvent.class, new DomainEventSync(this.domainControl));
    // The first full sync runs after INITIAL_DELAY seconds, then once per REFRESH_PERIOD_KEY
    // seconds. Whatever submit returns is subscribed to ShutdownEvent.
    bus.subscribe(ShutdownEvent.class, threads.submit(new DomainFullSync(xmppDomains, extService, this.domainControl), INITIAL_DELAY, configuration.get(GlobalKey.REFRESH_PERIOD_KEY), TimeUnit.SECONDS));

    LOG.log(Level.INFO, "Domain synchronization scheduled, it's about to start in {0} seconds", INITIAL_DELAY);
  }

  /**
   * @return all domains except the service domain copy (can be multiple with different restriction)
   */
  public Set<Domain> all() {
    // for just in case, synchronized if there are domains added or removed concurrently
    synchronized (this.domainControl) {
      // A fresh set is returned, so the caller's copy doesn't change after the lock is released.
      return this.domainControl.allExceptService();
    }
  }

  /**
   * Returns if given domain is local. This method shouldn't be here because is related to xmpp,
   * not just domains. But on the other hand, list of local domain is here.
   * 
   * @param domain
   *  the domain to check
   * 
   * @return whether given domain is local
   */
  public boolean isLocalDomain(String domain) {
    // for just in case, synchronized if there are domains added or removed concurrently
    synchronized (this.domainControl) {
      return this.domainControl.isLocalDomain(domain);
    }
  }
}
