/*
 * Lucene lock factory that also owns the shared in-memory catalogue of index files for one folder.
 * On construction it scans the folder through FileStorage and records each database file's
 * modification time and length under its name without the suffix. SafeDirectory instances then
 * read and update that same map. It hands out one FileLock per name and keeps running read and
 * write totals for deleted files.
 */
package com.dorrinia.kms.fulltext.index.db;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.lucene.store.LockFactory;

public class DirectoryLock
        extends LockFactory
{
    private static final Logger LOG = Logger.getLogger(FileLock.class.getName());

    /**
     * Guarded by its own monitor; a name maps to one FileLock until clearLock removes it.
     */
    private final HashMap<String, FileLock> locks = new HashMap<String, FileLock>();
    /**
     * Live map shared with every SafeDirectory built on this factory; they synchronize on it.
     */
    private HashMap<String, FileInfo> files = new HashMap<String, FileInfo>();

    private final FileStorage storage;

    /**
     * Bytes read and written by files that are already deleted; SafeDirectory.deleteFile adds each
     * file's counters here.
     */
    protected long readed = 0;
    protected long writteln = 0;

    /**
     * Per-name totals kept after deletion; toString gives read then written bytes, for example
     * "120 40".
     */
    public static class Stat {
        long readed = 0;
        long writteln = 0;


        @Override
        public String toString() {
            return "" + readed + " " + writteln;
        }
    }

    // read/write statistics of deleted files
    protected  HashMap<String, Stat> fileStats = new HashMap<String, Stat>();


    public DirectoryLock(
            final File indexPath)
    {
        storage = new FileStorage(indexPath);

        // listFiles returns null when the folder is missing or unreadable, which leaves the map
        // empty.
        File[] fileList = storage.listFiles();
        if (fileList != null) {
            for (File file : fileList) {
                if (!file.getName().equals(VersionDB.VERSION_FILENAME)) {
                    try {
                        String fileName = FileStorage.fromFile(file);
                        files.put(fileName, new FileInfo(file.lastModified(), file.length()));
                    } catch (IOException ex) {
                        LOG.log(Level.WARNING, "File {0} is not lucene database file.", file.getName());
                    }
                }
            }
        }
    }


    public HashMap<String, FileInfo> getFiles()
    {
        return files;
    }


    public FileStorage getStorage()
    {
        return storage;
    }


    @Override
    public FileLock makeLock(
            final String fileName)
    {
        // A name gets the same instance while its entry stays in the map, so all users of that
        // name contend on one lock.
        synchronized(locks) {
            FileLock result = locks.get(fileName);

            if (result == null) {
                result = new FileLock(fileName);
                locks.put(fileName, result);
            }

            return result;
        }
    }


    public void clearLock(
            final String lockName)
            throws IOException
    {
        synchronized (locks) {
            // Only forgets the entry and leaves the lock's state unchanged; a later makeLock for
            // this name creates a new, unlocked FileLock.
            final FileLock lock = locks.remove(lockName);

            if (lock != null) {
                LOG.log(Level.FINER, "lock {0} cleared, thread {1}", new Object[]{lockName, Thread.currentThread()});
            } else {
                LOG.log(Level.FINER, "lock {0} NOT cleared, thread {1}", new Object[]{lockName, Thread.currentThread()});
            }
        }
    }

}
