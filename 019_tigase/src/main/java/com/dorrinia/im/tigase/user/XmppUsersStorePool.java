package com.dorrinia.im.tigase.user;

import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.tigase.DomainServiceImpl;
import com.dorrinia.im.tigase.SessionProvider;
import com.dorrinia.im.xmpp.api.XmppException;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.derby.jdbc.EmbeddedDataSource40;

/**
 * XMPP Users Store Pool. Handles creation and closing of {@link XmppUsersStore} instances.
 */
public class XmppUsersStorePool {
  /**
   * Average number of domains.
   */
  public static final int AVERAGE_NUMBER_OF_DOMAINS = 1;
  private static final Logger LOG = Logger.getLogger(XmppUsersStorePool.class.getName());
  private final Map<String, XmppUsersStore> xmppUsersCache = new HashMap<>();
  private DomainServiceImpl domainService;
  private SessionProvider sessions;

  /**
   * Setter for {@link DomainServiceImpl}.
   * @param domainService
   *    {@link DomainServiceImpl} instance
   */
  public void setDomainService(final DomainServiceImpl domainService) {
    this.domainService = domainService;
  }

  /**
   * Setter for {@link SessionProvider}.
   * @param sessions
   *    {@link SessionProvider} instance
   */
  public void setSessions(final SessionProvider sessions) {
    this.sessions = sessions;
  }

  /**
   * Method used to get the {@link XmppUsersStore} instance corresponding to the given domain.
   * Instances are created on first use and cached, see the {@link #close()} method.
   * @param domain
   *    Domain for the {@link XmppUsersStore} instance
   * @return
   *    {@link XmppUsersStore} instance
   */
  public XmppUsersStore get(final String domain) {
    XmppUsersStore result;
    // Lookup and creation happen under one lock, so concurrent callers for the same domain share a
    // single store and the HashMap is never changed by two threads at once.
    synchronized (xmppUsersCache) {
      try {
        if (xmppUsersCache.containsKey(domain)) {
          result = xmppUsersCache.get(domain);
        } else {
          EmbeddedDataSource40 ds = new EmbeddedDataSource40();
          // Each domain gets its own embedded Derby database at the path from domainService.
          // setDomainService must be called before the first get.
          ds.setDatabaseName(domainService.getDbsPath(domain));
          result = new XmppUsersStore(domain, ds, sessions);
          xmppUsersCache.put(domain, result);
        }
      } catch (SQLException e) {
        // The store is cached only after it is built, so a failed domain gets no entry and the
        // next call tries again.
        throw new XmppException("Can not get access to database for domain {0}", e, Code.RESOURCE_ERROR,
            new Object[]{domain});
      }
    }
    return result;
  }

  /**
   * Method that should be called when we do not need {@link XmppUsersStore} anymore.
   */
  public void close() {
    // Calls bye() on every store created so far and logs its domain.
    synchronized (xmppUsersCache) {
      for (Map.Entry<String, XmppUsersStore> store : xmppUsersCache.entrySet()) {
        store.getValue().bye();
        LOG.log(Level.INFO, "Closing access to {0}", store.getKey());
      }
    }
  }
}
