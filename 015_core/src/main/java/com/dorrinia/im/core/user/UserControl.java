/*
 * Keeps one domain's users in step between a UserCache and an XmppUsers endpoint. Single-user
 * calls act only on logins the cache already knows, or, for add, does not yet know. The small
 * Function classes at the bottom do the paired cache-then-XMPP writes. sync refreshes the cache
 * and hands both user sets to CollectionUtil.sync with an add, a remove and a pair handler. The
 * pair handler and update both go through UserMerge, which sends XMPP only the kinds of change it
 * detects. Every public method except getDomain runs under the instance's monitor, so calls on one
 * domain are serialized.
 */
package com.dorrinia.im.core.user;

import com.dorrinia.im.bean.Domain;
import com.dorrinia.im.bean.User;
import com.dorrinia.im.common.CollectionUtil;
import com.dorrinia.im.common.Function;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.xmpp.api.XmppException;
import com.dorrinia.im.xmpp.api.XmppUsers;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class UserControl {

    private static final Logger LOG = Logger.getLogger(UserControl.class.getName());
    private final GroupProvider groups;
    private final UserCache userCache;
    private final XmppUsers xmppUsers;
    private final Domain domain;

    public UserControl(Domain domain, XmppUsers xmppUsers, UserCache userCache) {
        this.xmppUsers = xmppUsers;
        this.userCache = userCache;
        this.domain = domain;
        this.groups = new GroupProvider();
    }

    /**
     * Looks up by login in the cache only; XMPP is not consulted, so every exists-or-not decision
     * below reflects the cache's view.
     */
    User find(String login) {
        return userCache.find(login);
    }

    /**
     * Takes the same monitor as the other operations, so bye cannot interleave with an add, update
     * or sync on this domain.
     */
    public void bye() {
        synchronized (this) {
            xmppUsers.bye();
        }
    }

    public Domain getDomain() {
        return domain;
    }

    public void add(User user) {
        synchronized (this) {
            // Duplicate adds are ignored: if the login is already cached, nothing is sent to XMPP
            // and no error is raised.
            if (find(user.getLogin()) == null) {
                try {
                    UserAdded userAdded = new UserAdded(xmppUsers, userCache);
                    userAdded.ex(user);
                } catch (Exception e) {
                    // Undoes the cache write made by UserAdded, whether the cache step or the XMPP
                    // step threw, then rethrows with the domain name as the message argument.
                    userCache.remove(user);
                    throw new XmppException("Failed to add user to domain {0}", e, Code.RESOURCE_ERROR, new Object[]{domain.getName()});
                }
            }
        }
    }

    public void remove(String login, String domain) {
        synchronized (this) {
            // Unknown logins are ignored without error.
            if (find(login) != null) {
                try {
                    UserRemoved userRemoved = new UserRemoved(xmppUsers, userCache);
                    // A fresh User carrying only the login and the given domain is passed on; its
                    // name is null and all flags are false, not the cached values.
                    userRemoved.ex(new User(login, domain, null, false, false, false));
                } catch (Exception e) {
                    // Unlike add, nothing is put back into the cache here, so once UserRemoved has
                    // removed the entry, a second remove for the same login does nothing.
                    throw new XmppException("Failed to add user to domain {0}", e, Code.RESOURCE_ERROR, new Object[]{this.domain.getName()});
                }
            }
        }
    }

    public void update(String login, String domain, String fullname, Boolean enabled, Boolean visible, Boolean allowedSendOutside) {
        synchronized (this) {
            User existing = find(login);
            if (existing != null) {
                // Null arguments keep the cached value. For example, update("ann", d, null, false,
                // null, null) keeps the full name, visibility and outside-sending flag and only
                // turns enabled off. The domain argument is used as given, not taken from the
                // cached user.
                fullname = (fullname != null) ? fullname : existing.getFullName();
                enabled = (enabled != null) ? enabled : existing.isEnabled();
                visible = (visible != null) ? visible : existing.isVisible();
                allowedSendOutside = (allowedSendOutside != null) ? allowedSendOutside : existing.isAllowedSendOutside();
                User updated = new User(login, domain, fullname, enabled, visible, allowedSendOutside);
                // The cache is written before the XMPP merge. If the merge throws, the cached user
                // is put back, so a retry finds the same differences.
                userCache.addOrUpdate(updated);
                try {
                    UserMerge userMerge = new UserMerge(xmppUsers);
                    // The diff is against the previously cached user, not a fresh XMPP read, so
                    // only fields changed in this call produce NAME, STATUS or VISIBILITY.
                    // allowedSendOutside has no change kind, so changing only that flag sends
                    // nothing to XMPP.
                    userMerge.merge(updated, existing);
                } catch (Exception e) {
                    userCache.addOrUpdate(existing);
                    throw new XmppException("Failed to update user {0}", e, Code.RESOURCE_ERROR, new Object[]{existing.getPrimaryEmail()});
                }
            }
        }
    }

    public void sync() {
        synchronized (this) {
            // The refresh sits outside the try, so its failures reach the caller unwrapped rather
            // than as XmppException.
            userCache.refresh();
            try {
                Collection<User> extUsers = userCache.all();
                Map<String, User> xmppUsersMap = xmppUsers.all();
                // The same cache and XMPP handle back all three handlers, so the cache is written
                // during the pass whenever UserAdded or UserRemoved runs.
                CollectionUtil.sync(extUsers,
                        xmppUsersMap.values(),
                        new UserAdded(xmppUsers, userCache),
                        new UserRemoved(xmppUsers, userCache),
                        new UserPaired(new UserMerge(xmppUsers), xmppUsersMap));
            } catch (Exception e) {
                throw new XmppException("Failed to merge users in domain {0}", e, Code.RESOURCE_ERROR, new Object[]{domain.getName()});
            }
        }
    }

    public boolean check(String userName) {
        boolean check;
        synchronized (this) {
            // The answer comes from XmppUsers alone; the cache only supplies the User object,
            // which is null for a login it does not know.
            User user = userCache.find(userName);
            check = xmppUsers.check(user);
        }
        return check;
    }

    public void repair() {
        synchronized (this) {
            try {
                Collection<User> extUsers = userCache.all();
                // The loop stops at the first failing user, so users after it are not repaired in
                // this call; the error is wrapped with the domain name.
                for (User user : extUsers) {
                    LOG.log(Level.FINER, "Repairing user {0}", user.getPrimaryEmail());
                    xmppUsers.repair(user);
                }
            } catch (Exception e) {
                throw new XmppException("Failed to repair users in domain {0}", e, Code.RESOURCE_ERROR, new Object[]{domain.getName()});
            }
        }
    }

    /**
     * The domain argument is used only in the not-found log message; the lookup is by login alone.
     */
    public void repair(String userName, String domain) {
        synchronized (this) {
            User user = find(userName);
            if (user != null) {
                try {
                    xmppUsers.repair(user);
                } catch (Exception e) {
                    throw new XmppException("Failed to repair users in domain {0}", e, Code.RESOURCE_ERROR, new Object[]{this.domain.getName()});
                }
            } else {
                // A missing user is logged, not thrown, so callers get no signal that nothing was
                // repaired.
                LOG.log(Level.INFO, "Failed to repair user {0}@{1}, user not found", new Object[]{userName, domain});
            }
        }
    }

    /**
     * Adds one user to the cache and then to XMPP; it serves both single adds and the add side of
     * sync.
     */
    static class UserAdded implements Function<User> {

        private final XmppUsers xmppUsers;
        private final UserCache userStore;

        public UserAdded(XmppUsers xmppUsers, UserCache userStore) {
            this.xmppUsers = xmppUsers;
            this.userStore = userStore;
        }

        @Override
        public void ex(User item) {
            LOG.log(Level.FINER, "Adding user {0}@{1}", new Object[]{item.getLogin(), item.getDomain()});
            // The cache is written before XMPP. If the XMPP add throws, add() drops the user from
            // the cache again, so a later add() for the same login tries once more.
            userStore.addOrUpdate(item);
            xmppUsers.add(item);
        }
    }

    /**
     * Removes one user from the cache first and then from XMPP; if the XMPP step throws, the cache
     * entry is already gone.
     */
    static class UserRemoved implements Function<User> {

        private final XmppUsers xmppUsers;
        private final UserCache userStore;

        public UserRemoved(XmppUsers xmppUsers, UserCache userStore) {
            this.xmppUsers = xmppUsers;
            this.userStore = userStore;
        }

        @Override
        public void ex(User item) {
            LOG.log(Level.FINER, "Removing user {0}@{1}", new Object[]{item.getLogin(), item.getDomain()});
            userStore.remove(item);
            xmppUsers.remove(item);
        }
    }

    /**
     * Merges an item with the XMPP user stored under the same login in the map given at
     * construction; the map is not re-read, so it reflects XMPP as fetched when sync began.
     */
    static class UserPaired implements Function<User> {

        private final UserMerge merge;
        private final Map<String, User> xmppUsersMap;

        public UserPaired(UserMerge merge, Map<String, User> xmppUsersMap) {
            this.merge = merge;
            this.xmppUsersMap = xmppUsersMap;
        }

        @Override
        public void ex(User item) {
            // If the login is absent from the map, get returns null, every UserMerge check is
            // skipped, and nothing is sent.
            merge.merge(item, xmppUsersMap.get(item.getLogin()));
        }
    }

    /**
     * Compares a desired user with a reference user field by field and sends XMPP a single update
     * naming only the kinds that differ.
     */
    static class UserMerge {

        private final XmppUsers xmppUsers;

        public UserMerge(XmppUsers xmppUsers) {
            this.xmppUsers = xmppUsers;
        }

        public void merge(User storeUser, User xmppUser) {

            EnumSet<XmppUsers.Changes> changes = EnumSet.noneOf(XmppUsers.Changes.class);

            renamed(storeUser, xmppUser, changes);
            statusChanged(storeUser, xmppUser, changes);
            galChanged(storeUser, xmppUser, changes);

            // An empty set means no XMPP call at all. storeUser is non-null here because each
            // check adds a change only when both users are non-null.
            if (!changes.isEmpty()) {
                LOG.log(Level.FINER, "Updating user {0}@{1}", new Object[]{storeUser.getLogin(), storeUser.getDomain()});
                xmppUsers.update(storeUser, changes);
            }
        }

        /**
         * Full names are compared with nulls handled: null vs "Ann" gives NAME, null vs null gives
         * nothing, "Ann Lee" vs "Ann" or vs null gives NAME, and equal names give nothing.
         */
        private void renamed(User storeUser, User xmppUser, EnumSet<XmppUsers.Changes> changes) {
            if (storeUser != null && xmppUser != null) {
                if (storeUser.getFullName() == null && xmppUser.getFullName() != null) {
                    changes.add(XmppUsers.Changes.NAME);
                } else if (storeUser.getFullName() == null) {
                    return;
                } else if (!storeUser.getFullName().equals(xmppUser.getFullName())) {
                    changes.add(XmppUsers.Changes.NAME);
                }
            }
        }

        private void statusChanged(User storeUser, User xmppUser, EnumSet<XmppUsers.Changes> changes) {
            if (storeUser != null && xmppUser != null && storeUser.isEnabled() != xmppUser.isEnabled()) {
                changes.add(XmppUsers.Changes.STATUS);
            }
        }

        private void galChanged(User storeUser, User xmppUser, EnumSet<XmppUsers.Changes> changes) {
            if (storeUser != null && xmppUser != null && storeUser.isVisible() != xmppUser.isVisible()) {
                changes.add(XmppUsers.Changes.VISIBILITY);
            }
        }
    }
}
