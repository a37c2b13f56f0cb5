package com.dorrinia.kms.fulltext.index.impl;

import com.dorrinia.kms.fulltext.StoreFeatures;
import com.dorrinia.kms.fulltext.index.api.IndexFactory;
import com.dorrinia.kms.fulltext.index.api.IndexIntegrity;
import com.dorrinia.kms.fulltext.index.api.Indexer;
import com.dorrinia.kms.fulltext.index.api.Searcher;
import com.dorrinia.kms.fulltext.index.api.exception.FailedToCreateIndexFolder;
import com.dorrinia.kms.fulltext.index.api.exception.IndexException;
import com.dorrinia.kms.fulltext.index.api.exception.IndexIntegrityCorrupted;
import com.dorrinia.kms.fulltext.index.api.exception.IndexInternalError;
import com.dorrinia.kms.fulltext.index.api.exception.IndexNotFound;
import com.dorrinia.kms.fulltext.index.api.exception.InvalidDatabaseVersionException;
import com.dorrinia.kms.fulltext.index.db.VersionDB;
import com.dorrinia.kms.fulltext.shared.Check;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Into {@code parentIndexFile} direcotry are puted user <code>Domain</code>
 * folders and into them are puted user <code>Indexes</code>.<p>
 *
 * <pre>
 * Structure of data folder:
 * root /index/
 *      /&lt;domainId&gt;/
 *                 .../user@domain.example/
 *                                    /version.db
 *                                    /_1.cfs
 *                                    /_cs.cfs
 *                                    /....
 * </pre>
 */
public class IndexFactoryImpl implements IndexFactory {

    private static final Logger LOG = Logger.getLogger(IndexFactoryImpl.class.getName());

    /**
     * Parent folder in which domain and user index folders are created.
     */
    private final File parentIndexFile;

    /**
     * The merge factor passed to IndexWriter.setMergeFactor().
     * If indexMergeFactor is null, the merge factor will not be set.
     */
    private final Integer indexMergeFactor;

    private final StoreFeatures features;

    /**
     * Constructor.
     *
     * @param parentIndexPath Parent index folder path, it should exist.
     * @param indexMergeFactor Is passed to IndexWriter using setMergeFactor()
     * @param features Store features, passed to created searchers.
     * @throws IndexNotFound If the parent index folder does not exist.
     */
    public IndexFactoryImpl(String parentIndexPath, Integer indexMergeFactor, StoreFeatures features) throws IndexNotFound {
        Check.notEmpty(parentIndexPath, "Parameter parentIndexPath is null or empty");
        this.parentIndexFile = new File(parentIndexPath);
        this.indexMergeFactor = indexMergeFactor;
        this.features = features;
        // Fields are assigned first. A missing parent folder then fails construction with
        // IndexNotFound.
        checkExist("Parent index folder", parentIndexFile);
    }

    @Override
    public Indexer createIndexer(String domainId, String userId, IndexIntegrity indexIntegrity) throws IndexException {
        Check.notEmpty(userId, "Parameter userId is null or empty");
        Check.notEmpty(domainId, "Parameter domainId is null or empty");
        // Folders are created before the version check so version.db can be written into the user
        // folder.
        File userIndexPath = createPathFor(domainId, userId);
        try {
            // version.db is created only when no integrity data is recorded, as for a fresh index.
            // A missing version file with recorded data is reported as IndexIntegrityCorrupted.
            // indexIntegrity itself must not be null here.
            checkVersion(userIndexPath, indexIntegrity.getIntegrityData() == null || indexIntegrity.getIntegrityData().isEmpty());
        } catch (IndexNotFound ex) {
            throw new IndexIntegrityCorrupted("Index version not found.");
        }
        return new IndexerImpl(userIndexPath, indexIntegrity, indexMergeFactor);
    }

    @Override
    public Searcher createSearcher(String domainId, String userId) throws IndexException {
        Check.notNull(userId, "Parameter userId is null or empty");
        Check.notNull(domainId, "Parameter domainId is null or empty");
        // Searchers never create folders or version.db. A missing domain folder, user folder or
        // version file raises IndexNotFound.
        File userIndexPath = getPathFor(domainId, userId);
        checkExist(userIndexPath);
        checkVersion(userIndexPath, false);
        return new SearcherImpl(userIndexPath, features);
    }

    @Override
    public void clearLocks(String domainId, String userId) {
        DirectoryFactory.clearLocks(getPathFor(domainId, userId));
    }

    /**
     * Checks version file with given version.
     * <em>Only Current Version can be used, older database is not supported.</em>
     * @param dbPath
     * @param createIfNotExist If true, create database with current version.
     * @throws IndexException
     */
    private void checkVersion(File dbPath, boolean createIfNotExist)
            throws InvalidDatabaseVersionException, IndexNotFound
    {
        File versionFile = new File(dbPath, "version.db");
        if (versionFile.exists()) {
            VersionDB version = VersionDB.loadFrom(versionFile);
            // Only version 6 is accepted. A file that VersionDB.loadFrom returns null for is
            // reported the same way as a wrong version.
            if (version == null || version.getVersion() != 6) {
                throw new InvalidDatabaseVersionException("Database version is different" +
                        ", database: " + version +
                        ", current version: " + 6);
            }
        } else if (createIfNotExist) {
            new VersionDB().saveTo(versionFile);
            LOG.log(Level.FINEST, "Version file created {0}", dbPath.getAbsolutePath());
        } else {
            throw new IndexNotFound("Database version not found");
        }
    }

    @Override
    public File createPathFor(String domainId, String userId) throws FailedToCreateIndexFolder {
        File userFolder = getPathFor(domainId, userId);

        // createFolder uses mkdir, which makes one level only. The domain folder is therefore made
        // before the user folder, and the parent index folder must already exist.
        if (!userFolder.exists()) {
            try {
                // Create parent path...
                createFolder(userFolder.getParentFile());
                // Create user path.
                createFolder(userFolder);                
            } catch (IOException ex) {
                throw new FailedToCreateIndexFolder("Failed to create path " + userFolder.getAbsolutePath(), ex);
            }
        }

        return userFolder;
    }

    public File getPathFor(String domainId, String userId) {
        File domainFolder = new File(parentIndexFile, domainId);
        File userFolder = new File(domainFolder, userId);
        // The folder is not checked for existence. For example, parent "/data/index", domain "d1"
        // and user "u1" give "/data/index/d1/u1".
        return userFolder.getAbsoluteFile();
    }

    /**
     * Creates a new folder at place where {@code folderToCreate} property is
     * pointing to. Method throws exception if the folder can not be created.
     * @throws IOException 
     */
    private void createFolder(File folderToCreate) throws IOException {
        // A path that already exists counts as success.
        if (!folderToCreate.exists() && !folderToCreate.mkdir()) {
            throw new IOException("Can not create folder " + folderToCreate.getAbsolutePath());
        }
    }

    private void checkExist(File userFolder) throws IndexNotFound {
        checkExist("Domain index folder", userFolder.getParentFile());
        checkExist("User index folder", userFolder);
    }

    private void checkExist(String folderDescription, File folderToCheck) throws IndexNotFound {
        if (!folderToCheck.exists()) {
            throw new IndexNotFound(folderDescription + " " + folderToCheck.getAbsolutePath() + " not found");
        }
    }

    @Override
    public void deleteIndex(String domainId, String userId) throws IndexInternalError {
        File indexPath = getPathFor(domainId, userId);
        // Deleting an index that has no folder does nothing.
        if (!indexPath.exists()) {
            return;
        }

        try {
            // Files go through SafeDirectory first. Any remaining entries are then deleted one by
            // one, and the folder last. The first failure stops with IndexInternalError.
            DirectoryFactory.deleteDirectory(indexPath);
        } catch (IOException ex) {
            throw new IndexInternalError("Failed to delete one or more files from directory " + indexPath, ex);
        }

        for (File f : indexPath.listFiles()) {
            // File.delete removes only files and empty folders, so a non-empty subfolder ends the
            // deletion here.
            if (!f.delete()) {
                throw new IndexInternalError("Failed to delete file: " + f);
            }
        }
        if (!indexPath.delete()) {
            throw new IndexInternalError("Failed to delete index folder: " + indexPath);
        }
    }
}
