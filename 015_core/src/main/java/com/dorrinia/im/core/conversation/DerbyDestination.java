package com.dorrinia.im.core.conversation;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Manage database files
 */
public class DerbyDestination {
    
    private final static Logger LOG = Logger.getLogger(DerbyDestination.class.getName());
    
    /**
     * For example, "active" becomes "active.tmp.1", then "active.tmp.2".
     */
    final static String RENAME_FORMAT = "%1$s.tmp.%2$d";
    
    final static int RENAME_SEQUENCE_START = 1;
    
    
    /**
     * Open destination for subsequent writes
     * 
     * @param parent    database parent folder
     * @param name      database name under parent folder
     * @return  opened destination
     * @throws IOException 
     */
    static DerbyDestination open(File parent, String name) throws IOException {
        // A folder that exists but lacks the Derby layout is deleted if empty, or otherwise moved
        // aside, so Derby can create a fresh one.
        final DerbyDestination result = new DerbyDestination(parent, name);
        
        try {
            result.open();
        }
        catch (DestinationExistException e) {
            LOG.log(Level.INFO, "Failed to open destination {0}, folder exists. Going to move original files.", (new File(parent, name)).getAbsolutePath());
            result.repair();
        }
        return result;
    }
    
    
    static class DestinationExistException extends IOException {
        // empty
    }
    
    // destination parent folder
    private final File parent;
    // folder used for database
    private final File database;
    
    // open status
    private Boolean exists;
    
    
    /**
     * Constructor 
     * 
     * @param parent
     * @param name
     */
    DerbyDestination(File parent, String name) {
        this.parent = parent;
        this.database = new File(this.parent, name);
    }
    
    
    /**
     * Fix destination, said otherwise force open
     * 
     * @throws IOException 
     */
    public void repair() throws IOException {
        // A null value means open() has not run yet.
        if (this.exists == null) {
            throw new IOException("Destination not openned, call open() first");
        }
        
        // A missing folder needs no repair, because Derby creates it.
        if (this.exists) {
            // we have empty folder, just delete and continue
            if (this.emptyFolder()) {
                // delete and move throw rather than return false, so after this line exists is
                // false or an exception is already in flight.
                this.exists = !this.delete();
            }
            else {
                // we need fresh folder but let's keep the original
                this.exists = !this.move();
            }
        }
    }
    
    
    /**
     * After open call we can say if we can use this as database destination
     * 
     * @return  true if we can write to this path
     * @throws IOException 
     */
    public boolean exists() throws IOException {
        if (this.exists == null) {
            throw new IOException("Destination not openned, call open() first");
        }
        
        return this.exists;
    }
    
    
    /**
     * @return  path to database folder
     */
    public String toPath() {
        return this.database.getAbsolutePath();
    }
    
    
    /**
     * Try destination out
     */
    void open() throws DestinationExistException {
        // A folder that exists but cannot be read or written counts as absent.
        this.exists = this.exist();
        
        // An existing folder with the Derby layout is kept as it is.
        if (this.exists && !this.looksLikeDerby()) {
            throw new DestinationExistException();
        }
    }
    
    
    /**  @return true if folder exist but it has not any files */
    private boolean emptyFolder() {
        final String[] children = this.database.list();
        // list() returns null for a non-directory. The isDirectory check stops a plain file from
        // counting as an empty folder.
        return this.database.isDirectory() && (children == null || children.length == 0);
    }
    
    
    /** @return true if folder has been deleted */
    private boolean delete() throws IOException {
        LOG.log(Level.FINE, "Deleting empty folder {0}", this.database.getAbsoluteFile());
        
        if (this.database.delete()) {
            return true;
        }
        
        throw new IOException("Folder " + this.database.getAbsolutePath() + " can't be deleted");
    }
    
    
    /** @return true if folder has been renamed */
    private boolean move() throws IOException {
        
        final File uniqueName = this.uniqueFile();
        
        LOG.log(Level.FINE, "Renaming folder {0} to {1}", new Object[]{this.database.getAbsoluteFile(), uniqueName});
        
        // renameTo reports failure by returning false, not by throwing.
        if (this.database.renameTo(uniqueName)) {
            return true;
        }
        
        throw new IOException("Folder " + this.database.getAbsolutePath() + " can't be renamed");
    }
    
    
    private File uniqueFile() {
        final String name = this.database.getName();
        
        File result = null;
        int count = RENAME_SEQUENCE_START;
        // Picks the smallest unused suffix, starting at RENAME_SEQUENCE_START.
        while (result == null) {
            final String newName = String.format(RENAME_FORMAT, name, count);
            final File file = new File(this.parent, newName);
            if (!file.exists()) {
                result = file;
            }
            count++;
        }
        
        return result;
    }
    
    
    /** @return true if folder contains derby files */
    private boolean looksLikeDerby() {
        final File seq0 = new File(this.database, "seg0");
        final File log = new File(this.database, "log");
        final File properties = new File(this.database, "service.properties");
        
        // Any one of the two folders or the properties file missing makes the folder count as
        // non-Derby.
        return (seq0.isDirectory() && log.isDirectory() && properties.isFile());
    }
    
    
    /** @return true if folder exists and can be used */
    private boolean exist() {
        return (this.database.exists() && this.database.canRead() && this.database.canWrite()); 
    }
    
}
