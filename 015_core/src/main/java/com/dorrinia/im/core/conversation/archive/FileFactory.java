/*
 * Manages file names and packing in the archive folder. A text archive is named xmpp-archive-,
 * then year-month-day-hour-minute, then .txt. Its packed copy has the same base name with .zip,
 * and .part marks a zip that is still being written. consolidate tidies the folder and picks the
 * text file to append to. zip packs a finished text file through a .part file and a rename.
 * withType maps any name onto the same base name with another suffix inside the folder.
 */
package com.dorrinia.im.core.conversation.archive;

import com.google.common.io.ByteStreams;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileFactory {
    
    private static final Logger LOG = Logger.getLogger(FileFactory.class.getName());
    
    public enum TYPE {
        TXT (".txt"), ZIP (".zip"), PART (".part");
        
        public final String suffix;

        private TYPE(String suffix) {
            this.suffix = suffix;
        }
    }
    
    /**
     * Accepts only names with this factory's prefix and the given suffix, so other files in the
     * folder are never listed.
     */
    final private static class SuffixFileFilter implements FilenameFilter {
        
        final private TYPE type;
        
        public SuffixFileFilter(TYPE type) {
            this.type = type;
        }
        
        @Override
        public boolean accept(File dir, String name) {
            return name.endsWith(type.suffix) && name.startsWith(FILE_NAME_PREFIX);
        }
    }

    final static String FILE_NAME_PREFIX = "xmpp-archive-";

    /**
     * The date fields are zero padded, so names sort in time order, and each minute gets exactly
     * one name.
     */
    final static String FILE_NAME = "%1$tY-%1$tm-%1$td-%1$tH-%1$tM";

    final static String FILE_NAME_FORMAT =
            FILE_NAME_PREFIX + FILE_NAME + TYPE.TXT.suffix;

    final static String FILE_NAME_TMP_FORMAT =
            FILE_NAME_PREFIX + FILE_NAME + TYPE.PART.suffix;

    final static String FILE_NAME_ZIP_FORMAT =
            FILE_NAME_PREFIX + FILE_NAME + TYPE.ZIP.suffix;

    final private File parent;

    /**
     * Only stores the folder; consolidate is what creates it.
     */
    public FileFactory(File parent) throws IOException {
        this.parent = parent;
    }

    /**
     * Packs source into a .zip with the same base name in the folder, and deletes source once that
     * zip exists and is not empty. Output goes to a .part file and is renamed last, so the .zip
     * appears only after packing has finished. An existing .zip aborts the call, and a stale .part
     * is deleted first. A failed rename is only logged, but the final check then throws and source
     * stays in place.
     */
    public void zip(File source) throws IOException {
        File finalDestination = withType(source, TYPE.ZIP);
        if (finalDestination.exists()) {
            throw new IOException("Failed to create zip file, destination " + finalDestination.getAbsolutePath() + " already exists");
        }
        File tempDestination = withType(source, TYPE.PART);
        if (tempDestination.exists() && !tempDestination.delete()) {
            throw new IOException("Failed to delete temporary zip file " + tempDestination.getAbsolutePath());
        }
        zip(source, tempDestination);
        if (!tempDestination.renameTo(finalDestination)) {
            LOG.log(Level.INFO, "Failed to rename {0} to {1}", new Object[] { source.getAbsolutePath(), tempDestination.getAbsolutePath() });
        } 
        if (finalDestination.exists() && finalDestination.length() > 0) {
            if(!source.delete()) {
                LOG.log(Level.INFO, "Failed to delete source file {0}", source.getAbsolutePath());
            }
        } else {
            throw new IOException("Failed to create zip file " + source.getAbsolutePath());
        }
        
    }
    
    /**
     * Writes a single zip entry named after source. Source must exist and destination must not.
     */
    public void zip(File source, File destination) throws IOException {
        if (!source.exists()) {
            throw new IOException("Failed to create zip file, source " + source.getAbsolutePath() + " doesn't exist");
        }
        if (destination.exists()) {
            throw new IOException("Failed to create zip file, destination " + destination.getAbsolutePath() + " already exists");
        }
        ZipOutputStream zout = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(destination)));
        try {
            ZipEntry entry = new ZipEntry(source.getName());
            zout.putNextEntry(entry);
            BufferedInputStream bin = new BufferedInputStream(new FileInputStream(source));
            try {
                copy(bin, zout);
            } finally {
                bin.close();
            }
            zout.closeEntry();
        } finally {
            zout.close();
        }
    }
    
    /**
     * Copies the bytes unchanged and replaces any existing content of destination.
     */
    public void copy(File source, File destination) throws IOException {
        BufferedOutputStream bof = new BufferedOutputStream(new FileOutputStream(destination));
        try {
            BufferedInputStream bin = new BufferedInputStream(new FileInputStream(source));
            try {
                copy(bin, bof);
            } finally {
                bin.close();
            }
        } finally {
            bof.close();
        }
    }
    
    private void copy(InputStream is, OutputStream os) throws IOException {
        ByteStreams.copy(is, os);
    }

    /**
     * Prepares the folder and returns the text file to continue writing. Leftover .part files are
     * deleted, text files that already have a matching zip are deleted, and of the text files that
     * remain, all but the newest are packed. For example, with texts for 10:00 and 11:00 and no
     * zips, sorting gives [10:00, 11:00]; the 11:00 file is returned and the 10:00 file is zipped.
     * If no text file is left, a new name for date is returned.
     */
    public File consolidate(Date date) throws IOException {
        File result = null;
        // mkdir creates only the last folder level, so the folder above it must already exist.
        if (!parent.exists() && !parent.mkdir()) {
            throw new IOException("Destination " + parent.getAbsolutePath() + " is not a directory and can't be created");
        }
        if (!parent.isDirectory()) {
            throw new IOException("Destination " + parent.getAbsolutePath() + " exists but is not a directory");
        }
        File[] tmps = withType(TYPE.PART);
        LOG.log(Level.INFO, "Found {0} temporary archive files. Deleting all (if any) ... ", tmps.length);
        for (File tmp : tmps) {
            LOG.log(Level.INFO, "Deleting temporary archive file {0}", tmp.getAbsolutePath());
            if (!tmp.delete()) {
                LOG.log(Level.INFO, "Deleting temporary archive file {0} failed", tmp.getAbsolutePath());
            }
        }
        // A zip appears only after its rename has finished, so a text file with a matching zip is
        // an already packed leftover. It is deleted and removed from the list.
        Set<File> zips = new HashSet<>(Arrays.asList(withType(TYPE.ZIP)));
        List<File> txts = new ArrayList<>(Arrays.asList(withType(TYPE.TXT)));
        if (zips.size() > 0) {
            LOG.log(Level.INFO, "Found {0} unpacked archive files. Deleting all already packed (if any) ... ", txts.size());
            for (Iterator<File> txtIt = txts.iterator(); txtIt.hasNext();) {
                File txt = txtIt.next();
                File zip = withType(txt, TYPE.ZIP);
                if (zips.contains(zip)) {
                    LOG.log(Level.INFO, "Deleting already packed archive file {0}", txt.getAbsolutePath());
                    if (!txt.delete()) {
                        LOG.log(Level.INFO, "Deleting already packed archive file {0} failed", txt.getAbsolutePath());
                    }
                    txtIt.remove();
                }
            }
        }
        if (txts.size() > 1) {
            // File compares path names, and the zero padded date names make that order
            // chronological.
            Collections.sort(txts);
            // the newest text archive stays open, older ones get packed
            for (int i = txts.size() - 1; i >= 0; i--) {
                if (i == txts.size() - 1) {
                    result = txts.get(i);
                } else {
                    // A failed zip is only logged. That text file stays in place and is tried
                    // again by a later consolidate.
                    try {
                        zip(txts.get(i));
                        LOG.log(Level.INFO, "Zipping old txt archive {0} successful", txts.get(i).getAbsolutePath());
                    } catch (IOException e) {
                        LOG.log(Level.INFO, "Zipping old txt archive failed", e);
                    }
                }
            }
        } else if (txts.size() == 1) {
            result = txts.get(0);
        }
        return result != null ? result : next(date);
    }

    /**
     * Returns the name for date without creating the file, and fails if that minute's file already
     * exists.
     */
    public File next(Date date) throws IOException {
        File result = file(date);
        if (result.exists()) {
            throw new IOException("Failed to find unused filename,  " + file(new Date()));
        }
        return result;
    }

    /**
     * Drops the last suffix and places the name in this folder, whatever folder file was in: x.txt
     * becomes folder/x.zip.
     */
    public File withType(File file, TYPE type) {
        String name = removeSuffix(file.getName());
        return new File(parent, name + type.suffix);
    }
    
    /**
     * Only the last path element of source is kept, so any directories in it are dropped.
     */
    public File withType(String source, TYPE type) {
        return withType(new File(parent, source), type);
    }
    
    private File file(Date messageDate) {
        return new File(parent, String.format(FILE_NAME_FORMAT, messageDate));
    }

    /**
     * A dot at index 0 does not count as a suffix, so a name like .txt is kept whole. A name
     * without any dot is also returned unchanged.
     */
    private String removeSuffix(String filename) {
        String result;
        final int dotSeparator = filename.lastIndexOf(".");
        if (dotSeparator > 0 && dotSeparator < filename.length()) {
            result = filename.substring(0, dotSeparator);
        } else {
            result = filename;
        }
        return result;
    }
    
    /**
     * listFiles returns null when the folder cannot be read, and an empty array is used instead.
     */
    private File[] withType(TYPE type) {
        File[] result = parent.listFiles(new SuffixFileFilter(type));
        if (result == null) {
            result = new File[0];
        }
        return result;   
    }
    
    public String getDestination() {
        return parent.getAbsolutePath();
    }

}
