/*
 * Buffered Lucene input that reads a catalogued file through a RandomAccessFile opened read-only.
 * Reads are serialized on the file's FileInfo and added to its read total. The reported length
 * comes from FileInfo rather than from the disk. Clones share the underlying file handle, and only
 * the instance that opened it closes it.
 */
package com.dorrinia.kms.fulltext.index.db;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.apache.lucene.store.BufferedIndexInput;

public class FileIndexInput
    extends BufferedIndexInput
{
    private final FileInfo fileInfo;
    private final Descriptor raf;

    /**
     * File handle whose close can be called more than once, and which caches its own offset so
     * that clones sharing it can tell whether another reader moved it.
     */
    private static class Descriptor extends RandomAccessFile
    {
        private volatile boolean isOpen;
        private long position;

        public Descriptor(File file, String mode) throws FileNotFoundException
        {
            super(file, mode);
            isOpen = true;
        }

        @Override
        public void close() throws IOException
        {
            if (isOpen) {
                isOpen = false;
                super.close();
            }
        }
    }

    private boolean clone = false;


    /**
     * Creates new FileIndexInput.
     *
     * @param fileInfo FileInfo instance associated with stored file
     * @param file File from which data will be read
     */
    public FileIndexInput(
            final FileInfo fileInfo,
            final File file)
        throws FileNotFoundException
    {
        this.fileInfo = fileInfo;
        raf = new Descriptor(file, "r");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected void readInternal(
            final byte[] bytes,
            final int offset,
            final int len)
        throws IOException
    {
        synchronized (fileInfo) {
            // Counts the requested length before reading, so a read that fails is still counted.
            fileInfo.readed += len;

            // Seeking happens lazily here: the handle moves only when the buffer's wanted offset
            // differs from where the last read left it, which is why seekInternal has no body.
            final long newPosition = getFilePointer();
            if (newPosition != raf.position) {
                raf.seek(newPosition);
                raf.position = newPosition;
            }

            // Reads in pieces of at most 10000 bytes and loops on short reads; for example, len
            // 25000 reads 10000, then 10000, then 5000.
            int total = 0;
            final int chunkSize = 10000;
            do {
                final int readLength;

                if ((total + chunkSize) > len) {
                    readLength = len - total;
                } else {
                    readLength = chunkSize;
                }

                final int bytesRead = raf.read(bytes, offset + total, readLength);

                if (bytesRead == -1) {
                    throw new IOException("read past EOF");
                }

                total += bytesRead;
                raf.position += bytesRead;
            } while (total < len);
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected void seekInternal(
            final long position)
        throws IOException
    {
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void close()
        throws IOException
    {
        // A clone shares the original's handle, so closing a clone must not close the file for the
        // others.
        if (!clone) {
            raf.close();
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public long length()
    {
        return fileInfo.getLength();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public Object clone()
    {
        final FileIndexInput cloneObject = (FileIndexInput) super.clone();
        cloneObject.clone = true;

        return cloneObject;
    }
}
