/*
 * Controls all writing to the archive folder. open consolidates the folder and creates a writer on
 * the returned file, store appends one entry through that writer, and close ends it. store, export
 * and close synchronize on the FileStore, so packing during a size rollover cannot interleave with
 * another store or with an export. While the store is closed the writer is null, and store fails
 * with an IOException. Refresh can call open again after close.
 */
package com.dorrinia.im.core.conversation.archive;

import java.io.File;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FileStore {
    
    private static final Logger LOG = Logger.getLogger(FileStore.class.getName());
    
    final private FileStoreWriterFactory fileWriterFactory;
    
    final private FileFactory fileManager;
    
    private FileStoreWriter fileWriter;

    /**
     * Builds the file factory and the writer factory with the byte limit. The store stays closed
     * until open is called.
     */
    public static FileStore open(File destination, long limit) throws IOException {
        FileFactory filestoreManager = new FileFactory(destination);
        FileStoreWriterFactory archiveStoreFactory = new FileStoreWriterFactory(filestoreManager, limit);
        return new FileStore(filestoreManager, archiveStoreFactory);
    }
    
    FileStore(FileFactory fileFactory, FileStoreWriterFactory archiveStoreFactory) {
        fileWriterFactory = archiveStoreFactory;
        fileManager = fileFactory;
    }
    
    public void open() throws IOException {
        // The current date is used only to name a new file when consolidate finds no text file to
        // continue.
        File existing = fileManager.consolidate(new Date());
        LOG.log(Level.INFO, "Consolidating archive folder structure successful");
        fileWriter = fileWriterFactory.create(existing);
        LOG.log(Level.INFO, "Creating file writer successful, destination {0}", fileWriter.file().getAbsolutePath());
    }
    
    public void store(LocalDateTime time, String raw) throws IOException {
        synchronized (this) {
            if (fileWriter == null) {
                throw new IOException("Archiving raw message/event failed, archive is closed");
            }
            try {
                fileWriter.write(time, raw);
                LOG.log(Level.FINEST, "Archiving raw message/event sucessful");
            } catch (FileStoreWriter.SizeCheckException e) {
                // size limit reached: pack the current file and continue in a new one
                try {
                    LOG.log(Level.INFO, "File limit reached, packing current archive storage {0}", fileWriter.file().getAbsolutePath());
                    // The writer is closed before packing so that all of its output is in the
                    // file. The rejected entry was never written. The finally block opens a new
                    // writer and writes the entry there whether or not packing worked, and an
                    // unpacked file is packed by a later consolidate.
                    fileWriter.close();
                    fileManager.zip(fileWriter.file());
                    LOG.log(Level.INFO, "Packing current archive storage successful");
                } catch (IOException io) {
                    LOG.log(Level.INFO, "Packing current archive storage failed, leaving unpacked", io);
                } finally {
                    fileWriter = fileWriterFactory.create();
                    LOG.log(Level.INFO, "Openning archive storage successful, new destination {0}", fileWriter.file().getAbsolutePath());
                    fileWriter.write(time, raw);
                    LOG.log(Level.FINEST, "Archiving raw message/event sucessful");
                }
            }
        }
    }

    /**
     * source names an archive by its base name. An existing .txt, including the live one, is
     * zipped directly into the export file; otherwise the .zip is copied, so the result is always
     * a zip. The destination's folder must exist, which rejects a bare file name with no parent,
     * and the destination file must not.
     */
    public void export(String source, String path) throws IOException {
        synchronized (this) {
            File exportFile = new File(path);
            File exportFolder = exportFile.getParentFile();
            if (exportFolder == null || !exportFolder.isDirectory()) {
                throw new IOException("Exporting archive failed, destination folder doesn't exist");
            }
            if (exportFile.exists()) {
                throw new IOException("Exporting archive failed, destination file already exists");
            }
            File txt = fileManager.withType(source, FileFactory.TYPE.TXT);
            File zip = fileManager.withType(source, FileFactory.TYPE.ZIP);
            if (txt.exists()) {
                fileManager.zip(txt, exportFile);
                LOG.log(Level.INFO, "Packing {0} to {1} successful", new Object[] { source, path });
            } else if (zip.exists()) {
                fileManager.copy(zip, exportFile);
                LOG.log(Level.INFO, "Copying {0} to {1} successful", new Object[] { source, path });
            } else {
                throw new IOException("Exporting archive failed, source doesn't exist");
            }
        }
    }
    
    /**
     * The writer is cleared even if closing it throws, so a second close does nothing.
     */
    public void close() {
        synchronized (this) {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                    LOG.log(Level.INFO, "Closing file writer successful");
                } finally {
                    fileWriter = null;
                }
            }
        }
    }

    public String getDestination() {
        return fileManager.getDestination();
    }
    
}
