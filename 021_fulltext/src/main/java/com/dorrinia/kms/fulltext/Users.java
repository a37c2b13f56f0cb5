/*
 * Keeps the in-memory set of users, keyed by each identity's hash key, and stores it in users.lst
 * under the folder given to load. All map access holds the instance lock. The file starts with a
 * 512-byte header block holding the version, the case flag and the user count, followed by one
 * 1024-byte block per user; each block is its own Java serialization stream, so a single user can
 * be rewritten in place. load must run before save, because it sets storePath and gives each user
 * a filePosition; save renumbers those positions and writes only changed users unless told to
 * write all. An older layout, which starts with a positive user count, is read as one continuous
 * stream.
 */
package com.dorrinia.kms.fulltext;

import com.dorrinia.kms.fulltext.shared.ExtendedIOException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Users {

    /**
     * Unlike a plain new instance, whose case flag defaults to true, this one is case-sensitive;
     * storePath stays null, so save refuses to run until load has been called.
     */
    public static Users testCreateCaseSensitiveUsers() {
        Users result = new Users();
        result.caseInsensitive = Boolean.FALSE;
        return result;
    }

    private static final Logger LOG = Logger.getLogger(Users.class.getName());
    private static final String USER_LIST_FILE_NAME = "users.lst";
    /**
     * Fixed offsets: a user at filePosition 3 starts at 512 + 3 * 1024 = 3584. Each serialized
     * user must fit in USER_BLOCK_SIZE bytes, since blocks are written back to back.
     */
    private static final int HEADER_BLOCK_SIZE = 512;
    private static final int USER_BLOCK_SIZE = 1024;

    /**
     * Version ids are negative so that load can tell them apart from the older layout, whose first
     * int is a positive user count.
     */
    public enum VERSION {
        V_1(-1),
        V_2(-2);

        public static final VERSION LATEST = V_1;
        private final int id;

        VERSION(int id) {
            this.id = id;
        }

        /**
         * Any id not listed, including 0, throws IllegalArgumentException; load turns that into an
         * IOException.
         */
        public static VERSION from(int id) {
            for (VERSION version : values()) {
                if (id == version.id) {
                    return version;
                }
            }
            throw new IllegalArgumentException("Illegal record type num.");
        }
    }

    /**
     * A key match alone is not enough: the lookups also require isTheSameUser to agree.
     */
    private final Map<String, User> users = new HashMap<String, User>();
    private String storePath;
    /**
     * Written into the V_2 header; a file read as V_1 sets it to false.
     */
    private boolean caseInsensitive = Boolean.TRUE;

    public boolean userExist(UserIdentity identity) {
        synchronized (this) {
            User user = users.get(identity.getId().hashKey());
            return (user != null && user.isTheSameUser(identity));
        }
    }

    /**
     * Returns null both when the key is absent and when the user stored under that key is not the
     * same user as identity.
     */
    public User getUser(UserIdentity identity) {
        synchronized (this) {
            User user = users.get(identity.getId().hashKey());
            if (user != null && user.isTheSameUser(identity)) {
                return user;
            } else {
                return null;
            }
        }
    }

    /**
     * Removes by the user's own hash key; unlike updateUsers, it does not call setRemoved on the
     * user.
     */
    public void removeUser(User user) {
        synchronized (this) {
            users.remove(user.getId().hashKey());
        }
    }

    /**
     * Makes the map match the given list. Unknown keys are added as new User objects with a null
     * second argument, known keys keep their existing User, and every other key is removed,
     * flagged with setRemoved(true) and returned. Example: stored keys {a, b} and input [b, c] add
     * c, keep b and return a's user. An empty input removes and returns everyone.
     */
    public List<User> updateUsers(List<UserIdentity> newUsersIdentities) {
        List<User> removeUserList = new LinkedList<User>();
        synchronized (this) {
            // Starts as a copy of every current key; each key seen in the input is struck out, so
            // what remains is the keys to drop. Keys added in the loop are never in this copy.
            Set<String> removeUserSet = new HashSet<String>(users.keySet());
            for (UserIdentity newUserIdentity : newUsersIdentities) {
                User local = users.get(newUserIdentity.getId().hashKey());
                if (local == null) {
                    users.put(newUserIdentity.getId().hashKey(), new User(newUserIdentity.getId(), null));
                } else {
                    removeUserSet.remove(newUserIdentity.getId().hashKey());
                }
            }

            for (String key : removeUserSet) {
                User user = users.remove(key);
                removeUserList.add(user);
                user.setRemoved(true);
            }
        }
        return removeUserList;
    }

    /**
     * Replaces the whole map; if the list has two users with the same key, the later one wins.
     */
    private void setUsers(List<User> users) {
        synchronized (this) {
            this.users.clear();
            for (User user : users) {
                this.users.put(user.getId().hashKey(), user);
            }
        }
    }

    /**
     * Returns a copy, so callers can iterate it without holding the lock.
     */
    public Collection<User> values() {
        synchronized (this) {
            Collection<User> values = new ArrayList<User>(users.values());
            return values;
        }
    }

    public int size() {
        synchronized (this) {
            return users.size();
        }
    }

    public boolean isEmpty() {
        synchronized (this) {
            return users.isEmpty();
        }
    }

    public boolean reindexing() {
        synchronized (this) {
            for (User user : users.values()) {
                if (user.isReindexing()) {
                    return true;
                }
            }
            return false;
        }
    }

    public boolean isReindexRequest() {
        synchronized (this) {
            for (User user : users.values()) {
                if (user.isReindexRequest()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Counts users with no watermark or with a pending reindex request; a user matching both is
     * counted once.
     */
    public int getReindexingCount() {
        int count = 0;
        synchronized (this) {
            for (User user : users.values()) {
                if (!user.hasWatermark() || user.isReindexRequest()) {
                    count++;
                }
            }
        }
        return count;
    }

    public long getStoreSize() {
        long sum = 0;
        synchronized (this) {
            for (User user : users.values()) {
                sum += user.getStoreSize();
            }
        }
        return sum;
    }

    /**
     * Called from save while the lock is held. Sorts users by their current filePosition and
     * renumbers them 0..n-1 in that order; any user whose slot moved, or whose position is
     * Integer.MAX_VALUE, is marked changed so that save rewrites its block. Example: positions {0,
     * 2, MAX} become {0, 1, 2}, and the last two are marked changed.
     */
    private List<User> prepareUsersForSave() {
        ArrayList<User> preparedList = new ArrayList<User>(users.values());
        Collections.sort(preparedList, new Comparator<User>() {

            public int compare(User u1, User u2) {
                return u1.filePosition - u2.filePosition;
            }
        });

        int fileIndex = 0;
        for (User user : preparedList) {
            if (user.filePosition == Integer.MAX_VALUE || user.filePosition != fileIndex) {
                user.filePosition = fileIndex;
                user.dataChanged = true;
            }
            fileIndex++;
        }
        return preparedList;
    }

    public boolean isCaseInsensitive() {
        return caseInsensitive;
    }

    /**
     * Reaches the file only at the next save, which writes the flag into the header.
     */
    public void markCaseInsensitive() {
        caseInsensitive = Boolean.TRUE;
    }

    /**
     * Writes only users marked as changed, plus any whose slot moved during renumbering.
     */
    public boolean save() {
        return save(false);
    }

    /**
     * Needs storePath from load. An empty map deletes the file instead of writing a header with a
     * count of 0, and still returns true if the delete fails. Otherwise the header is rewritten
     * and each selected user is serialized into its block. Returns false on any IOException.
     */
    public boolean save(boolean saveAll) {
        if (storePath == null) {
            LOG.log(Level.SEVERE, "storePath is null - user list is not loaded and will be not saved");
            return false;
        }

        synchronized (this) {
            if (users.isEmpty()) {
                File file = new File(storePath, USER_LIST_FILE_NAME);
                if (file.exists()) {
                    if (!file.delete()) {
                        LOG.warning("Failed to delete users file (user list is empty).");
                    }
                }
                return true;
            }

            try {
                File file = new File(storePath, USER_LIST_FILE_NAME);
                RandomAccessFile raf = new RandomAccessFile(file, "rw");
                try {
                    // Setting the exact length first cuts off the blocks of users removed since
                    // the last save; 3 users give 512 + 3 * 1024 = 3584 bytes.
                    raf.setLength(HEADER_BLOCK_SIZE + users.size() * USER_BLOCK_SIZE);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream(Math.max(HEADER_BLOCK_SIZE, USER_BLOCK_SIZE));
                    // The header is one complete stream holding the version id, the case flag and
                    // the user count, in the order load reads them.
                    ObjectOutputStream oos = new ObjectOutputStream(baos);
                    oos.writeInt(VERSION.V_2.id);
                    oos.writeBoolean(caseInsensitive);
                    oos.writeInt(users.size());
                    oos.close();
                    // A freshly opened file has its pointer at 0, so the header lands at the start
                    // of the file.
                    raf.write(baos.toByteArray());
                    // Resetting reuses one buffer. Each user then gets its own ObjectOutputStream,
                    // so every block begins with its own stream header and can be read alone.
                    baos.reset();
                    // Renumbering happens before the writes, so each seek below uses the user's
                    // new slot.
                    for (User user : prepareUsersForSave()) {
                        if (saveAll || user.dataChanged) {
                            ObjectOutputStream userStream = new ObjectOutputStream(baos);
                            userStream.writeObject(user);
                            userStream.close();
                            raf.seek((long) (HEADER_BLOCK_SIZE + user.filePosition * USER_BLOCK_SIZE));
                            raf.write(baos.toByteArray());
                            baos.reset();
                            // Cleared only after the block is written; if a write throws, this
                            // user and the ones after it keep their flag for the next save.
                            user.dataChanged = false;
                        }
                    }
                } finally {
                    raf.close();
                }
                LOG.log(Level.FINE, "user list saved");
                return true;
            } catch (IOException ex) {
                LOG.log(Level.SEVERE, "Error while saving user list.", ex);
                return false;
            }
        }
    }

    /**
     * Sets storePath before reading, so later saves go to this folder even if loading fails.
     * Throws FileNotFoundException when the file is missing, and IOException when it is shorter
     * than one header block or has an unknown version.
     */
    public void load(String storePath) throws IOException {
        this.storePath = storePath;
        synchronized (this) {
            LinkedList<User> userList = new LinkedList<User>();

            File file = new File(storePath, USER_LIST_FILE_NAME);

            if (!file.exists()) {
                throw new FileNotFoundException("User list not exist.");
            }

            if (file.length() < HEADER_BLOCK_SIZE) {
                throw new IOException("User list is corrupted.");
            }

            byte[] buffer = new byte[Math.max(HEADER_BLOCK_SIZE, USER_BLOCK_SIZE)];
            RandomAccessFile raf = new RandomAccessFile(file, "r");
            try {
                // Reads only the header block. The file pointer then sits at the first user block,
                // so the loop below reads blocks in order without seeking.
                raf.read(buffer, 0, HEADER_BLOCK_SIZE);
                int userCount = 0;
                ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(buffer));
                int versionOrCount = ois.readInt(); //version 0 starts with a positive user count
                // The older layout is reread from the start of the file as one stream, and this
                // method returns without looking at the blocks.
                if (versionOrCount > 0) {
                    loadVersion0(storePath);
                    return;
                }
                try {
                    switch (VERSION.from(versionOrCount)) {
                        // V_1 headers carry no case flag, so files in that version load as
                        // case-sensitive.
                        case V_1:
                            caseInsensitive = false;
                            break;
                        case V_2:
                            caseInsensitive = ois.readBoolean();
                            break;
                        default:
                            throw new IOException("User list has unknown version.");
                    }
                } catch (IllegalArgumentException iae) {
                    throw new IOException("User list has unknown version.");
                }

                userCount = ois.readInt();
                // Each block needs its own ObjectInputStream; the block index becomes the user's
                // filePosition, so prepareUsersForSave leaves these users in their slots.
                for (int i = 0; i < userCount; i++) {
                    raf.read(buffer, 0, USER_BLOCK_SIZE);
                    ObjectInputStream userInput = new ObjectInputStream(new ByteArrayInputStream(buffer));
                    try {
                        User user = (User) userInput.readObject();
                        user.filePosition = i;
                        userList.add(user);
                    } catch (ClassNotFoundException ex) {
                        throw new ExtendedIOException(ex);
                    }
                }
            } finally {
                raf.close();
            }

            // The map is replaced only after every user has been read; any exception above leaves
            // the previous users in place.
            setUsers(userList);
        }
    }

    /**
     * Older layout with no header block and no version: a user count followed by that many User
     * objects in one stream. No filePosition is assigned here, and caseInsensitive keeps its
     * current value.
     */
    private void loadVersion0(String storePath) throws IOException {
        synchronized (this) {
            LinkedList<User> userList = new LinkedList<User>();

            ObjectInputStream ois = new ObjectInputStream(new FileInputStream(new File(storePath, USER_LIST_FILE_NAME)));
            try {
                int size = ois.readInt();
                for (int i = 0; i < size; i++) {
                    try {
                        User user = (User) ois.readObject();
                        userList.add(user);
                    } catch (ClassNotFoundException ex) {
                        throw new ExtendedIOException(ex);
                    }
                }
            } finally {
                ois.close();
            }

            setUsers(userList);
        }
    }
}
