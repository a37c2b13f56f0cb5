/*
 * Plans requests to a remote message source and turns the changes it returns into per-user
 * full-text index updates. A timed planner, sendNextRequest, sends at most one request per run:
 * the user list, incremental changes for users with a watermark, the next page of an initial
 * listing, a full listing for one user without a watermark, or the bodies of queued Add and Modify
 * changes. addChanges files incoming changes into a two-category queue, and sendGetMessages moves
 * them to indexingQueue, or holds them in waitingChanges until addItems attaches the fetched
 * bodies. A daemon thread in run takes batches of one user's changes from indexingQueue, applies
 * them to that user's indexer and stores the last watermark after a commit. planingSync, the users
 * object and each user's index and search locks guard the shared state, and nothing plans or
 * indexes until start is called.
 */
package com.dorrinia.kms.fulltext.services;

import com.dorrinia.kms.fulltext.Change;
import com.dorrinia.kms.fulltext.DefaultUncaughtExceptionHandler;
import com.dorrinia.kms.fulltext.EmailMessage;
import com.dorrinia.kms.fulltext.FolderListChange;
import com.dorrinia.kms.fulltext.FullTextServerStatus;
import com.dorrinia.kms.fulltext.IndexingOperator;
import com.dorrinia.kms.fulltext.User;
import com.dorrinia.kms.fulltext.UserIdentity;
import com.dorrinia.kms.fulltext.Users;
import com.dorrinia.kms.fulltext.comm.MessageFormat;
import com.dorrinia.kms.fulltext.comm.MessageSender;
import com.dorrinia.kms.fulltext.index.api.IndexCache;
import com.dorrinia.kms.fulltext.index.api.IndexFactory;
import com.dorrinia.kms.fulltext.index.api.Indexer;
import com.dorrinia.kms.fulltext.index.api.exception.IndexCorrupted;
import com.dorrinia.kms.fulltext.index.api.exception.IndexException;
import com.dorrinia.kms.fulltext.index.api.exception.IndexReadWriteException;
import com.dorrinia.kms.fulltext.index.api.exception.InvalidDatabaseVersionException;
import com.dorrinia.kms.fulltext.shared.ActionStatistics;
import com.dorrinia.kms.fulltext.shared.BlockingQueue;
import com.dorrinia.kms.fulltext.shared.Is;
import com.dorrinia.kms.fulltext.shared.ShapedCategoricalBlockingQueue;
import com.dorrinia.kms.fulltext.shared.TimedRunner;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * IndexingService does all the job in index processing.
 */
public class IndexingService implements Runnable, Service, IndexingOperator {

    private static final Logger LOG = Logger.getLogger(IndexingService.class.getName());
    /**
     * Delay in milliseconds (10 s) before the first planner run, passed to
     * sendMessageRunner.schedule in start; the periods below are also in milliseconds and are
     * compared with System.currentTimeMillis().
     */
    private static final int INITIAL_WAITING_TIME = 10 * 1000;
    private static final int GET_DIFF_CHANGES_PERIOD = 10 * 1000;
    private static final int GET_USERS_PERIOD = 10 * 60 * 1000;
    private static final int PING_PERIOD = 30 * 1000;
    /**
     * Upper bounds, in percent, on actionStat.getPercentage for a message type; once reached, the
     * planner skips that request type at its first chance and may still send it later in the same
     * run as a fallback.
     */
    private static final int MAXIMAL_GET_DIFF_CHANGES_PERCENTAGE = 20;
    private static final int MAXIMAL_GET_ALL_CHANGES_PERCENTAGE = 20;
    /**
     * Both limits are passed unchanged into every get-changes and get-next-changes message.
     */
    private static final int MAX_GET_CHANGES = 3000;
    private static final int MAX_GET_CHANGES_PER_USER = 1000;
    /**
     * When indexingQueue holds 50 or more changes, body fetching is deferred and the planner
     * reschedules itself 100 ms later (plus 1 ms).
     */
    private static final int OPTIMAL_INDEXING_QUEUE_SIZE = 50;
    private static final int INDEXING_QUEUE_FULL_GET_NEXT_MESSAGES_PERIOD = 100;
    /**
     * The next page of an initial listing is requested only while the reindexing category holds
     * fewer than 30 changes.
     */
    private static final int MINIMAL_REINDEXING_CHANGES_QUEUE_SIZE = 30;
    /**
     * Incremental changes are not requested while the normal category holds 3000 or more changes.
     */
    private static final int MAX_NORMAL_CHANGES_IN_QUEUE = 3000;
    private static final int MAX_GET_MESSAGES_SIZE = 30;
    /**
     * Caps one batch in run, so a user with a long backlog releases the index lock and the loop
     * re-reads the queue head at least every 30 changes.
     */
    private static final int MAX_INDEX_MESSAGES_AT_ONCE = 30;
    
    /**
     * Category keys of changesQueue; the constructor gives normal changes frequency 2 and
     * reindexing changes frequency 1.
     */
    private static final Integer NORMAL_CHANGE = 0;
    private static final Integer REINDEXING_CHANGE = 1;
    
    private final Users users;
    private final MessageSender messageSender;
    private final IndexFactory indexFactory;
    private final IndexCache indexCache;
    /**
     * Changes ready to apply; only run takes from it, and removeUserDatabase purges it.
     */
    private final BlockingQueue<Change> indexingQueue = new BlockingQueue<Change>();
    /**
     * Incoming changes from addChanges, keyed by NORMAL_CHANGE or REINDEXING_CHANGE;
     * sendGetMessages drains it.
     */
    private final ShapedCategoricalBlockingQueue<Integer, Change> changesQueue = new ShapedCategoricalBlockingQueue<Integer, Change>();
    /**
     * Markers for initial listings that have more pages, collected by sendGetMessages; the planner
     * takes one per run.
     */
    private final LinkedList<FolderListChange> hasMoreInitialChanges = new LinkedList<FolderListChange>();
    /**
     * Changes held back in arrival order until addItems supplies bodies, so nothing queued after a
     * body request is applied ahead of it.
     */
    private final LinkedList<Change> waitingChanges = new LinkedList<Change>();
    /**
     * Set by start and cleared by stop or when the indexing thread exits; once cleared,
     * sendNextRequest returns at once.
     */
    private boolean running = false;
    /**
     * Volatile because setFreeSpaceAvailable is called from other threads; while false the planner
     * only sends getUsers or a ping.
     */
    private volatile boolean freeSpaceAvailable = true;
    /**
     * Refreshed from users.getStoreSize() after reindex cleanup and after watermarks are saved;
     * fillStatus divides it by 1024 * 1024.
     */
    private long storeSize = 0;

    private enum MessageTypes {

        GetUsers,
        GetDiffChanges,
        GetAllChanges,
        GetAllChangesNext,
        GetMessages
    };
    /**
     * Records every request type the service sends except ping; its percentages gate diff and
     * full-listing requests.
     */
    private ActionStatistics<MessageTypes> actionStat = new ActionStatistics<MessageTypes>(10);
    /**
     * The three timestamps start at 0, so the first planner run always sends getUsers, since the
     * current time exceeds 0 plus ten minutes.
     */
    private long lastGetUsersTime = 0;
    private long lastGetDiffChangesTime = 0;
    private long lastPingTime = 0;
    /**
     * Serializes planner runs with addItems and with the final step of stop, so waitingChanges and
     * the planning timestamps are not changed by two threads at once.
     */
    final private Object planingSync = new Object();
    /**
     * Timer that drives the planner; when a run sends nothing, it calls setNextRunTime with the
     * earliest due time.
     */
    private TimedRunner sendMessageRunner = new TimedRunner("IndexPlaning") {

        @Override
        public void run() {
            sendNextRequest();
        }
    };

    /**
     * Creates the indexing service.
     * 
     * @param users users information
     * @param messageSender class for message sending
     * @param indexCache index cache for quick index lookup
     */
    public IndexingService(Users users, MessageSender messageSender, IndexCache indexCache) {
        this.users = users;
        this.messageSender = messageSender;
        // The factory comes from the cache, so deleteIndex in removeUserDatabase acts on the same
        // index store the cache opens.
        this.indexFactory = indexCache.getIndexFactory();
        this.indexCache = indexCache;
        changesQueue.setFrequency(NORMAL_CHANGE, 2);
        changesQueue.setFrequency(REINDEXING_CHANGE, 1);
        // Seeds storeSize so fillStatus reports disk use before any indexing has happened.
        this.storeSize = users.getStoreSize();
    }

    /**
     * Reports queue length as the normal category plus indexingQueue, leaving reindexing changes
     * out; used disk space is storeSize divided by 1024 * 1024.
     */
    public void fillStatus(FullTextServerStatus status) {
        synchronized (users) {
            status.setIndexingQueueLength(changesQueue.size(NORMAL_CHANGE) + indexingQueue.size());
            status.setReindexingUsersLeft(users.getReindexingCount());
            status.setUsedDiskSpace(storeSize / (1024 * 1024));
        }
    }

    private void sendGetUsers() {
        messageSender.sendMessage(MessageFormat.createGetUsersMessage());
        actionStat.add(MessageTypes.GetUsers);
    }

    /**
     * Requests incremental changes for every user that has a watermark, all in one message;
     * returns false when no user has one, so the planner can try another request in the same run.
     */
    private boolean sendGetDiffChanges() {
        LinkedList<User> userList = new LinkedList<User>();
        for (User user : users.values()) {
            if (user.hasWatermark()) {
                userList.add(user);
            }
        }
        if (!userList.isEmpty()) {
            messageSender.sendMessage(MessageFormat.createGetChangesMessage(userList, MAX_GET_CHANGES, MAX_GET_CHANGES_PER_USER));
            actionStat.add(MessageTypes.GetDiffChanges);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each user is flagged as reindexing before the request is sent, so the planner's scan, which
     * skips reindexing users, does not pick the same user again.
     */
    private void sendGetAllChanges(LinkedList<User> usersForReindex) {
        for (User user : usersForReindex) {
            user.setReindexing(true);
        }
        messageSender.sendMessage(MessageFormat.createGetChangesMessage(usersForReindex, MAX_GET_CHANGES, MAX_GET_CHANGES_PER_USER));
        actionStat.add(MessageTypes.GetAllChanges);
    }

    /**
     * Asks for the next page of an initial listing, but only if the marker's user still exists; on
     * false the marker is already gone, because the caller took it with removeFirst.
     */
    private boolean sendGetAllChanges(FolderListChange change) {
        if (users.userExist(change)) {
            messageSender.sendMessage(MessageFormat.createGetNextChangesMessage(change, MAX_GET_CHANGES, MAX_GET_CHANGES_PER_USER));
            actionStat.add(MessageTypes.GetAllChangesNext);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Drains changesQueue in queue order until it is empty or 30 bodies are requested. Add and
     * Modify changes of known users are collected for a body request, and each change is then
     * routed on its own. Until the first body is requested, changes go straight to indexingQueue;
     * after that they go to waitingChanges, Add and Modify included. For example, [Delete A, Add
     * B, Delete C] sends Delete A to indexing and holds Add B and Delete C until addItems, which
     * keeps Delete C behind Add B.
     */
    private boolean sendGetMessages() throws InterruptedException {
        LinkedList<Change> changes = new LinkedList<Change>();
        while (!changesQueue.isEmpty()) {
            Change change = changesQueue.remove();
            if (((change.getType() == Change.Type.Add) || (change.getType() == Change.Type.Modify))
                    && (users.userExist(change))) {
                changes.add(change);
            }
            if (change.getType() == Change.Type.HasMoreInitialChanges) {
                if (change instanceof FolderListChange) {
                    hasMoreInitialChanges.add((FolderListChange) change);
                } else {
                    LOG.log(Level.SEVERE, "Unexpected type of change.");
                }
            } else if (change.getType() == Change.Type.MailboxNotCreated) {
                // A mailbox that was never created makes the service drop the user's index, purge
                // the user's queued changes, forget the user and persist the user list.
                synchronized (users) {
                    User user = users.getUser(change);
                    if (user != null) {
                        removeUserDatabase(user, true);
                        users.removeUser(user);
                        users.save();
                    }
                }
            } else if (changes.isEmpty()) {
                indexingQueue.add(change);
            } else {
                waitingChanges.add(change);
            }
            if (changes.size() >= MAX_GET_MESSAGES_SIZE) {
                break;
            }
        }
        // Returns true only when a getMessages request was sent; changes routed without a body
        // request still count as handled.
        if (changes.isEmpty()) {
            return false;
        } else {
            messageSender.sendMessage(MessageFormat.createGetMessagesMessage(changes));
            actionStat.add(MessageTypes.GetMessages);
            return true;
        }
    }

    private void sendPing() {
        messageSender.sendMessage(MessageFormat.createPingMessage());
    }

    /**
     * Holds the user's index lock so the indexing thread cannot write to this index during
     * removal. When asked, it first purges the user's queued changes from hasMoreInitialChanges,
     * changesQueue and indexingQueue, then closes the cached index under the search lock and
     * deletes it. Index errors are logged and not rethrown, so callers go on to save or remove the
     * user.
     */
    private void removeUserDatabase(final User user, boolean removeDataFromQueues) {
        synchronized (user.getIndexLock()) {
            if (removeDataFromQueues) {
                Iterator<FolderListChange> iterator = hasMoreInitialChanges.iterator();
                while (iterator.hasNext()) {
                    Change change = iterator.next();
                    if (user.isTheSameUser(change)) {
                        iterator.remove();
                    }
                }
                changesQueue.removeAll(new ShapedCategoricalBlockingQueue.Matcher<Change>() {

                    @Override
                    public boolean match(Change value) {
                        return user.isTheSameUser(value);
                    }
                });
                indexingQueue.removeAll(new BlockingQueue.Matcher<Change>() {

                    @Override
                    public boolean match(Change value) {
                        return user.isTheSameUser(value);
                    }
                });
            }
            synchronized (user.getSearchLock()) {
                try {
                    indexCache.close(user.getDomainFolder(), user.getUserFolder(), true);
                    indexFactory.deleteIndex(user.getDomainFolder(), user.getUserFolder());
                    LOG.log(Level.FINE, "User database removed : {0}", user);
                } catch (IndexException ex) {
                    LOG.log(Level.SEVERE, "Error while removing users index", ex);
                }
            }
        }
    }

    @Override
    public void sendNextRequest() {
        if (!running) {
            return;
        }

        synchronized (planingSync) {
            // Pending reindex requests are handled before any request is planned: each flagged
            // user loses its index and queued changes, its has-more flag is cleared, and the
            // request flag is reset, so the user is then handled like any other.
            if (users.isReindexRequest()) {
                synchronized (users) {
                    for (User user : users.values()) {
                        if (user.isReindexRequest()) {
                            synchronized (user.getIndexLock()) {
                                user.setHasMoreChanges(false);
                                removeUserDatabase(user, true);
                                user.setReindexRequest(false);
                            }
                        }
                    }
                    storeSize = users.getStoreSize();
                    users.save();
                }
            }
            
            final long time = System.currentTimeMillis();
            // Refreshing the user list every ten minutes takes priority over every other request.
            boolean shouldGetUsers = time > lastGetUsersTime + GET_USERS_PERIOD;
            if (shouldGetUsers) {
                lastGetUsersTime = time;
                LOG.fine("Index planing: getUsers");
                sendGetUsers();
            } else if (users.isEmpty() || !freeSpaceAvailable) {
                if (time > lastPingTime + PING_PERIOD) {
                    lastPingTime = time;
                    LOG.fine("Index planing: ping");
                    sendPing();
                    return;
                }
                long nextRunTime = Math.min(lastPingTime + PING_PERIOD + 1, lastGetUsersTime + GET_USERS_PERIOD + 1);
                sendMessageRunner.setNextRunTime(nextRunTime);
                LOG.fine("Index planing: plan send getUsers");
            } else {
                // Incremental changes are due every 10 s, but only while the normal category is
                // below its 3000 cap.
                boolean shouldGetDiffChanges = ((time > lastGetDiffChangesTime + GET_DIFF_CHANGES_PERIOD) && (changesQueue.size(NORMAL_CHANGE) < MAX_NORMAL_CHANGES_IN_QUEUE));
                if (shouldGetDiffChanges && (actionStat.getPercentage(MessageTypes.GetDiffChanges) < MAXIMAL_GET_DIFF_CHANGES_PERCENTAGE)) {
                    lastGetDiffChangesTime = time;
                    if (sendGetDiffChanges()) {
                        return;
                    }
                    // No user had a watermark, so incremental changes are not pending for the rest
                    // of this run.
                    shouldGetDiffChanges = false;
                }
                if (!hasMoreInitialChanges.isEmpty() && (changesQueue.size(REINDEXING_CHANGE) < MINIMAL_REINDEXING_CHANGES_QUEUE_SIZE)) {
                    LOG.log(Level.FINE, "hasMoreChanges: {0}", hasMoreInitialChanges);
                    if (sendGetAllChanges(hasMoreInitialChanges.removeFirst())) {
                        LOG.log(Level.FINE, "sendGetAllChanges: OK");
                        return;
                    }
                }
                // At most one user without a watermark and not already reindexing is chosen, and
                // only when users.reindexing() is false. It is sent now if the queue is empty and
                // no diff is pending, or if GetAllChanges is below its 20 % share; otherwise it is
                // kept for the fallback further down.
                LinkedList<User> usersForReindex = new LinkedList<User>();
                if (!users.reindexing()) {
                    synchronized (users) {
                        for (User user : users.values()) {
                            if (!user.hasWatermark() && !user.isReindexing()) {
                                usersForReindex.add(user);
                                break;
                            }
                        }
                    }
                    if (!usersForReindex.isEmpty()
                            && ((changesQueue.isEmpty() && !shouldGetDiffChanges) || (actionStat.getPercentage(MessageTypes.GetAllChanges) < MAXIMAL_GET_ALL_CHANGES_PERCENTAGE))) {
                        LOG.log(Level.FINE, "Index planing: getAllChanges for users: {0}", usersForReindex);
                        sendGetAllChanges(usersForReindex);
                        return;
                    }
                }
                Long nextGetMessagesTime = null;
                // Bodies are fetched only while indexingQueue is below its optimal size; otherwise
                // a retry is planned 100 ms later instead of a fetch.
                if (!changesQueue.isEmpty()) {
                    if (indexingQueue.size() < OPTIMAL_INDEXING_QUEUE_SIZE) {
                        try {
                            LOG.fine("Index planing: try to send getMessages");
                            if (sendGetMessages()) {
                                return;
                            }
                            LOG.fine("Index planing: no message to get");
                        } catch (InterruptedException ex) {
                            return;
                        }
                    } else {
                        nextGetMessagesTime = time + INDEXING_QUEUE_FULL_GET_NEXT_MESSAGES_PERIOD;
                    }
                }
                // Fallback for a diff that was due but blocked by its percentage cap and not
                // overridden by anything more urgent.
                if (shouldGetDiffChanges) {
                    lastGetDiffChangesTime = time;
                    LOG.fine("Index planing: send getDiffChanges");
                    if (sendGetDiffChanges()) {
                        return;
                    }
                }
                if (!usersForReindex.isEmpty()) {
                    LOG.log(Level.FINE, "Index planing: getAllChanges for users: {0}", usersForReindex);
                    sendGetAllChanges(usersForReindex);
                    return;
                }
                // Sleeps until the earliest due time plus 1 ms, so the due check with its strict
                // greater-than passes. For example, lastGetDiffChangesTime 1000000,
                // lastGetUsersTime 900000 and a deferred fetch at 1005100 give 1005101.
                final long nextGetDiffChangesTime = lastGetDiffChangesTime + GET_DIFF_CHANGES_PERIOD;
                final long nextGetUsersTime = lastGetUsersTime + GET_USERS_PERIOD;
                long nextRunTime = Math.min(nextGetDiffChangesTime, nextGetUsersTime);
                if (nextGetMessagesTime != null) {
                    nextRunTime = Math.min(nextGetMessagesTime, nextRunTime);
                }
                LOG.fine("Index planing: plan next run");
                // This scheduling is reached only when no request was sent; the branches that send
                // a request return without setting a next run time.
                sendMessageRunner.setNextRunTime(nextRunTime + 1);
            }
        }
    }

    @Override
    public void setUsers(List<UserIdentity> actualUsers) {
        synchronized (users) {
            List<User> removedUsers = users.updateUsers(actualUsers);
            for (User user : removedUsers) {
                removeUserDatabase(user, true);
            }
            users.save();
        }
    }

    @Override
    public void addItems(List<EmailMessage> items) {
        List<EmailMessage> leftItems = new LinkedList<EmailMessage>(items);
        synchronized (planingSync) {
            for (Change change : waitingChanges) {
                if ((change.getType() == Change.Type.Add) || (change.getType() == Change.Type.Modify)) {
                    Iterator<EmailMessage> iter = leftItems.iterator();
                    boolean found = false;
                    while (iter.hasNext()) {
                        EmailMessage message = iter.next();
                        if (change.corespondsTo(message)) {
                            change.setItem(message);
                            iter.remove();
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        LOG.log(Level.FINE, "missing message for change: {0}", change);
                        continue;
                    }
                }
                indexingQueue.add(change);
            }
            waitingChanges.clear();
        }

        // Bodies that matched no waiting change are logged as unexpected and discarded.
        for (EmailMessage message : leftItems) {
            LOG.log(Level.SEVERE, "got unexpected message {0}", message.toString());
        }
    }

    @Override
    public void addChanges(List<Change> changes) {
        HashMap<String, Change> duplMap = new HashMap<String, Change>();
        for (Change change : changes) {
            User user = users.getUser(change);
            if (user != null) {
                LOG.log(Level.FINER, "got change {0}", change.toString());
                if (change.isValid()) {
                    if (change.getType() == Change.Type.InvalidWatermark) {
                        user.setReindexRequest(true);
                        continue;
                    }
                    if (change.getType() == Change.Type.HasMoreChanges) {
                        user.setHasMoreChanges(true);
                        continue;
                    }
                    boolean processChange = true;
                    if (change.isMessageChange()) {
                        Change dupl = duplMap.get(change.getIdent());
                        if ((dupl != null) && ((dupl.getType() == Change.Type.Add) || (dupl.getType() == Change.Type.Modify)) && (change.getType() == Change.Type.Modify)) {
                            processChange = false;
                        } else {
                            duplMap.put(change.getIdent(), change);
                        }
                    } else {
                        processChange = true;
                    }
                    if (processChange) {
                        if (change.hasNoWatermark() || (change.getType() == Change.Type.InitialWatermark)) {
                            changesQueue.add(REINDEXING_CHANGE, change);
                        } else {
                            changesQueue.add(NORMAL_CHANGE, change);
                        }
                    }
                    // The watermark for the next get-changes request advances even for a skipped
                    // duplicate; the committed watermark is set separately in run, and only after
                    // the index commits.
                    if (!change.hasNoWatermark()) {
                        user.setWatermarkForGetChanges(change.getWatermark());
                    }
                } else {
                    LOG.log(Level.SEVERE, "got invalid change {0}", change);
                }
            }
        }
    }

    @Override
    public void reindex(List<UserIdentity> usersToReindex) {
        synchronized (users) {
            try {
                if (usersToReindex.size() == 1) {
                    UserIdentity resyncUser = usersToReindex.get(0);
                    if (resyncUser.getId().equalsDomain("*")) {
                        users.markCaseInsensitive();
                        for (User user : users.values()) {
                            user.setReindexRequest(true);
                        }
                        return;
                    }
                    if (resyncUser.getId().equalsUser("*")) {
                        for (User user : users.values()) {
                            if (resyncUser.getId().equalsDomain(user.getId())) {
                                user.setReindexRequest(true);
                            }
                        }
                        return;
                    }
                }

                for (UserIdentity resyncUser : usersToReindex) {
                    User user = users.getUser(resyncUser);
                    if (user != null) {
                        user.setReindexRequest(true);
                    } else {
                        LOG.log(Level.INFO, "Reindex request skipped, user {0} not found in database", resyncUser);
                    }
                }
            } finally {
                users.save();
            }
        }
    }

    @Override
    public void setFreeSpaceAvailable(boolean freeSpaceAvailable) {
        if (this.freeSpaceAvailable != freeSpaceAvailable) {
            if (freeSpaceAvailable) {
                LOG.info("Free space available again.");
            } else {
                LOG.info("No free space available - soft limit reached.");
            }
        }
        this.freeSpaceAvailable = freeSpaceAvailable;
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            Thread thread = new Thread(this, "IndexingService");
            thread.setUncaughtExceptionHandler(DefaultUncaughtExceptionHandler.UNEXPECTED_EXCEPTION_HANDLER);
            thread.setDaemon(true);
            thread.start();
            sendMessageRunner.schedule(INITIAL_WAITING_TIME);
            sendMessageRunner.start();
        }
    }

    @Override
    public void stop() {
        running = false;
        sendMessageRunner.stop();
        indexingQueue.stop();
        synchronized (planingSync) {
            sendMessageRunner.stop();
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        try {
            while (running) {
                Change firstChange = indexingQueue.touch();
                if (firstChange == null) {
                    return;
                }
                final User user = users.getUser(firstChange);
                if (user != null) {
                    boolean saveUsers = false;
                    String newUserWatermark = null;
                    int indexingCount = 0;

                    BlockingQueue.Matcher<Change> sameUserMatcher = new BlockingQueue.Matcher<Change>() {

                        @Override
                        public boolean match(Change change) {
                            return change.isTheSameUser(user);
                        }
                    };
                    try {
                        synchronized (user.getIndexLock()) {
                            if (!user.isRemoved() && !user.isReindexRequest()) {
                                Indexer indexer = indexCache.openIndexer(user.getDomainFolder(), user.getUserFolder(), user, user.isReindexing());
                                // During reindexing the indexer runs in reindex mode, and after
                                // each commit the cached index is closed with the same third
                                // argument that removeUserDatabase and the error path pass.
                                if (user.isReindexing()) {
                                    indexer.setReindexMode(true);
                                }
                                Change change;
                                Boolean prevHasWatermark = null;
                                while ((indexingCount < MAX_INDEX_MESSAGES_AT_ONCE) && ((change = indexingQueue.tryRemove(sameUserMatcher)) != null)) {
                                    indexingCount++;
                                    LOG.log(Level.FINE, "Processing change: {0}", change);

                                    final boolean hasWatermark = !change.hasNoWatermark();
                                    // A batch that switches between changes with and without a
                                    // watermark is logged as an error unless the switching change
                                    // is InitialWatermark; prevHasWatermark keeps the first kind
                                    // seen.
                                    if ((prevHasWatermark != null) && (prevHasWatermark.booleanValue() != hasWatermark)) {
                                        if (change.getType() != Change.Type.InitialWatermark) {
                                            LOG.log(Level.SEVERE, "Mixed reindex and normal changes from the same user!");
                                        }
                                    } else {
                                        prevHasWatermark = hasWatermark;
                                    }
                                    switch (change.getType()) {
                                        case Add:
                                            // An Add without a watermark comes from a full listing
                                            // and is indexed as a new document; one with a
                                            // watermark goes through update.
                                            if (change.hasNoWatermark()) {
                                                indexer.index(change.getItem());
                                            } else {
                                                indexer.update(change.getItem());
                                            }
                                            user.incIndexedItems();
                                            break;
                                        case Modify:
                                            indexer.update(change.getItem());
                                            break;
                                        case Delete:
                                            // A Delete with an empty message removes the whole
                                            // folder, and then the indexed item count is not
                                            // decremented.
                                            if (Is.empty(change.getMessage())) {
                                                indexer.remove(change.getFolder());
                                            } else {
                                                indexer.remove(change.getFolder(), change.getMessage());
                                                user.decIndexedItems();
                                            }
                                            break;
                                        case InitialWatermark:
                                        case Watermark:
                                            break;
                                        default:
                                            LOG.log(Level.SEVERE, "Got unexpected change here {0}", change);
                                            break;
                                    }

                                    if (hasWatermark) {
                                        newUserWatermark = change.getWatermark();
                                        LOG.log(Level.FINE, "Change has watermark: {0}, change: {1}, user: {2}", new Object[]{newUserWatermark, change, user});
                                    }
                                }
                                if (newUserWatermark != null) {
                                    indexer.commit();
                                    if (user.isReindexing()) {
                                        indexCache.close(user.getDomainFolder(), user.getUserFolder(), true);
                                    }
                                    LOG.log(Level.FINE, "Setting watermart to user {0}, watermark {1}", new Object[]{user, newUserWatermark});
                                    user.setWatermark(newUserWatermark);
                                    saveUsers = true;
                                }
                            }
                        }
                    } catch (IndexException ex) {
                        // Corruption, read or write failures and version mismatches flag the user
                        // for reindexing, so the next planner run deletes the index and starts
                        // over; any other index error is only logged. The cached index is closed
                        // in both cases.
                        if ((ex instanceof IndexCorrupted) || (ex instanceof IndexReadWriteException) || (ex instanceof InvalidDatabaseVersionException)) {
                            user.setReindexRequest(true);
                            LOG.log(Level.WARNING, "Reindex fulltext database, user: " + user.getId().getRawUserGuid(), ex);
                        } else {
                            LOG.log(Level.SEVERE, "Error while indexing user: " + user.getId().getRawUserGuid(), ex);
                        }
                        synchronized (user.getSearchLock()) {
                            try {
                                indexCache.close(user.getDomainFolder(), user.getUserFolder(), true);
                            } catch (IndexException ex1) {
                                LOG.log(Level.SEVERE, "Error while closing users indexer or searcher: " + user.getId().getRawUserGuid(), ex1);
                            }
                        }
                    }

                    // Saving happens outside the index lock, after a watermark was committed, and
                    // the store size is refreshed at the same time.
                    if (saveUsers) {
                        users.save();
                        storeSize = users.getStoreSize();
                    }
                    // A pause of 1 to 5 ms, capped at 5, after each batch that processed changes.
                    if (indexingCount > 0) {
                        Thread.sleep(Math.min(5, indexingCount));
                    }
                } else {
                    // The user is no longer known, so the change is dropped.
                    indexingQueue.tryRemove(new BlockingQueue.Matcher<Change>() {

                        @Override
                        public boolean match(Change change) {
                            return change == firstChange;
                        }
                    });
                }
            }
        } catch (InterruptedException ex) {
            return;
        } finally {
            // Clearing running here also stops the planner, because sendNextRequest returns at
            // once when the flag is false.
            running = false;
            LOG.fine("IndexingService is stopped");
        }
    }

    /**
     * Appends straight to waitingChanges, so the change gets its body, or is dropped for lack of
     * one, on the next addItems call.
     */
    public void addRequestedChange(Change change) {
        waitingChanges.add(change);
    }
}
