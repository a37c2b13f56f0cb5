package com.dorrinia.im.core.domain;

import com.dorrinia.im.bean.Domain;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.xmpp.api.XmppDomains;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This a controlling interface for domains.
 */
public class DomainControl {

  private final static Logger LOG = Logger.getLogger(DomainControl.class.getName());
  private final XmppDomains xmppDomains;
  private final Domain serviceDomain;
  private final ServiceBus bus;
  /**
   * Keyed by domain name. It is a plain HashMap, so DomainEventSync, DomainFullSync and Domains
   * lock this object around every use.
   */
  private Map<String, Domain> current;

  public DomainControl(XmppDomains xmppDomains, Domain serviceDomain, ServiceBus bus) {
    this.xmppDomains = xmppDomains;
    this.serviceDomain = serviceDomain;
    this.bus = bus;
    current = new HashMap();
  }

  /**
   * Removes a domain given the domain.
   * 
   * @param domain
   *          the domain
   */
  public void remove(Domain domain) {
    this.remove(domain.getName());
  }

  /**
   * Removes a domain given the domain name.
   * 
   * @param removedDomainName
   *          the domain name
   * 
   * @return true if domain has been removed. false means the domain has been
   *         refused e. g. as service domain
   */
  public boolean remove(String removedDomainName) {
    boolean result = false;

    // The service domain is never removed. The call returns false and touches neither the map nor
    // the xmpp directory.
    if (!this.serviceDomain.getName().equals(removedDomainName)) {
      LOG.log(Level.FINE, "Removing domain {0}", removedDomainName);
      Domain removed = this.current.remove(removedDomainName);

      // The finally block runs even if publishing throws. The name is always dropped from the xmpp
      // directory and counts as removed, while the exception still propagates. Names missing from
      // the map are also removed from the directory and return true, which DomainFullSync relies
      // on.
      try {
        if /*removal*/ (removed != null) {
          bus.publish(new DomainEvent(DomainEvent.Type.REMOVED, removed));
        }
      } finally /*remove from the jabber domain directory too*/ {
        result = true;
        this.xmppDomains.remove(removedDomainName);
      }
    }

    return result;
  }

  /**
   * Adds a domain. If domain exists, it's ignored, otherwise, it's added.
   * 
   * @param addedDomain
   *          the domain
   * 
   * @return true if domain has been added. false means the domain exists
   */
  public boolean add(Domain addedDomain) {
    boolean result = false;

    // Only the name decides. An existing entry is never replaced, even when its id differs, and no
    // event is published for it.
    if (!this.current.containsKey(addedDomain.getName())) {
      LOG.log(Level.FINE, "Adding domain {0}", addedDomain);

      // Add to the jabber domains directory first, because local domain check must know that
      // domain exists
      this.xmppDomains.activate(addedDomain.getName());

      // If activate throws, the map stays unchanged and no ADDED event is sent.
      this.current.put(addedDomain.getName(), addedDomain);
      bus.publish(new DomainEvent(DomainEvent.Type.ADDED, addedDomain));

      result = true;
    }

    return result;
  }

  /**
   * @return number of domains in the memory
   */
  int count() {
    return this.current.size();
  }

  Set<Domain> allExceptService() {
    // A copy, so callers can iterate it while domains change. The service domain is dropped by
    // Domain equality, not by name.
    Set<Domain> result = new HashSet(this.current.values());
    result.remove(this.serviceDomain);
    return result;
  }

  /**
   * Checks a domain. If domain exists, it's checked, otherwise it's added.
   * The service domain is refused.
   * 
   * @param domain
   *          the domain
   * 
   * @return true if domain has been checked or added. false means the domain
   *         is the service domain
   */
  public boolean check(Domain domain) {
    boolean result = false;

    // Unlike add, check refuses the service domain and returns false.
    if (!this.serviceDomain.getName().equals(domain.getName())) {

      if (!this.current.containsKey(domain.getName())) {
        // An unknown domain is added, which publishes ADDED rather than FOUND.
        this.add(domain);
      }
      else {
        LOG.log(Level.FINE, "Checking domain {0}", domain);
        bus.publish(new DomainEvent(DomainEvent.Type.FOUND, domain));
      }
      result = true;
    }

    return result;
  }

  /**
   * Repairs a domain. If domain exists, it's repaired, otherwise nothing is done.
   * 
   * @param domain
   *          the domain
   */
  public void repair(Domain domain) {

    // Unknown domains are ignored silently. The event carries the given Domain object, not the
    // stored one.
    if (this.current.containsKey(domain.getName())) {
      bus.publish(new DomainEvent(DomainEvent.Type.REPAIRED, domain));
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
    // An exact, case-sensitive match. Names from DomainEventSync and DomainFullSync are
    // lower-cased before they are stored.
    return this.current.containsKey(domain);
  }
}
