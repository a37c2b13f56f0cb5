package com.dorrinia.kms.fulltext.index.db;

/**
 * Entry of the in-memory file table of a SafeDirectory: length, modification time and the read
 * and written byte counters of one file.
 */
public class FileInfo
{
    private volatile long lastModif;
    private volatile long length;

    long readed = 0;
    long writteln = 0;


    public FileInfo(
            final long lastModif,
            final long length)
    {
        this.lastModif = lastModif;
        this.length = length;
    }


    public long getLength()
    {
        return length;
    }


    public void setLength(
            final long length)
    {
        this.length = length;
    }


    public long getLastModif()
    {
        return lastModif;
    }


    public void setLastModif(
            final long lastModif)
    {
        this.lastModif = lastModif;
    }


    public void touch()
    {
        lastModif = System.currentTimeMillis();
    }
}
