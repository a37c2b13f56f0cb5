/*
 * Keeps open indexers and searchers in two LRU caches keyed by a "domain/user" string, creating
 * them through the IndexFactory on a miss and closing them when the caches evict them. One indexer
 * marked for reindexing is held apart in a single reindex slot, outside the indexer cache, so
 * eviction never closes it while a reindex runs. Index-wide locks guard each cache, and
 * reindexSync guards the slot. openIndexer takes the indexer lock and then the slot lock;
 * close(domain, user) takes the searcher lock, the indexer lock and the slot lock one after
 * another, never nested.
 */
package com.dorrinia.kms.fulltext.index.impl;

import com.dorrinia.kms.fulltext.index.api.IndexCache;
import com.dorrinia.kms.fulltext.index.api.IndexFactory;
import com.dorrinia.kms.fulltext.index.api.IndexIntegrity;
import com.dorrinia.kms.fulltext.index.api.Indexer;
import com.dorrinia.kms.fulltext.index.api.Searcher;
import com.dorrinia.kms.fulltext.index.api.exception.IndexException;
import com.dorrinia.kms.fulltext.shared.Check;
import com.dorrinia.kms.fulltext.shared.EldestEntryListener;
import com.dorrinia.kms.fulltext.shared.LruCache;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Default implementation of index cache.
 * It manages LRU cache of indexer and searchers.
 * Indexers are opened on demand.
 */
public final class IndexCacheImpl implements IndexCache {

    private static final Logger LOG = Logger.getLogger(IndexCacheImpl.class.getName());

    /** Opened indexers.*/
    private final LruCache<String, Indexer> indexers;
    /**
     * Key of the indexer in the reindex slot; it is meaningful only while reindex is non-null.
     */
    private String reindexId = null;
    private Indexer reindex = null;
    /**
     * Guards reindexId and reindex together, so the key and the indexer in the slot always change
     * as a pair.
     */
    private final Object reindexSync = new Object();

    /** Opened searchers.*/
    private final LruCache<String, Searcher> searchers;
    /** Used for creating Indexer and Searcher instances. */
    private final IndexFactory factory;

    /**
     * Constructor.
     *
     * Both indexer and searcher LRU caches are created, its size is set to the
     * provided sizes.
     *
     * @param factory Index factory will be used for index manipulation. The {@code factory} should not be null.
     * @param indexerCacheSize Size of indexer LRU cache.
     * @param searcherCacheSize Size of searcher LRU cache.
     */
    public IndexCacheImpl(IndexFactory factory, int indexerCacheSize, int searcherCacheSize) {
        Check.notNull(factory, "Parameter factory is null");
        this.factory = factory;
        this.indexers = new LruCache<String, Indexer>(indexerCacheSize);
        this.searchers = new LruCache<String, Searcher>(searcherCacheSize);
        // The listener closes each indexer the cache hands it as its removed eldest entry. A close
        // failure is only logged, so one bad indexer does not stop the cache from inserting a new
        // one.
        indexers.setEldestEntryListener(new EldestEntryListener<Indexer>() {

            @Override
            public void eldestEntryRemoved(Indexer element) {
                try {
                    element.close();
                } catch (IndexException ex) {
                    LOG.log(Level.SEVERE, "Failed to close indexer", ex);
                }
            }
        });
        // Searcher close declares no IndexException, so this listener needs no try block.
        searchers.setEldestEntryListener(new EldestEntryListener<Searcher>() {

            @Override
            public void eldestEntryRemoved(Searcher element) {
                element.close();
            }
        });
    }

    @Override
    public Searcher openSearcher(String domainId, String userId) throws IndexException {
        Check.notNull(userId, "Parameter userId is null or empty");
        Check.notNull(domainId, "Parameter domainId is null or empty");
        final String identifier = identifier(domainId, userId);

        synchronized (searchers) {
            Searcher searcher = searchers.get(identifier);
            // A cached searcher that was closed elsewhere is replaced, so callers never get back a
            // closed searcher.
            if (searcher == null || searcher.isClosed()) {
                searcher = factory.createSearcher(domainId, userId);
                searchers.put(identifier, searcher);
            }
            return searcher;
        }
    }

    @Override
    public Indexer openIndexer(String domainId, String userId,
            IndexIntegrity indexIntegrity, boolean reindexed) throws IndexException
    {
        Check.notNull(userId, "Parameter userId is null or empty");
        Check.notNull(domainId, "Parameter domainId is null or empty");
        final String identifier = identifier(domainId, userId);

        synchronized (indexers) {
            Indexer indexer;
            synchronized (reindexSync) {
                // The slot is checked first: once an identifier holds the reindex slot, every
                // caller for it gets that indexer, whether or not it asked for reindexing.
                if (reindex != null && reindexId.equals(identifier)) {
                    indexer = reindex;
                } else if (reindexed) {
                    // Only one identifier can hold the slot. A request for another identifier
                    // closes the current reindex indexer and takes its place.
                    if (reindex != null && !reindexId.equals(identifier)) {
                        LOG.severe("More than one index is opened for reindex");
                        reindex.close();
                        reindex = null;
                    }
                    if (reindex == null) {
                        // An indexer already in the LRU cache is moved into the slot rather than
                        // opened a second time, so two writers are never open on the same folder
                        // through this cache.
                        reindex = indexers.remove(identifier);
                        if (reindex == null) {
                            reindex = factory.createIndexer(domainId, userId, indexIntegrity);
                        }
                        reindexId = identifier;
                    }
                    indexer = reindex;
                } else {
                    // For a normal request, an indexer missing from the cache is created with the
                    // caller's integrity data and cached. If the cache is full, this may evict and
                    // close its eldest entry.
                    indexer = indexers.get(identifier);
                    if (indexer == null) {
                        indexer = factory.createIndexer(domainId, userId, indexIntegrity);
                        indexers.put(identifier, indexer);
                    }
                }
            }
            return indexer;
        }
    }

    @Override
    public void close(String domainId, String userId) throws IndexException {
        close(domainId, userId, false);
    }

    @Override
    public void close(String domainId, String userId, boolean clearLocks) throws IndexException {
        // All three places are cleared for the identifier: the searcher cache, the indexer cache
        // and the reindex slot. Each uses its own lock, taken one after another.
        final String identifier = identifier(domainId, userId);

        synchronized (searchers) {
            Searcher searcher = searchers.remove(identifier);
            if (searcher != null) {
                searcher.close();
            }
        }
        synchronized (indexers) {
            Indexer indexer = indexers.remove(identifier);
            if (indexer != null) {
                indexer.close();
            }
        }
        synchronized (reindexSync) {
            if (reindex != null && reindexId.equals(identifier)) {
                reindex.close();
                reindex = null;
            }
        }
        // Locks are cleared only after the indexer for this path has been closed above.
        if (clearLocks) {
            factory.clearLocks(domainId, userId);
        }
    }

    @Override
    public void close() throws IndexException {
        synchronized (searchers) {
            for (Searcher searcher : searchers.values()) {
                searcher.close();
            }
            searchers.clear();
        }
        // Each failing indexer close overwrites this value, so the exception rethrown is the one
        // from the last failure. The cache is still cleared before it is thrown.
        IndexException firstEx = null;
        synchronized (indexers) {
            for (Indexer indexer : indexers.values()) {
                try {
                    indexer.close();
                } catch (IndexException ex) {
                    firstEx = ex;
                }
            }
            indexers.clear();
        }
        if (firstEx != null) {
            throw firstEx;
        }
        // The reindex slot is closed only when every cached indexer closed without an exception.
        synchronized (reindexSync) {
            if (reindex != null) {
                reindex.close();
                reindex = null;
            }
        }
    }

    
    /**
     * Returns identifier - a hash key - for indexer or searcher with given parameters.
     * @param domainId
     * @param userId
     */
    private static String identifier(String domainId, String userId) {
        // The key joins the ids with a slash, for example domain "d1" and user "alice" give
        // "d1/alice".
        return domainId + "/" + userId;
    }

    @Override
    public IndexFactory getIndexFactory() {
        return factory;
    }
}
