/*
 * In-process mutual-exclusion flag used as a Lucene Lock. obtain tries once, lock waits until the
 * flag is clear, and release clears the flag and wakes every waiter. It holds no file on disk, so
 * it only excludes threads that share the same instance.
 */
package com.dorrinia.kms.fulltext.index.db;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.lucene.store.Lock;

public class FileLock
    extends Lock
{
    private static final Logger LOG = Logger.getLogger(FileLock.class.getName());
    private final String name;
    private boolean locked = false;

    public FileLock(
            final String name)
    {
        this.name = name;
    }


    /**
     * Blocks until the lock is obtained.
     */
    public void lock()
    {
        synchronized (this) {
            // The loop re-checks after each wake-up because notifyAll wakes all waiters and only
            // one of them sets the flag; an interrupt is swallowed and the wait resumes.
            while (locked) {
                try {
                    synchronized (this) {
                        wait();
                    }
                } catch (InterruptedException ex) {
                }
            }

            locked = true;
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean obtain()
    {
        synchronized (this) {
            if (locked) {
                LOG.log(Level.FINER, "lock {0} NOT obrained, thread {1}", new Object[]{name, Thread.currentThread()});
                return false;
            } else {
                locked = true;
                LOG.log(Level.FINER, "lock {0} obrained, thread {1}", new Object[]{name, Thread.currentThread()});
            }
            return true;
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void release()
    {
        synchronized (this) {
            // Clears the flag without checking which thread set it.
            locked = false;
            notifyAll();
        }
        LOG.log(Level.FINER, "lock {0} released, thread {1}", new Object[]{name, Thread.currentThread()});
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isLocked()
    {
        return locked;
    }


    @Override
    public String toString()
    {
        return "FileLock{name: " + name + ", locked: " + locked + "}";
    }
}
