/*
 * Serializable record of the index format version, stored with Java serialization in a file named
 * version.db beside the index files. The no-argument constructor uses CURRENT_VERSION. saveTo and
 * loadFrom report failures only through the log, and loadFrom returns null when it fails.
 */
package com.dorrinia.kms.fulltext.index.db;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class VersionDB
    implements Serializable
{
    /**
     * Kept fixed so stored files keep deserializing; changing it makes loadFrom fail with
     * InvalidClassException and return null.
     */
    public static final long serialVersionUID = 1155513214789L;

    private static final Logger LOG = Logger.getLogger(VersionDB.class.getName());

    public static final int CURRENT_VERSION = 6;
    public static final String VERSION_FILENAME = "version.db";

    public static final String SOME_STRING = "qwertyuiopasdfghjklzxcvbnm";

    private final int version;
    private final String randomLenPart;


    public VersionDB()
    {
        this(CURRENT_VERSION);
    }


    public VersionDB(
            final int version)
    {
        this.version = version;

        // The length is the current millisecond count modulo the string length, from 0 to 25; for
        // example, 1000 ms gives 1000 % 26 = 12, so twelve characters, and the saved file's size
        // varies between saves.
        final int len = (int) (System.currentTimeMillis() % SOME_STRING.length());

        randomLenPart = SOME_STRING.substring(0, len);
    }


    public int getVersion()
    {
        return version;
    }


    @Override
    public String toString()
    {
        return "" + version;
    }


    public void saveTo(
            final File file)
    {
        try {
            final ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file));
            try {
                oos.writeObject(this);
            } finally {
                oos.close();
            }
        } catch (IOException ex) {
            // Errors are logged, not thrown, so the caller cannot tell that a save failed.
            LOG.log(Level.SEVERE, "failed to save db version to file: " + file, ex);
        }
    }


    public static VersionDB loadFrom(
            final File file)
    {
        try {
            final FileInputStream fis = new FileInputStream(file);
            final ObjectInputStream ois;
            try {
                ois = new ObjectInputStream(fis);
            } catch (IOException ex) {
                // The object stream does not own the file stream yet, so it is closed here;
                // afterwards, closing ois closes both.
                fis.close();
                throw ex;
            }
            try {
                // A stored object of another class causes a ClassCastException, which is not
                // caught here.
                return (VersionDB) ois.readObject();
            } catch (ClassNotFoundException ex) {
                LOG.log(Level.SEVERE, "failed to load db version from file: " + file, ex);
                return null;
            } finally {
                ois.close();
            }
        } catch (IOException ex) {
            LOG.log(Level.SEVERE, "failed to load db version from file: " + file, ex);
            return null;
        }
    }
}
