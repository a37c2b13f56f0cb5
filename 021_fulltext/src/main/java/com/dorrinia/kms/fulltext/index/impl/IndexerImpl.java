/*
 * Wraps one Lucene IndexWriter on a user index folder and serialises every write operation on the
 * instance's monitor. The constructor gets a directory from DirectoryFactory, which first checks
 * the stored integrity data, and then opens or creates the index. Adds and updates are left for a
 * later commit, while removes and clear commit at once. Each commit and close records fresh
 * integrity data through DirectoryFactory. After close the writer is null, and every write then
 * fails with IndexClosed.
 */
package com.dorrinia.kms.fulltext.index.impl;

import com.dorrinia.kms.fulltext.FolderGuid;
import com.dorrinia.kms.fulltext.index.api.IndexIntegrity;
import com.dorrinia.kms.fulltext.index.api.IndexItem;
import com.dorrinia.kms.fulltext.index.api.Indexer;
import com.dorrinia.kms.fulltext.index.api.exception.IndexClosed;
import com.dorrinia.kms.fulltext.index.api.exception.IndexException;
import com.dorrinia.kms.fulltext.index.api.exception.IndexInternalError;
import com.dorrinia.kms.fulltext.index.api.exception.LuceneExceptionRecognizer;

import java.io.File;
import java.io.IOException;

import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.store.Directory;

/**
 * Implementation of lucene indexer.<p>
 *
 * Its main task is to add, update or delete document from lucene index.
 *
 * @see Indexer
 *
 */
public class IndexerImpl implements Indexer {

    /**
     * Default buffer size in MB in Lucene indexer.
     */
    private static final int DEFAULT_RAM_BUFFER_SIZE = 2;
    /** Size of buffer in reindex mode. */
    private static final int REINDEXING_RAM_BUFFER_SIZE = 16;
    /**
     * Value of the parameter 'create' in constructor of <code>IndexWriter</code>
     * that creates a new index, overwriting an existing one.
     */
    private static final boolean CREATE_NEW_OVERRIDE_OLD = true;
    /** Value of the parameter 'create' that opens an existing index. */
    private static final boolean USE_EXISTING = false;
    /** Path of indexes. */
    protected final File indexPath;
    /**
     * Receives the index size, file count and file-name hash after each commit and close, and is
     * read back when a later indexer checks the folder.
     */
    private final IndexIntegrity indexIntegrity;
    /** Lucene index directory. */
    private final Directory indexDirectory;
    /** Lucene index writer. */
    protected IndexWriter indexWriter;
    /** If true, indexer is in the 'reindex mode' and uses a larger RAM buffer. */
    private boolean reindexMode = false;

    /**
     * Constructor.
     *
     * Sets index path, integrity data and creates new index writer.
     *
     * @param indexPath Lucene index path.
     * @param indexIntegrity Data for checking index corruption. If not null, integrity is checked.
     * @param indexMergeFactor Merge factor for lucene index.
     * @throws IndexInternalError If it is failed to create index writer.
     */
    public IndexerImpl(File indexPath, IndexIntegrity indexIntegrity, Integer indexMergeFactor) throws IndexException {
        this.indexPath = indexPath;
       this.indexIntegrity = indexIntegrity;

        // If the integrity data does not match the folder, IndexIntegrityCorrupted is thrown here,
        // before any writer is opened.
        this.indexDirectory = DirectoryFactory.getDirectory(indexPath, indexIntegrity);
        boolean open = false;
        try {
            // The flag passed to IndexWriter as its create argument is true only when no index
            // exists yet, so an existing index is opened and not overwritten.
            if (!IndexReader.indexExists(indexDirectory)) {
                open = true;
            }
            this.indexWriter = new IndexWriter(indexDirectory, new WhitespanceAnalyzer(),
                        open,
                    IndexWriter.MaxFieldLength.UNLIMITED);
            // Only merge factors from 2 to 99 are applied. For example, 10 is set, while null, 1
            // or 100 leave the writer's default in place.
            if (indexMergeFactor != null && indexMergeFactor > 1 && indexMergeFactor < 100) {
                indexWriter.setMergeFactor(indexMergeFactor);
            }
        } catch (IOException ex) {
            LuceneExceptionRecognizer.recoginzeIOException(ex);
        }

        // Sets memory buffer size for Lucene index.
        indexWriter.setRAMBufferSizeMB((double) DEFAULT_RAM_BUFFER_SIZE);
    }

    /**
     * Constructor.
     *
     * Sets index path and creates new index writer.
     * 
     * @param indexPath Lucene index path.
     * @throws IndexInternalError If it is failed to create index writer.
     */
    public IndexerImpl(File indexPath, IndexIntegrity indexIntegrity) throws IndexException {
        // Passes a null merge factor, so the writer keeps its default merge factor.
        this(indexPath, indexIntegrity, null);
    }


    @Override
    public void close() throws IndexException {
        // Closing an indexer that is already closed returns at once, so this method can be called
        // again, including from the write methods' OutOfMemoryError handlers.
        synchronized (this) {
            if (!isOpen()) {
                return;
            }

            // Holds the commit failure so the writer is still closed before the error is reported.
            Throwable catchedEx = null;
            try {
                try {
                    // The integrity data is recorded right after the commit, so it matches the
                    // files the commit left.
                    indexWriter.commit();
                    DirectoryFactory.updateIndexIntegrity(indexDirectory, indexIntegrity);
                } catch (OutOfMemoryError er) {
                    catchedEx = er;
                } catch (IOException ex) {
                    catchedEx = ex;
                }

                // The writer is closed even if the commit failed. The integrity data is recorded
                // again after the close, because closing can change the folder's files, and only
                // when the commit succeeded.
                try {
                    indexWriter.close();
                    if (catchedEx == null) {
                        DirectoryFactory.updateIndexIntegrity(indexDirectory, indexIntegrity);
                    }
                } catch (IOException ex) {
                    // If both the commit and the close fail, the commit failure is the one
                    // reported.
                    if (catchedEx != null) {
                        if (catchedEx instanceof OutOfMemoryError) {
                            throw new IndexInternalError(catchedEx);
                        } else {
                            LuceneExceptionRecognizer.recoginzeIOException((IOException) catchedEx);
                        }
                    } else {
                        LuceneExceptionRecognizer.recoginzeIOException(ex);
                    }
                }
                if (catchedEx instanceof OutOfMemoryError) {
                    throw new IndexInternalError(catchedEx);
                } else if (catchedEx != null) {
                    LuceneExceptionRecognizer.recoginzeIOException((IOException) catchedEx);
                }
            } finally {
                // The writer is dropped even when an error escapes, so isOpen turns false and
                // later writes fail with IndexClosed.
                indexWriter = null;
            }
        }
    }

    @Override
    public void index(IndexItem item) throws IndexException {
        synchronized (this) {
            checkOpen();
            try {
                indexWriter.addDocument(item.getDocument());
            } catch (OutOfMemoryError er) {
                // After an OutOfMemoryError the writer is closed before the error is wrapped. This
                // works while the monitor is held because Java monitors are reentrant.
                close();
                throw new IndexInternalError("Can not index document", er);
            } catch (IOException ex) {
                LuceneExceptionRecognizer.recoginzeIOException(ex);
            }
        }
    }

    @Override
    public void update(IndexItem item) throws IndexException {
        synchronized (this) {
            checkOpen();
            try {
                // The identifier term selects the documents to replace: matching documents are
                // deleted and the new one is added.
                indexWriter.updateDocument(item.getIdentifierTerm(), item.getDocument());
            } catch (OutOfMemoryError er) {
                close();
                throw new IndexInternalError("Can not update document", er);
            } catch (IOException ex) {
                LuceneExceptionRecognizer.recoginzeIOException(ex);
            }
        }
    }

    @Override
    public void remove(FolderGuid folder, String messageId) throws IndexException {
        synchronized (this) {
            checkOpen();
            try {
                // The document must match both the folder id and the item id. The delete is
                // committed at once, unlike index and update.
                indexWriter.deleteDocuments(ItemQueryFactory.toQuery(folder, messageId));
                indexWriter.commit();
            } catch (OutOfMemoryError er) {
                close();
                throw new IndexInternalError("Can not delete documents", er);
            } catch (IOException ex) {
                LuceneExceptionRecognizer.recoginzeIOException(ex);
            }
        }
    }

    @Override
    public void remove(FolderGuid folder) throws IndexException {
        synchronized (this) {
            checkOpen();
            try {
                // Deletes every document whose folder id matches, then commits.
                indexWriter.deleteDocuments(ItemQueryFactory.toQuery(folder));
                indexWriter.commit();
            } catch (OutOfMemoryError er) {
                close();
                throw new IndexInternalError("Can not delete documents", er);
            } catch (IOException ex) {
                LuceneExceptionRecognizer.recoginzeIOException(ex);
            }
        }
    }

    @Override
    public void clear() throws IndexException {
        synchronized (this) {
            checkOpen();
            try {
                // Empties the whole index and commits, so the empty state is saved at once.
                indexWriter.deleteAll();
                indexWriter.commit();
            } catch (OutOfMemoryError er) {
                close();
                throw new IndexInternalError("Can not delete documents", er);
            } catch (IOException ex) {
                LuceneExceptionRecognizer.recoginzeIOException(ex);
            }
        }
    }

    @Override
    public void setReindexMode(boolean value) throws IndexException {
        synchronized (this) {
            // The open check runs only when the mode changes, so setting the current value on a
            // closed indexer returns quietly.
            if (reindexMode != value) {
                checkOpen();
                reindexMode = value;
                if (value) {
                    // Reindex mode raises the RAM buffer from 2 MB to 16 MB, so large batches are
                    // flushed less often.
                    indexWriter.setRAMBufferSizeMB((double) REINDEXING_RAM_BUFFER_SIZE);
                } else {
                    indexWriter.setRAMBufferSizeMB((double) DEFAULT_RAM_BUFFER_SIZE);
                }
            }
        }
    }

    @Override
    public void commit() throws IndexException {
        synchronized (this) {
            checkOpen();
            try {
                indexWriter.commit();
            } catch (OutOfMemoryError er) {
                close();
                throw new IndexInternalError("Commit failed", er);
            } catch (IOException ex) {
                LuceneExceptionRecognizer.recoginzeIOException(ex);
            }

            // Runs only when the commit returned normally. If the exception recognizer throws,
            // control never reaches this line.
            DirectoryFactory.updateIndexIntegrity(indexDirectory, indexIntegrity);
        }
    }

    private void checkOpen() throws IndexClosed {
        if (!isOpen()) {
            throw new IndexClosed("Index writer is closed.");
        }
    }

    /**
     * Open means that the writer reference is still set; close clears it in its finally block.
     */
    public boolean isOpen() {
        return indexWriter != null;
    }
}
