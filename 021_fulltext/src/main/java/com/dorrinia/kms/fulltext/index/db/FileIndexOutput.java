/*
 * Buffered Lucene output that writes a catalogued file through a read-write RandomAccessFile. It
 * keeps the file's FileInfo in step with the written byte count, the length and the modification
 * time.
 */
package com.dorrinia.kms.fulltext.index.db;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.apache.lucene.store.BufferedIndexOutput;

public class FileIndexOutput
        extends BufferedIndexOutput
{
    private FileInfo fileInfo;
    /**
     * Offset of the next flushed byte, mirrored from the handle so the length can grow without
     * asking the disk.
     */
    private long position = 0;
    private RandomAccessFile raf;


    public FileIndexOutput(
            final FileInfo fileInfo,
            final File file)
        throws FileNotFoundException
    {
        this.fileInfo = fileInfo;
        raf = new RandomAccessFile(file, "rw");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected void flushBuffer(
            final byte[] bytes,
            final int from,
            final int len)
        throws IOException
    {
        fileInfo.writteln += len;
        raf.write(bytes, from, len);

        position += len;
        // The length only grows here; for example, seeking back to 10 in a 100-byte file and
        // flushing 5 bytes leaves it at 100.
        if (position > fileInfo.getLength()) {
            fileInfo.setLength(position);
        }
        fileInfo.setLastModif(System.currentTimeMillis());
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void seek(
            final long position)
        throws IOException
    {
        // BufferedIndexOutput.seek flushes pending bytes first, so they land at the old offset
        // before the handle moves.
        super.seek(position);
        raf.seek(position);

        this.position = position;
  }


    /**
     * {@inheritDoc}
     */
    @Override
    public long length()
        throws IOException
    {
        return fileInfo.getLength();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void setLength(
            final long length)
        throws IOException
    {
        raf.setLength(length);
        fileInfo.setLength(length);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void close()
        throws IOException
    {
        // A null handle marks a closed output, so a second close does nothing; super.close flushes
        // the buffer before the handle closes.
        if (raf != null) {
            super.close();
            raf.close();
            raf = null;
        }
    }
}
