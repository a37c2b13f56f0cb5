/*
 * Maps Lucene's logical file names to files in one folder by appending the .ldb suffix, and maps
 * them back. It lists, locates, tests and deletes those files, and keeps no state beyond the
 * folder.
 */
package com.dorrinia.kms.fulltext.index.db;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileStorage
{
    public static final String LUCENE_SUFFIX = ".ldb";

    public static final FileFilter LUCENE_FILTER = new FileFilter() {
        @Override
        public boolean accept(final File file)
        {
            final String filename = file.getName();

            // The version file is listed too, even though it lacks the suffix.
            return filename.endsWith(LUCENE_SUFFIX) || filename.equals(VersionDB.VERSION_FILENAME);
        }
    };

    private final File directory;


    public FileStorage(
            final File directory)
    {
        this.directory = directory;
    }


    public File getIndexPath()
    {
        return directory;
    }


    public File[] listFiles()
    {
        return directory.listFiles(LUCENE_FILTER);
    }


    private File toFile(
            final String fileName)
    {
        return new File(directory, fileName + LUCENE_SUFFIX);
    }


    public static String fromFile(
            final File file)
        throws IOException
    {
        final String fileName = file.getName();

        // For example, "_0.cfs.ldb" gives "_0.cfs"; any name without the suffix, including the
        // version file, raises IOException.
        if (fileName.endsWith(LUCENE_SUFFIX)) {
            return fileName.substring(0, fileName.length() - LUCENE_SUFFIX.length());
        }

        throw new IOException("Invalid lucene database file name: " + fileName);
    }


    public File getFile(
            final String fileName)
        throws FileNotFoundException
    {
        // Only builds the path; the file need not exist.
        return toFile(fileName);
    }


    public boolean existsOnDisk(
            final String fileName)
    {
        return toFile(fileName).exists();
    }


    public boolean delete(
            final String fileName)
    {
        // Returns false when the file is missing as well as when deletion fails, so callers
        // recheck with existsOnDisk.
        return toFile(fileName).delete();
    }
}
