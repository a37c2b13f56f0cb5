package com.dorrinia.im.core.domain;

import com.dorrinia.im.bean.Domain;
import com.dorrinia.im.external.ExtService;
import com.dorrinia.im.xmpp.api.XmppDomains;
import com.dorrinia.im.xmpp.api.XmppException;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * This task compares xmpp domain directory and external domains. If a domain was added to external domains, it's added to xmpp domain directory. If a domain was removed from external domains, it's deleted from xmpp domain directory.
 * </p>
 */
public class DomainFullSync implements Runnable {

  private static final Logger LOG = Logger.getLogger(DomainFullSync.class.getName());
  private final XmppDomains xmppDomains;
  private final ExtService extService;
  private final DomainControl domainControl;

  public DomainFullSync(XmppDomains xmppDomains, ExtService extService, DomainControl domainControl) {
    this.xmppDomains = xmppDomains;
    this.extService = extService;
    this.domainControl = domainControl;
  }

  @Override
  public void run() {
    this.sync();
  }

  public void sync() {
    LOG.log(Level.FINE, "Synchronizing domains");

    // if domain event processing is running, it waits
    // (it cann't be processed at the same time because full domain
    // directory could be retrieved before processing of some important
    // event which could lead to a removal of valid domain
    synchronized (this.domainControl) {

      try {
        // The handler works on a copy of the xmpp directory's names. Each external match is
        // removed from the copy, so only names to delete remain.
        ExtDomainsHandler extDomainsHandler = new ExtDomainsHandler(this.xmppDomains.all(), this.domainControl);

        // load all external domains
        this.extService.getAllDomains(extDomainsHandler);

        // not found domains should be removed from the xmpp domain directory
        int removed = 0;
        // Removal errors are logged per domain, so one failure doesn't stop the rest.
        for (String domain : extDomainsHandler.notFound()) {
          try {
            // remove returns false for the service domain. It is then neither counted nor taken
            // out of the xmpp directory.
            if (this.domainControl.remove(domain)) {
              removed++;
            }
          } catch (XmppException e) {
            LOG.log(Level.WARNING, e.getMessage());
          }
        }
        LOG.log(Level.INFO, "Synchronizing domains successful, {0} added, {1} removed, {2} checked, {3} skipped", new Object[]{extDomainsHandler.added, removed, extDomainsHandler.checked, extDomainsHandler.skipped});
      } catch (Exception e) {
        // Any other failure, including one from getAllDomains, ends this run and is logged but not
        // rethrown. The next run starts from a fresh copy.
        LOG.log(Level.INFO, "Synchronizing domains failed", e);
      }
    }
  }

  /**
   * Checks or adds each external domain and collects xmpp domains that weren't found.
   */
  private static class ExtDomainsHandler implements ExtService.DomainHandler {

    private int checked = 0;
    private int added = 0;
    private int skipped = 0;
    private final Set<String> allDomains;
    private final DomainControl domainControl;

    public ExtDomainsHandler(Set<String> xmppDomains, DomainControl domainControl) {
      // Copied so that removing matched names doesn't alter the set the xmpp directory returned.
      this.allDomains = new HashSet(xmppDomains);
      this.domainControl = domainControl;
    }

    @Override
    public void handle(String id, String name) {

      try {
        // Lower-cased so, for example, "Example.COM" matches "example.com". Names in the xmpp
        // directory are compared as they are.
        String lowerCaseName = name.toLowerCase();

        // domains still found are checked because restriction could have changed
        if (this.allDomains.contains(lowerCaseName)) {
          // Removed before check, so the name won't be deleted later even if check throws.
          this.allDomains.remove(lowerCaseName);

          // check returns false for the service domain, which is then neither counted nor deleted
          // later.
          if (this.domainControl.check(new Domain(id, lowerCaseName))) {
            this.checked++;
          }
        }
        else {
          // add returns false when the map already holds the name, and that case is not counted.
          if (this.domainControl.add(new Domain(id, lowerCaseName))) {
            this.added++;
          }
        }
      } catch (XmppException e) {

        // there can be expected errors (like domain delete processed while it's processed)
        LOG.log(Level.WARNING, "Failed to process domain " + name, e);
        // Only XmppException is counted as skipped. Other exceptions are not caught here.
        this.skipped++;
      }
    }

    /**
     * @return domains not found and directly not deleted
     */
    public Set<String> notFound() {
      return this.allDomains;
    }
  }
}
