/*
 * Manages XMPP user accounts, their server rosters and a separate personal-roster table in an
 * embedded Derby database, using a single JDBC connection opened in the constructor with
 * auto-commit off. Public operations run one or more private helpers on that shared connection and
 * end with commit(); when a step raises XmppException, rollback() undoes the whole pending
 * transaction and rethrows. Users are found by getUserUid, which returns -1 for an unknown user.
 * Per-user values such as full name, email and roster are key/value pairs stored under the user's
 * root node, which getRootNode resolves. all() streams a join over users, nodes and pairs into a
 * caller's map through a Filter and a Mapper, and bye() shuts the embedded database down through
 * the data source.
 */
package com.dorrinia.im.tigase.user;

import com.dorrinia.im.bean.User;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.tigase.Conversion;
import com.dorrinia.im.tigase.SessionProvider;
import com.dorrinia.im.tigase.derby.DerbyUtil;
import com.dorrinia.im.tigase.roster.PersonalRoster.Buddy;
import com.dorrinia.im.tigase.roster.PersonalRoster.Buddy.FLAG;
import com.dorrinia.im.xmpp.api.XmppException;
import com.dorrinia.im.xmpp.api.XmppUsers;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.derby.jdbc.EmbeddedDataSource40;

import tigase.db.TigaseDBException;
import tigase.db.jdbc.JDBCRepository;
import tigase.xmpp.BareJID;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.impl.roster.RosterElement;
import tigase.xmpp.impl.roster.RosterFlat;

public class XmppUsersStore {

    private static final Logger LOG = Logger.getLogger(XmppUsersStore.class.getName());

    /**
     * Initial capacity of the map built by the no-argument all(); it does not limit how many users
     * are returned.
     */
    private static final int AVERAGE_USER_COUNT = 100;

// ------ BEGIN ------ User repository statements ------ BEGIN ------

    public static final String CREATE_USER = "{ call kAddUser(?, ?, ?, ?) }";

    /**
     * The k_status column written here is the one ALL_USERS_QUERY reads back as "status".
     */
    public static final String USER_UPDATE_STATUS = " update APP.TIG_USERS t"
        + "    set t.k_status = ?"
        + " where t.uid = ?";

    /**
     * The k_gal column written here is the one ALL_USERS_QUERY reads back as "visible".
     */
    public static final String USER_UPDATE_VISIBLE = " update APP.TIG_USERS t"
        + "    set t.k_gal = ?"
        + " where t.uid = ?";

    /**
     * Reads the pair stored under key 'roster' for one user (uid) and node (nid); readRoster uses
     * only the first row returned.
     */
    public static final String GET_ROSTER = " select p.pval as roster"
        + "    from app.TIG_PAIRS as p"
        + "   where p.uid=? and p.nid=? and p.pkey='roster'";

    /**
     * Generic pair writer despite its name: setData binds it as (nid, uid, key, value) for
     * fullname, email and roster, and saveRoster uses the same parameter order.
     */
    public static final String SET_ROSTER = "{ call TigUpdatePairs(?, ?, ?, ?) }";

// ------- END ------- User repository statements ------- END -------

// ------ BEGIN ------ Personal roster statements ------ BEGIN ------
    public static final String PERSONAL_ROSTER_GET_ALL = " select r.buddy, r.name, r.groups, r.flag"
        + "  from app.PERSONAL_ROSTER r where r.owner=?";

    /**
     * Always yields exactly one row holding a count, so personalExist can treat a missing row as
     * an error.
     */
    public static final String PERSONAL_ROSTER_EXIST = " select count(r.owner)"
        + "  from app.PERSONAL_ROSTER r where r.owner=? and r.buddy=?";

    /**
     * Column order here fixes the parameter indexes personalAdd binds: owner 1, buddy 2, name 3,
     * groups 4, flag 5.
     */
    public static final String PERSONAL_ROSTER_INSERT = " insert into app.PERSONAL_ROSTER (owner, buddy, name, groups, flag)"
        + " values (?, ?, ?, ?, ?)";

    /**
     * The SET values come before the WHERE keys, so personalUpdateImpl binds name, groups and flag
     * at 1 to 3 and owner and buddy at 4 and 5.
     */
    public static final String PERSONAL_ROSTER_UPDATE = " update app.PERSONAL_ROSTER r"
        + "    set r.name = ?,"
        + "         r.groups = ?,"
        + "         r.flag = ?"
        + "   where r.owner=? and r.buddy=?";

    public static final String PERSONAL_ROSTER_REMOVE_ALL = " delete from app.PERSONAL_ROSTER r"
        + "  where r.owner=?";

    public static final String PERSONAL_ROSTER_REMOVE = " delete from app.PERSONAL_ROSTER r"
        + "  where r.owner=? and r.buddy=?";
// ------- END ------- Personal roster statements ------- END -------

    public static class Roster {

        /**
         * Keeps the owner's JID and database ids together with the parsed contacts, so saveRoster
         * can write the roster back without another lookup.
         */
        private final BareJID ownerBareJID;
        private final long uid;
        private final long nid;

        private final Map<BareJID, RosterElement> roster;

        public Roster(BareJID ownerBareJID, long uid, long nid, Map<BareJID, RosterElement> roster) {
            this.ownerBareJID = ownerBareJID;
            this.uid = uid;
            this.nid = nid;
            // The map is stored as passed in, not copied, so changes made through getRoster() are
            // what asString() later serialises.
            this.roster = roster;
        }

        public Map<BareJID, RosterElement> getRoster() {
            return roster;
        }

        public BareJID getOwnerBareJID() {
            return ownerBareJID;
        }

        public long getNid() {
            return nid;
        }

        public long getUid() {
            return uid;
        }

        /**
         * Joins each element's XML text with no separator, in the map's iteration order; an empty
         * roster yields an empty string.
         */
        public String asString() {
            StringBuilder result = new StringBuilder();
            for (RosterElement element : roster.values()) {
                result.append(element.getRosterElement().toString());
            }
            return result.toString();
        }
    }

    public static interface Filter {

        /**
         * Decides, from a user's status and visibility flags, whether all() puts that user's row
         * into the result map.
         */
        public boolean pass(boolean status, boolean visible);
    }

    public static interface Mapper<K, T> {

        public K key(BareJID userJID);

        /**
         * Called by all() once per row that passes the filter; fullName may be null because the
         * pair is reached by a left join.
         */
        public T value(BareJID userJID, String fullName, boolean status, boolean visible);
    }

    private static final String ALL_USERS_QUERY
        = "select  u.USER_ID as barejid,"
        + "        pf.PVAL as fullname,"
        + "        u.K_STATUS as status,"
        + "        u.K_GAL as visible"
        + "   from APP.TIG_USERS as u"
        + "   left join APP.TIG_NODES as n"
        + "     on u.uid = n.UID and n.NODE = 'root'"
        + "   left join APP.TIG_PAIRS as pf"
        + "     on n.nid = pf.NID and pf.PKEY = 'fullname'"
        + "  where LOCATE('@' || ? , u.USER_ID) > 0 order by u.acc_create_time";

// ------ BEGIN ------ Fields ------ BEGIN ------
    final private String domain;
    /**
     * Kept after construction so byeImpl can ask Derby to shut the database down through it.
     */
    final private EmbeddedDataSource40 dataSource;

    /**
     * Shared by every method; because auto-commit is off, statements from several helpers pile up
     * in one transaction until commit() or rollback() ends it.
     */
    final private Connection connection;
    final private SessionProvider sessions;
// ------- END ------- Fields ------- END -------

    public XmppUsersStore(String domain, EmbeddedDataSource40 dataSource, SessionProvider sessions) throws SQLException {
        this.domain = domain;
        this.dataSource = dataSource;
        this.connection = dataSource.getConnection();
        // Turning auto-commit off lets add, update and the other operations commit several
        // statements as one unit.
        this.connection.setAutoCommit(false);
        this.sessions = sessions;
    }

    public boolean add(final User user) {
        boolean result = false;
        final BareJID userJID = Conversion.toBareJID(user);
        try {
            // An existing user makes add return false without throwing; only a user that is not
            // yet in the store gets created.
            if (getUserUid(userJID) == -1L) {
                final long uid = create(userJID, user.isEnabled(), user.isVisible());
                // Order matters: the uid from create is needed to find the root node, and uid and
                // nid together are needed for each pair written below.
                final long nid = getRootNode(uid);
                setName(uid, nid, user.getFullName());
                // The email pair is set to the user's bare JID string.
                setEmail(uid, nid, Conversion.toBareJID(user).toString());
                setRoster(uid, nid);
                // One commit covers the user row and all three pairs, so a failure in any step
                // rolls back the newly created user as well.
                commit();
                result = true;
            }
        } catch (XmppException e) {
            // rollback always rethrows e, so a failed add ends in an exception and never returns
            // false.
            rollback(e);
        }
        return result;
    }

    public boolean remove(final User user) {
        boolean result = false;
        BareJID userJID = Conversion.toBareJID(user);
        try {
            if (getUserUid(userJID) != -1L) {
                removeImpl(userJID);
                commit();
                result = true;
            }
        } catch (XmppException e) {
            rollback(e);
        } finally {
            // Runs whether or not the user existed and even when removal failed, so any live
            // session for that JID is always asked to close.
            disconnect(userJID);
        }
        return result;
    }

    public boolean exist(String userName) {
        // The JID is built from the given user name and this store's domain.
        final BareJID user = BareJID.bareJIDInstanceNS(userName, domain);
        return getUserUid(user) != -1L;
    }

    public boolean update(final User user, EnumSet<XmppUsers.Changes> changes) {
        boolean result = false;
        final BareJID userJID = Conversion.toBareJID(user);
        try {
            // getUserUid is queried twice, once for the check and once for the uid; the second
            // query runs on the same open transaction.
            if (getUserUid(userJID) != -1L) {
                final long uid = getUserUid(userJID);
                final long nid = getRootNode(uid);
                // EnumSet iterates in enum declaration order, not in the order the changes were
                // added.
                for (XmppUsers.Changes change : changes) {
                    switch (change) {
                        case NAME:
                            setName(uid, nid, user.getFullName());
                            break;
                        case STATUS:
                            setStatus(userJID, uid, user.isEnabled());
                            // Disabling a user also drops their session; this happens before
                            // commit(), so the session is closed even if the later commit fails.
                            if (!user.isEnabled()) {
                                disconnect(userJID);
                            }
                            break;
                        case VISIBILITY:
                            setVisible(userJID, uid, user.isVisible());
                            break;
                        default:
                            // Thrown inside the try, so an unsupported change rolls back every
                            // change already applied from the same set.
                            throw new XmppException("Received unsupported user change {0}", Code.INTERNAL_SERVER_ERROR, change);
                    }
                }
                commit();
                result = true;
            }
        } catch (XmppException e) {
            rollback(e);
        }
        return result;
    }

    public Roster readRoster(final User user) {
        final Map<BareJID, RosterElement> rosterContent = new HashMap<>();

        final BareJID userBare = Conversion.toBareJID(user);
        final long uid = getUserUid(userBare);
        final long nid = getRootNode(uid);

        try {
            final PreparedStatement getRosterStatement = connection.prepareStatement(GET_ROSTER);
            try {
                getRosterStatement.setLong(1, uid);
                getRosterStatement.setLong(2, nid);
                final ResultSet rs = getRosterStatement.executeQuery();
                try {
                    // No roster row leaves rosterContent empty, so the returned Roster has no
                    // contacts.
                    if (rs.next()) {
                        String rosterFlat = rs.getString("roster");
                        RosterFlat.parseRosterUtil(rosterFlat, rosterContent, null);
                    }
                } finally {
                    DerbyUtil.close(rs);
                }
            } finally {
                DerbyUtil.close(getRosterStatement);
            }
        } catch (SQLException e) {
            throw new XmppException("Failed to read roster of {0}", e, Code.RESOURCE_ERROR, userBare);
        }

        return new Roster(userBare, uid, nid, rosterContent);
    }

    public void saveRoster(Roster roster) {
        try {
            final PreparedStatement setRosterStatement = this.connection.prepareStatement(SET_ROSTER);

            try {
                // Parameter order nid, uid, key, value matches setData's use of the same
                // statement.
                setRosterStatement.setLong(1, roster.getNid());
                setRosterStatement.setLong(2, roster.getUid());
                setRosterStatement.setString(3, "roster");
                setRosterStatement.setClob(4, new StringReader(roster.asString()));
                setRosterStatement.executeUpdate();
                // commit() sits inside the try, so a commit failure surfaces as its own
                // XmppException rather than the SQLException branch below.
                commit();
            } finally {
                DerbyUtil.close(setRosterStatement);
            }
        } catch (SQLException e) {
            rollback(new XmppException("Failed to save roster of {0}", e, Code.RESOURCE_ERROR, roster.getOwnerBareJID()));
        }
    }

    public void bye() {
        try {
            byeImpl();
        } catch (Exception e) {
            // Only logged, so shutting down never throws to the caller.
            LOG.log(Level.INFO, "Failed to shutdown connection to {0} database", domain);
        }
    }

    public Map<String, User> all() {
        final Map<String, User> result = new HashMap<>(AVERAGE_USER_COUNT);
        // A maximum of -1 means no limit, so every user in the domain is returned.
        all(result, new UserMapper(), new AllUsersFilter(), -1);
        return result;
    }

    /**
     * Fills the caller's map and returns true once it reaches maximum entries; maximum <= 0
     * disables the limit. The size check counts entries already in the map on entry and runs after
     * each row, so with maximum 2 and two passing rows it stops at the second and returns true
     * even if no rows remain. Rows the filter rejects do not count toward the limit, and equal
     * keys from the mapper overwrite each other.
     */
    public <K, T> boolean all(final Map<K, T> result, Mapper<K, T> mapper, Filter filter, int maximum) {
        boolean hasMore = false;
        try {
            final PreparedStatement allUsersStatement = connection.prepareStatement(ALL_USERS_QUERY);
            try {
                allUsersStatement.setString(1, domain);
                final ResultSet rs = allUsersStatement.executeQuery();
                try {
                    while (rs.next()) {
                        final BareJID userBareJID = BareJID.bareJIDInstanceNS(rs.getString("barejid"));
                        final String fullName = rs.getString("fullname");
                        final boolean status = rs.getBoolean("status");
                        final boolean visible = rs.getBoolean("visible");
                        if (filter.pass(status, visible)) {
                            result.put(mapper.key(userBareJID), mapper.value(userBareJID, fullName, status, visible));
                        }
                        if (maximum > 0 && result.size() >= maximum) {
                            hasMore = true;
                            break;
                        }
                    }
                } finally {
                    DerbyUtil.close(rs);
                }
            } finally {
                DerbyUtil.close(allUsersStatement);
            }
        } catch (Exception e) {
            // Any failure while reading, including one thrown by the filter or mapper, is wrapped
            // into a single XmppException.
            throw new XmppException("Loading list of users from tigase repository failed", e, Code.RESOURCE_ERROR);
        }
        return hasMore;
    }

// ------ BEGIN ------ Private methods ------ BEGIN ------
    private void commit() {
        // A commit failure rolls back the pending changes and is rethrown as an XmppException, so
        // callers do not report success.
        try {
            connection.commit();
        } catch (SQLException commitException) {
            LOG.log(Level.INFO, "Failed to commit user changes", commitException);
            // rollback rethrows the wrapped exception, so commit() never returns normally after a
            // failed commit.
            rollback(new XmppException("Failed to commit user changes", commitException, Code.RESOURCE_ERROR));
        }
    }

    /**
     * Always ends by throwing e through the finally block, even when the rollback itself fails;
     * callers can rely on it never returning.
     */
    private void rollback(XmppException e) {
        try {
            connection.rollback();
        } catch (SQLException rollbackException) {
            LOG.log(Level.INFO, "Failed to rollback user changes", rollbackException);
        } finally {
            throw e;
        }
    }

    private void removeImpl(BareJID user) {
        try {
            // The stored procedure receives the user's bare JID string; it does not commit, which
            // remove() does afterwards.
            final PreparedStatement removeUser = connection.prepareStatement("{ call TigRemoveUser(?) }");
            try {
                removeUser.setString(1, user.toString());
                removeUser.executeUpdate();
            } finally {
                DerbyUtil.close(removeUser);
            }
        } catch (SQLException e) {
            throw new XmppException("Failed to remove user", e, Code.RESOURCE_ERROR);
        }
    }

    public void disconnect(BareJID userJID) {
        try {
            // A NotAuthorizedException from the session provider is treated as the user not being
            // connected and only logged at FINE level.
            sessions.disconnect(userJID);
        } catch (NotAuthorizedException userNotConnected) {
            LOG.log(Level.FINE, "Can not disconnect user {0}", userJID);
        }
    }

    /**
     * Upsert keyed on owner and buddy: an existing row is updated, otherwise a new one is
     * inserted; each branch commits on its own.
     */
    public void personalUpdate(final BareJID owner, final Buddy updatedBuddy) {
        try {
            if (personalExist(owner, updatedBuddy.getBuddy())) {
                personalUpdateImpl(owner, updatedBuddy);
            } else {
                personalAdd(owner, updatedBuddy);
            }
        } catch (SQLException e) {
            throw new XmppException("Failed to update {0} in {1}'s roster", e, Code.RESOURCE_ERROR, updatedBuddy.getBuddy(), owner);
        }
    }

    /**
     * Throws SQLException only from prepareStatement; failures after that are rolled back and
     * rethrown as XmppException.
     */
    private void personalAdd(final BareJID owner, final Buddy updatedBuddy) throws SQLException {
        final PreparedStatement insertPS = connection.prepareStatement(PERSONAL_ROSTER_INSERT);
        try {
            insertPS.setString(1, owner.toString());
            insertPS.setString(2, updatedBuddy.getBuddy().toString());
            // A null name and a null or empty group array are both stored as SQL NULL rather than
            // as empty text.
            if (updatedBuddy.getName() != null) {
                insertPS.setString(3, updatedBuddy.getName());
            } else {
                insertPS.setNull(3, Types.VARCHAR);
            }
            if (updatedBuddy.getGroups() != null && updatedBuddy.getGroups().length > 0) {
                insertPS.setString(4, Buddy.groups(updatedBuddy.getGroups()));
            } else {
                insertPS.setNull(4, Types.VARCHAR);
            }
            insertPS.setString(5, updatedBuddy.getFlag().toString());

            final int created = insertPS.executeUpdate();
            // Exactly one inserted row is expected; any other count is turned into an
            // XmppException and rolled back.
            if (created == 1) {
                commit();
            } else {
                throw new XmppException("Created {0} records instead of 1", Code.RESOURCE_ERROR, created);
            }
        } catch (XmppException e) {
            // Also catches the exception that commit() throws after its own rollback, so a failed
            // commit triggers a second rollback before rethrowing.
            rollback(e);
        } catch (SQLException e) {
            rollback(new XmppException("Failed to add {1} to {0}'s personal roster", e, Code.RESOURCE_ERROR, owner, updatedBuddy.getBuddy()));
        } finally {
            DerbyUtil.close(insertPS);
        }
    }

    private void personalUpdateImpl(final BareJID owner, final Buddy updatedBuddy) throws SQLException {
        final PreparedStatement updatePS = connection.prepareStatement(PERSONAL_ROSTER_UPDATE);
        try {
            if (updatedBuddy.getName() != null) {
                updatePS.setString(1, updatedBuddy.getName());
            } else {
                updatePS.setNull(1, Types.VARCHAR);
            }
            if (updatedBuddy.getGroups() != null && updatedBuddy.getGroups().length > 0) {
                updatePS.setString(2, Buddy.groups(updatedBuddy.getGroups()));
            } else {
                updatePS.setNull(2, Types.VARCHAR);
            }
            updatePS.setString(3, updatedBuddy.getFlag().toString());
            updatePS.setString(4, owner.toString());
            updatePS.setString(5, updatedBuddy.getBuddy().toString());

            final int updated = updatePS.executeUpdate();
            // Exactly one row must match owner and buddy; zero or several rows roll the update
            // back.
            if (updated == 1) {
                commit();
            } else {
                throw new XmppException("Updated {0} records instead of 1", Code.RESOURCE_ERROR, updated);
            }
        } catch (XmppException e) {
            rollback(e);
        } catch (SQLException e) {
            rollback(new XmppException(
                "Failed to update contact {0} in {1}'s personal roster",
                e, Code.RESOURCE_ERROR, updatedBuddy.getBuddy(), owner));
        } finally {
            DerbyUtil.close(updatePS);
        }
    }

    private boolean personalExist(final BareJID owner, final BareJID buddy) throws SQLException {
        final boolean result;
        final PreparedStatement existPS = connection.prepareStatement(PERSONAL_ROSTER_EXIST);
        try {
            existPS.setString(1, owner.toString());
            existPS.setString(2, buddy.toString());
            final ResultSet existRS = existPS.executeQuery();
            try {
                if (existRS.next()) {
                    // A count above zero, including duplicates, means the buddy is already in the
                    // owner's personal roster.
                    result = existRS.getInt(1) != 0;
                } else {
                    throw new XmppException("Unable to check {0} existence", Code.RESOURCE_ERROR, buddy);
                }
            } finally {
                DerbyUtil.close(existRS);
            }
        } finally {
            DerbyUtil.close(existPS);
        }
        return result;
    }

    /**
     * Deletes every personal contact of owner and commits; deleting nothing is not an error.
     */
    public void personalRemove(final BareJID owner) {
        try {
            final PreparedStatement removePS = connection.prepareStatement(PERSONAL_ROSTER_REMOVE_ALL);
            try {
                removePS.setString(1, owner.toString());
                removePS.executeUpdate();
                commit();
            } finally {
                DerbyUtil.close(removePS);
            }
        } catch (SQLException e) {
            rollback(new XmppException("Failed to remove all from {0}'s roster", e, Code.RESOURCE_ERROR, owner));
        }
    }

    /**
     * Removes one contact and commits; a buddy that is not present deletes nothing and still
     * succeeds.
     */
    public void personalRemove(final BareJID owner, final BareJID buddyJID) {
        try {
            final PreparedStatement removePS = connection.prepareStatement(PERSONAL_ROSTER_REMOVE);
            try {
                removePS.setString(1, owner.toString());
                removePS.setString(2, buddyJID.toString());
                removePS.executeUpdate();
                commit();
            } finally {
                DerbyUtil.close(removePS);
            }
        } catch (SQLException e) {
            rollback(new XmppException("Failed to remove {0} from {1}'s roster", e, Code.RESOURCE_ERROR, buddyJID, owner));
        }
    }

    /**
     * Read-only, so nothing is committed. A flag value that FLAG.valueOf does not know throws
     * IllegalArgumentException, which the SQLException handler below does not catch.
     */
    public Map<BareJID, Buddy> personalAll(final BareJID owner) {
        final Map<BareJID, Buddy> result = new HashMap<>();
        try {
            final PreparedStatement allPS = connection.prepareStatement(PERSONAL_ROSTER_GET_ALL);
            try {
                allPS.setString(1, owner.toString());
                final ResultSet allRS = allPS.executeQuery();
                try {
                    while (allRS.next()) {
                        final BareJID buddy = BareJID.bareJIDInstanceNS(allRS.getString("buddy"));
                        final String name = allRS.getString("name");
                        final String groups = allRS.getString("groups");
                        final FLAG flag = FLAG.valueOf(allRS.getString("flag"));
                        result.put(buddy, new Buddy(buddy, name, Buddy.groups(groups), flag));
                    }
                } finally {
                    DerbyUtil.close(allRS);
                }
            } finally {
                DerbyUtil.close(allPS);
            }
        } catch (SQLException e) {
            throw new XmppException("Failed to read personal roster for user", e, Code.RESOURCE_ERROR, owner);
        }
        return result;
    }

    private void byeImpl() throws SQLException, TigaseDBException {
        // With shutdownDatabase set, Derby uses the next getConnection call on this data source to
        // shut the database down instead of opening it.
        dataSource.setShutdownDatabase("shutdown");
        try {
            dataSource.getConnection();

            // Reached only if the connection opened normally; the exception is caught by the
            // generic handler below and logged as a failure.
            throw new TigaseDBException("Can not shutdown database");
        } catch (SQLException ex) {
            // Derby reports a successful shutdown by throwing SQLException with state XJ015 for
            // the whole engine or 08006 for a single database, so these states are logged as
            // success.
            String engineShutdownSucc = "XJ015";
            String databaseShutdownSucc = "08006";
            if (engineShutdownSucc.equals(ex.getSQLState())
                || databaseShutdownSucc.equals(ex.getSQLState())) {
                LOG.info("Database successfuly closed");
            } else {
                LOG.log(Level.SEVERE, "Can not close database", ex);
            }
        } catch (Exception ex) {
            LOG.log(Level.SEVERE, "Can not close database", ex);
        }
    }

    private long create(BareJID user, boolean enabled, boolean visible) {
        long result = -1L;
        try {
            final PreparedStatement addUser = connection.prepareStatement(CREATE_USER);
            try {
                addUser.setString(1, user.toString());
                // The second procedure argument is always passed as a NULL VARCHAR.
                addUser.setNull(2, Types.VARCHAR);
                addUser.setBoolean(3, enabled);
                addUser.setBoolean(4, visible);
                ResultSet rs = addUser.executeQuery();
                try {
                    // The procedure's first result column is taken as the new user's uid; no row
                    // is treated as a failed insert.
                    if (rs.next()) {
                        result = rs.getLong(1);
                    } else {
                        throw new XmppException("Failed to add user {0}", Code.RESOURCE_ERROR, user.toString());
                    }
                } finally {
                    DerbyUtil.close(rs);
                }
            } finally {
                DerbyUtil.close(addUser);
            }
        } catch (SQLException e) {
            throw new XmppException("Failed to add user", e, Code.RESOURCE_ERROR);
        }
        return result;
    }

    /**
     * Returns the uid from the TigGetUserDBUid procedure, or -1 when it yields no row; callers use
     * -1 to mean that no such user exists.
     */
    private long getUserUid(BareJID user) {
        long result = -1L;
        try {
            final PreparedStatement userExists = connection.prepareStatement("{ call TigGetUserDBUid(?) }");
            try {
                userExists.setString(1, user.toString());
                final ResultSet rs = userExists.executeQuery();
                try {
                    if (rs.next()) {
                        result = rs.getLong(1);
                    }
                } finally {
                    DerbyUtil.close(rs);
                }
            } finally {
                DerbyUtil.close(userExists);
            }
        } catch (SQLException e) {
            throw new XmppException("Failed to check if user exists", e, Code.RESOURCE_ERROR);
        }
        return result;
    }

    private long getRootNode(final long uid) {
        long result = -1L;
        try {
            final Statement rootNode = connection.createStatement();
            try {
                // The Tigase helper builds the node query for this uid with a null node path, and
                // its first column is taken as the nid; no row raises an XmppException.
                final String query = JDBCRepository.buildNodeQuery(uid, null);
                final ResultSet rs = rootNode.executeQuery(query);
                try {
                    if (rs.next()) {
                        result = rs.getLong(1);
                    } else {
                        throw new XmppException("Failed to get root node", Code.RESOURCE_ERROR);
                    }
                } finally {
                    DerbyUtil.close(rs);
                }
            } finally {
                DerbyUtil.close(rootNode);
            }
        } catch (SQLException e) {
            throw new XmppException("Failed to add user", e, Code.RESOURCE_ERROR);
        }
        return result;
    }

    private void setStatus(final BareJID userJID, final long uid, final boolean status) {
        try {
            final PreparedStatement updateStatus = connection.prepareStatement(USER_UPDATE_STATUS);
            try {
                updateStatus.setBoolean(1, status);
                updateStatus.setLong(2, uid);
                // The update count is not checked, so an unknown uid changes nothing and still
                // succeeds.
                updateStatus.executeUpdate();
            } finally {
                DerbyUtil.close(updateStatus);
            }
        } catch (SQLException e) {
            throw new XmppException("Failed to update user {0} status", e, Code.RESOURCE_ERROR, userJID);
        }
    }

    private void setVisible(final BareJID userJID, final long uid, final boolean visible) {
        try {
            final PreparedStatement updateVisibility = connection.prepareStatement(USER_UPDATE_VISIBLE);
            try {
                updateVisibility.setBoolean(1, visible);
                updateVisibility.setLong(2, uid);
                updateVisibility.executeUpdate();
            } finally {
                DerbyUtil.close(updateVisibility);
            }
        } catch (SQLException e) {
            throw new XmppException("Failed to update user {0} visibility", e, Code.RESOURCE_ERROR, userJID);
        }
    }

    private void setName(final long uid, final long nid, final String fullName) {
        try {
            // The node's full name is written as the "fullname" pair, which ALL_USERS_QUERY joins
            // to report fullname.
            setData(uid, nid, "fullname", fullName);
        } catch (SQLException e) {
            throw new XmppException("Failed to set user {0} name", e, Code.RESOURCE_ERROR);
        }
    }

    private void setEmail(final long uid, final long nid, final String email) {
        try {
            setData(uid, nid, "email", email);
        } catch (SQLException e) {
            throw new XmppException("Failed to set user {0} email", e, Code.RESOURCE_ERROR);
        }
    }

    private void setRoster(final long uid, final long nid) {
        try {
            // A new user starts with an empty roster pair, so readRoster finds a row from the
            // start.
            setData(uid, nid, "roster", "");
        } catch (SQLException e) {
            throw new XmppException("Failed to set user {0} roster", e, Code.RESOURCE_ERROR);
        }
    }

    private void setData(final long uid, final long nid, final String key, final String value) throws SQLException {
        final PreparedStatement setData = connection.prepareStatement(SET_ROSTER);
        try {
            setData.setLong(1, nid);
            setData.setLong(2, uid);
            setData.setString(3, key);
            // A null value is stored as a SQL NULL CLOB; any other string, even an empty one, is
            // streamed in through a reader.
            if (value != null) {
                setData.setClob(4, new StringReader(value));
            } else {
                setData.setNull(4, Types.CLOB);
            }
            setData.executeUpdate();
        } finally {
            DerbyUtil.close(setData);
        }
    }
// ------- END ------- Private methods ------- END -------
}
