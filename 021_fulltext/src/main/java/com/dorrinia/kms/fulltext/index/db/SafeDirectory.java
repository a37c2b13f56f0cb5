/*
 * Lucene Directory over a folder whose listing, existence checks, lengths and timestamps come from
 * an in-memory FileInfo map instead of the disk. getInstance caches one DirectoryLock per absolute
 * path behind a weak reference, so every SafeDirectory for a folder shares that map and its locks
 * while any of them is reachable. Reads and writes go through FileIndexInput and FileIndexOutput,
 * which update the shared entries. Deletions go to the disk first and then to the map.
 * integrityCheck compares the map against the folder.
 */
package com.dorrinia.kms.fulltext.index.db;

import com.dorrinia.kms.fulltext.index.api.exception.IndexIntegrityCorrupted;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.apache.lucene.store.Directory;
import org.apache.lucene.store.IndexInput;
import org.apache.lucene.store.IndexOutput;

/**
 * Implementation of lucene Directory that is thread safe
 */
public class SafeDirectory
    extends Directory
{
    /**
     * Keyed by absolute path and guarded by its own monitor; weak values let an unused
     * DirectoryLock be collected, after which the next getInstance rescans the folder.
     */
    public static final HashMap<String, WeakReference<DirectoryLock>> locks = new HashMap<String, WeakReference<DirectoryLock>>();

    private final DirectoryLock lock;
    private final HashMap<String, FileInfo> files;
    private final FileStorage storage;

    public SafeDirectory(
            final DirectoryLock lock)
    {
        this.lock = lock;
        files = lock.getFiles();
        storage = lock.getStorage();

        // Registers the shared factory, so makeLock on any instance for this folder returns the
        // same FileLock objects.
        setLockFactory(lock);
        lock.setLockPrefix(null);
    }


    public static SafeDirectory getInstance(
            final File indexPath)
    {
        final String lockKey = indexPath.getAbsolutePath();

        synchronized (locks) {
            final WeakReference<DirectoryLock> wrLock = locks.get(lockKey);

            DirectoryLock lock = null;

            if (wrLock != null) {
                lock = wrLock.get();
            }

            // Either never cached or already collected; a new DirectoryLock rebuilds the map from
            // the files on disk.
            if (lock == null) {
                lock = new DirectoryLock(indexPath);
                locks.put(lockKey, new WeakReference<DirectoryLock>(lock));
            }

            // Each call returns a new SafeDirectory, but all of them share one DirectoryLock and
            // therefore one file map.
            return new SafeDirectory(lock);
        }
    }


    public static void removeLocksFormCache(
            final File indexPath)
    {
        final String lockKey = indexPath.getAbsolutePath();

        synchronized (locks) {
            // Later getInstance calls for this path build a fresh DirectoryLock; existing
            // instances keep the old one.
            locks.remove(lockKey);
        }
    }


    /**
     * {@inheritDoc }
     */
    @Override
    public String[] listAll()
    {
        ensureOpen();

        synchronized (files) {
            // Answers from the map, so files written outside this class are not listed until a new
            // DirectoryLock rescans the folder.
            return files.keySet().toArray(new String[files.size()]);
        }
    }


    /**
     * {@inheritDoc }
     */
    @Override
    public boolean fileExists(
            final String fileName)
    {
        ensureOpen();

        synchronized (files) {
            return files.containsKey(fileName);
        }
    }


    /**
     * Reads the entry under the map's monitor; an unknown name becomes FileNotFoundException.
     */
    private FileInfo getFileInfo(
            final String fileName)
        throws IOException
    {
        final FileInfo info;
        synchronized (files) {
            info = files.get(fileName);
        }

        if (info == null) {
            throw new FileNotFoundException("File '" + fileName + "' not exists.");
        }

        return info;
    }


    /**
     * {@inheritDoc }
     */
    @Override
    public long fileModified(
            final String fileName)
        throws IOException
    {
        ensureOpen();
        return getFileInfo(fileName).getLastModif();
   }


    /**
     * {@inheritDoc }
     */
    @Override
    public void touchFile(
            final String fileName)
        throws IOException
    {
        ensureOpen();
        getFileInfo(fileName).touch();
    }


    /**
     * {@inheritDoc }
     */
    @Override
    public void deleteFile(
            final String fileName)
        throws IOException
    {
        ensureOpen();

        // The disk file goes first; if deleting it fails, the map keeps the entry and nothing is
        // counted.
        if (!storage.delete(fileName)) {
            throw new IOException("Failed to delete file '" + fileName + "'.");
        }

        FileInfo fileInfo;
        synchronized (files) {
            fileInfo = files.get(fileName);
        }

        // Moves the file's counters into the factory totals and its per-name Stat, so getReaded
        // and getWritteln still include them after the entry is gone.
        if (fileInfo != null) {
            lock.readed += fileInfo.readed;
            lock.writteln += fileInfo.writteln;

            DirectoryLock.Stat stat = lock.fileStats.get(fileName);

            if (stat == null) {
                stat = new DirectoryLock.Stat();
                lock.fileStats.put(fileName, stat);
            }

            stat.readed += fileInfo.readed;
            stat.writteln += fileInfo.writteln;
        }

        synchronized(files) {
            // Throws when the name had no map entry, for example a disk file unknown to the map;
            // the disk file is already gone by then.
            if (files.remove(fileName) == null) {
                throw new IOException("File '" + fileName + "' not exists.");
            }
        }
    }


    /**
     * Deletes all known files from disk and forgets them.
     */
    public void deleteAllFiles()
            throws IOException
    {
        synchronized (files) {
            try {
                for (final String fileName : files.keySet()) {
                    // A failed delete counts only if the file is still on disk, so files that are
                    // already missing are skipped.
                    if (!storage.delete(fileName) && storage.existsOnDisk(fileName)) {
                        throw new IOException("Failed to delete file '" + fileName + "'.");
                    }
                }
            } finally {
                // The map is emptied even when a delete throws, so files left undeleted on disk
                // are no longer listed.
                files.clear();
            }
        }
    }


    /**
     * {@inheritDoc }
     */
    @Override
    public long fileLength(
            final String fileName)
        throws IOException
    {
        ensureOpen();

        return getFileInfo(fileName).getLength();
    }


    /**
     * {@inheritDoc }
     */
    @Override
    public IndexOutput createOutput(
            final String fileName)
        throws IOException
    {
        ensureOpen();

        FileInfo info;
        synchronized (files) {
            info = files.get(fileName);

            // A new name gets an entry before any byte is written, so listAll and fileExists see
            // it at once.
            if (info == null) {
                info = new FileInfo(System.currentTimeMillis(), 0L);
                files.put(fileName, info);
            }
        }

        if (info != null) {
            // Removes any earlier content so the rewritten file starts empty; a file that does not
            // exist is fine.
            if (!storage.delete(fileName) && storage.existsOnDisk(fileName)) {
                throw new IOException("Failed to delete file '" + fileName + "'.");
            }
        }
        // Resets the catalogued length, because FileIndexOutput only ever grows it from its
        // flushed offset.
        info.setLength(0);

        return new FileIndexOutput(info, storage.getFile(fileName));
    }


    /**
     * {@inheritDoc }
     */
    @Override
    public IndexInput openInput(
            final String fileName)
        throws IOException
    {
        ensureOpen();

        final FileInfo info = getFileInfo(fileName);
        // Unknown names fail in getFileInfo before the disk is touched; each input opens its own
        // handle.
        return new FileIndexInput(info, storage.getFile(fileName));
    }


    /**
     * {@inheritDoc }
     */
    @Override
    public void close()
    {
        // Only marks this instance closed so that ensureOpen rejects later calls; other instances
        // keep using the shared map and locks.
        isOpen = false;
    }


    @Override
    public String toString()
    {
        return storage.getIndexPath().toString();
    }


    public void integrityCheck()
            throws IndexIntegrityCorrupted
    {
        // Counts disk files that match a map entry; the count is compared with the map size at the
        // end to find entries with no file.
        int foundFilesCount = 0;

        File[] fileList = storage.listFiles();
        if (fileList != null) {
            // For all files in the directory...
            synchronized (files) {
                for (File file : fileList) {

                    // The version file counts only if the map holds an entry under its exact name.
                    if (VersionDB.VERSION_FILENAME.equals(file.getName())) {
                        FileInfo info = files.get(file.getName());

                        if (info != null) {
                            foundFilesCount++;
                        }

                    } else {

                        try {
                            String fileName = FileStorage.fromFile(file);

                            // The lock is named by the full disk name, suffix included; the map's
                            // monitor stays held while this call blocks.
                            FileLock flock = lock.makeLock(file.getName());
                            flock.lock();

                            try {
                                FileInfo info = files.get(fileName);

                                if (info == null) {
                                    throw new IndexIntegrityCorrupted("File " + file.getName()
                                            + " was not found in the directory.");

                                } else if (info.getLength() != file.length()) {
                                    // The disk length must equal the catalogued length; for
                                    // example, 4096 bytes on disk against 4000 recorded fails.
                                    throw new IndexIntegrityCorrupted("File " + file.getName()
                                            + " has unexpected size on disc.");
                                }
                            } finally {
                                flock.release();
                            }

                            foundFilesCount++;
                        } catch (IOException ex) {
                            // Only fromFile's IOException lands here; the IndexIntegrityCorrupted
                            // thrown above is not an IOException and passes straight out.
                            throw new IndexIntegrityCorrupted("File " + file.getName() + " is not lucene database file.");
                        }
                    }
                }
            }
        } else if (!files.isEmpty()) {
            // A missing listing (folder absent or unreadable) is an error only when the map
            // expects files.
            throw new IndexIntegrityCorrupted("No files were found on disc.");
        }

        // Check if all files in the directory was found...
        if (files.size() != foundFilesCount) {
            // For example, the map holds a and b but the disk has only a.ldb with a matching size:
            // a count of 1 against a size of 2 ends here.
            throw new IndexIntegrityCorrupted("Some files were not found on disc.");
        }
    }

    public static final boolean STAT_DEBUG = true;

    public long size()
    {
        long size = 0;
        synchronized(files) {
            for (final FileInfo fi : files.values()) {
                size += fi.getLength();
            }
        }
        return size;
    }

    public long getWritteln()
    {
        // Starts from the deleted files' totals and adds every live file; for example, 100 from
        // deleted files plus live files at 30 and 20 gives 150.
        long writtelnSum = lock.writteln;
        synchronized(files) {
            for (final FileInfo fi : files.values()) {
                writtelnSum += fi.writteln;
            }
        }
        return writtelnSum;
    }

    public long getReaded()
    {
        long readedSum = lock.readed;
        synchronized(files) {
            for (final FileInfo fi : files.values()) {
                readedSum += fi.readed;
            }
        }
        return readedSum;
    }


    public void  printRWInfo()
    {
        // Prints to standard output: deleted-file totals first, as read then written, then each
        // live file's counters.
        for (final String fileName : lock.fileStats.keySet()) {
            System.out.println("file: " + fileName + " : " + lock.fileStats.get(fileName));
        }

        synchronized (files) {
            for (final String key : files.keySet()) {
                final FileInfo fi = files.get(key);
                System.out.println("ex file: " + key + " " + fi.readed + " " + fi.writteln);
            }
        }
    }
}
