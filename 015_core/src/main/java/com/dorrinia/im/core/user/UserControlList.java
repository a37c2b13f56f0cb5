/*
 * Keeps one UserControl per domain name and routes domain-level create, remove, sync and repair
 * requests to it. create builds the control with the domain's XmppUsers and a new UserCache,
 * registers it, and runs a first sync; remove unregisters it and calls bye. Map access is guarded
 * by the list's monitor. Failures from create's first sync, sync and repair are logged, not
 * rethrown.
 */
package com.dorrinia.im.core.user;

import com.dorrinia.im.bean.Domain;
import com.dorrinia.im.external.ExtService;
import com.dorrinia.im.xmpp.api.XmppService;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class UserControlList {

    private static final Logger LOG = Logger.getLogger(UserControlList.class.getName());
    private final XmppService xmppService;
    private final ExtService extService;
    /**
     * Keyed by Domain.getName(); a second create for the same name is refused rather than
     * replacing the existing control.
     */
    private final Map<String, UserControl> userControlMap;


    public UserControlList(XmppService xmppService, ExtService extService) {
        this.xmppService = xmppService;
        this.extService = extService;
        this.userControlMap = new HashMap<>();
    }

    public void remove(Domain domain) {
        synchronized (this) {
            LOG.log(Level.FINE, "Removing domain {0} from synchronization", domain.getName());
            if (userControlMap.containsKey(domain.getName())) {
                // The containsKey check and remove happen under one lock, and create never stores
                // null, so removed is non-null on this path.
                UserControl removed = userControlMap.remove(domain.getName());
                if (removed != null) {
                    // bye runs while the list lock is held; if it throws, the entry is already
                    // gone from the map and the exception reaches the caller.
                    removed.bye();
                    LOG.log(Level.INFO, "Removing domain {0} from synchronization successful", domain.getName());
                }
            } else {
                LOG.log(Level.INFO, "Removing domain {0} from synchronization failed, domain not found", domain.getName());
            }
        }
    }

    public void create(Domain domain) {
        UserControl userControl = null;
        synchronized (this) {
            LOG.log(Level.FINE, "Adding domain {0} for synchronization", domain.getName());
            if (!userControlMap.containsKey(domain.getName())) {
                // Construction and registration happen under the lock, so two concurrent creates
                // for one name cannot both register.
                userControl = new UserControl(domain, xmppService.users(domain.getName()), new UserCache(domain, extService));
                userControlMap.put(domain.getName(), userControl);
            }
        }
        // The first sync runs after the lock is released, so other list calls are not held up
        // meanwhile. The control is already reachable through get, and its own lock orders calls
        // on it.
        try {
            if (userControl != null) {
                userControl.sync();
                LOG.log(Level.INFO, "Adding domain {0} for synchronization successful", domain.getName());
            } else {
                LOG.log(Level.INFO, "Adding domain {0} for synchronization failed, domain already exist", domain.getName());
            }
        } catch (Exception e) {
            LOG.log(Level.INFO, "Adding domain " + domain.getName() + " for synchronization failed", e);
            LOG.log(Level.WARNING, "Adding domain {0} for synchronization failed, {1}", new Object[]{domain.getName(), e.getMessage()});
        }
    }

    UserControl get(String domain) {
        synchronized (this) {
            return userControlMap.get(domain);
        }
    }

    public void sync(Domain domain) {
        // Unlike create, the whole sync runs with the list lock held, so other list operations
        // wait until it ends; get re-enters the same monitor.
        synchronized (this) {
            LOG.log(Level.FINE, "Syncing all users from domain {0}", domain.getName());
            try {
                UserControl sync = get(domain.getName());
                if (sync != null) {
                    sync.sync();
                    LOG.log(Level.INFO, "Syncing all users from domain {0} successful", domain.getName());
                } else {
                    LOG.log(Level.INFO, "Syncing all users from domain {0} failed, domain not in sync", domain.getName());
                }
            } catch (Exception e) {
                LOG.log(Level.INFO, "Syncing all users from domain " + domain.getName() + " failed", e);
                LOG.log(Level.WARNING, "Syncing all users from domain {0} failed, {1}", new Object[]{domain.getName(), e.getMessage()});
            }
        }
    }

    public void repair(Domain domain) {
        // Same pattern as sync: the list lock is held for the whole repair, and errors are logged
        // rather than rethrown.
        synchronized (this) {
            LOG.log(Level.FINE, "Repairing all users from domain {0}", domain.getName());
            try {
                UserControl sync = get(domain.getName());
                if (sync != null) {
                    sync.repair();
                    LOG.log(Level.INFO, "Repairing all users from domain {0} successful", domain.getName());
                } else {
                    LOG.log(Level.INFO, "Repairing all users from domain {0} failed, domain not in sync", domain.getName());
                }
            } catch (Exception e) {
                LOG.log(Level.WARNING, "Repairing all users from domain failed", e);
                LOG.log(Level.WARNING, "Repairing all users from domain {0} failed, {1}", new Object[]{domain.getName(), e.getMessage()});
            }
        }
    }
}
