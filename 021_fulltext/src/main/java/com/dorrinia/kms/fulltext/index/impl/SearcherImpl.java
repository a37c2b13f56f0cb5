/*
 * Runs full-text queries against one Lucene index directory, which is opened read-only, and
 * returns matching item ids or folder and item id pairs in a defined order. Each search takes the
 * instance lock and fails if the searcher is closed. It then swaps in a fresh reader and searcher
 * when the index has changed on disk and runs the query, capped at 10000 hits. It loads only the
 * id fields of each hit and sorts by id when the query brings no sort of its own. The searcher
 * field and the closed flag are shared by search and close under the same lock, so after close any
 * search that reaches the index throws IndexClosed.
 */
package com.dorrinia.kms.fulltext.index.impl;

import com.dorrinia.kms.fulltext.FolderGuid;
import com.dorrinia.kms.fulltext.StoreFeatures;
import com.dorrinia.kms.fulltext.index.api.IndexItem;
import com.dorrinia.kms.fulltext.index.api.ResultItem;
import com.dorrinia.kms.fulltext.index.api.SearchQuery;
import com.dorrinia.kms.fulltext.index.api.Searcher;
import com.dorrinia.kms.fulltext.index.api.exception.IndexClosed;
import com.dorrinia.kms.fulltext.index.api.exception.IndexException;
import com.dorrinia.kms.fulltext.index.api.exception.IndexNotFound;
import com.dorrinia.kms.fulltext.index.api.exception.LuceneExceptionRecognizer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.FieldSelector;
import org.apache.lucene.document.FieldSelectorResult;
import org.apache.lucene.index.CorruptIndexException;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.search.TopScoreDocCollector;
import org.apache.lucene.store.Directory;

public class SearcherImpl implements Searcher {

   private static final Logger LOG = Logger.getLogger(SearcherImpl.class.getName());
   private List<String> EMPTY_LIST = new LinkedList<String>();
   private List<ResultItem> EMPTY_ITEM_LIST = new LinkedList<ResultItem>();

   private final static boolean READ_ONLY = true;

   /**
    * Loads only the item id field; LOAD_AND_BREAK stops reading the remaining stored fields once
    * that field is found, so each hit costs a single field read.
    */
   private static final FieldSelector ID_SELECTOR = new FieldSelector() {
      public FieldSelectorResult accept(final String fieldName) {
         return fieldName.equals(IndexItem.IndexField.ITEM_ID.toString())
               ? FieldSelectorResult.LOAD_AND_BREAK : FieldSelectorResult.NO_LOAD;
      }
   };

   /**
    * Loads the item id and the folder id and skips every other stored field; LOAD is used rather
    * than LOAD_AND_BREAK because two fields are needed.
    */
   private static final FieldSelector ID_AND_FODLER_SELECTOR = new FieldSelector() {

      public FieldSelectorResult accept(final String fieldName) {
         if (fieldName.equals(IndexItem.IndexField.ITEM_ID.toString())
               || fieldName.equals(IndexItem.IndexField.FOLDER_ID.toString())) {
            return FieldSelectorResult.LOAD;
         } else {
            return FieldSelectorResult.NO_LOAD;
         }
      }
   };

   /**
    * Orders ids by length first, then lexically, which matches numeric order for digit strings
    * without leading zeros: comparing "9" with "10" gives 1 - 2 < 0, so "9" comes first, where
    * plain compareTo would put "10" first.
    */
   private static final Comparator<String> ITEM_ID_COMPARATOR = new Comparator<String>() {

      // we want to sort by the same fields as sort by field sorts, i.e lenght:value
      @Override
      public int compare(final String str1, final String str2) {
         if (str1.length() == str2.length())
            return str1.compareTo(str2);

         return str1.length() - str2.length();
      }
   };

   private static final Comparator<ResultItem> RESULT_ITEM_COMPARATOR = new Comparator<ResultItem>() {

      // sort by folder id, then by item id
      public int compare(ResultItem ri1, ResultItem ri2) {
         // Both keys use their own natural compareTo, with no length step, unlike
         // ITEM_ID_COMPARATOR.
         int result = ri1.folderId.compareTo(ri2.folderId);

         if (result == 0)
            return ri1.itemId.compareTo(ri2.itemId);

         return result;
      }
   };

   /**
    * Replaced by refresh whenever the index changes, so it must only be read or reassigned inside
    * synchronized (this).
    */
   private IndexSearcher searcher;

   private boolean closed = false;

   private final StoreFeatures features;

   /**
    * Checks that the index exists before opening it, so a missing index surfaces as IndexNotFound
    * rather than as a failure to open; the reader is opened read-only.
    */
   public SearcherImpl(final File indexPath, StoreFeatures features) throws IndexException {

      org.apache.lucene.store.Directory directory =
            DirectoryFactory.getDirectory(indexPath, null);

      try {
         if (!IndexReader.indexExists(directory))
            throw new IndexNotFound("Index does not exist on path + " + directory);
      } catch (IOException ex) {
         LuceneExceptionRecognizer.recoginzeIOException(ex);
      }

      this.searcher = IndexSearcherUtil.open(directory);

      this.features = features;
   }

   public List<String> search(final FolderGuid folder, final SearchQuery term)
         throws IndexException {
      if (term == null)
         return EMPTY_LIST;

      // The query is built before taking the lock; a null term or a null query returns the empty
      // list without checking whether the searcher is closed.
      Query query = term.toQuery(folder, this.features);

      if (query == null)
         return EMPTY_LIST;

      List<String> result = EMPTY_LIST;

      synchronized (this) {
         if (isClosed())
            throw new IndexClosed("Index searcher is closed.");

         // Refreshing before each search makes documents committed since the last call visible;
         // the result may be a new searcher instance, hence the reassignment.
         this.searcher = IndexSearcherUtil.refresh(this.searcher);

         try {
            TopDocs hits;

            Sort sort = term.getSort();
            // At most 10000 hits are collected; further matches are not returned.
            if (sort != null)
               hits = searcher.search(query, null, 10000, sort);
            else {
               // Without a sort the collector keeps the 10000 best-scoring hits, and their score
               // order is then replaced by the id sort below, so relevance only decides which hits
               // fit under the cap.
               TopScoreDocCollector collector = TopScoreDocCollector.create(10000, true);
               searcher.search(query, collector);
               hits = collector.topDocs();
            }

            final ScoreDoc[] source = hits.scoreDocs;
            result = new ArrayList<String>(source.length);

            for (ScoreDoc sc : source) {
               Document doc = searcher.doc(sc.doc, ID_SELECTOR);
               result.add(doc.getField(IndexItem.IndexField.ITEM_ID.toString()).stringValue());
            }

            // results must be always sorted, if no sort used, sort by item id
            if (sort == null)
               Collections.sort(result, ITEM_ID_COMPARATOR);
         } catch (IOException ex) {
            LuceneExceptionRecognizer.recoginzeIOException(ex);
         }
      }

      return result;
   }

   public List<ResultItem> search(final SearchQuery term) throws IndexException {
      if (term == null)
         return EMPTY_ITEM_LIST;

      // No folder is passed here; instead each hit's folder id is loaded from its document below.
      Query query = term.toQuery(null, this.features);

      if (query == null)
         return EMPTY_ITEM_LIST;

      List<ResultItem> result = EMPTY_ITEM_LIST;

      synchronized (this) {
         if (isClosed())
            throw new IndexClosed("Index searcher is closed.");

         // Same refresh step as in the folder-scoped search, and for the same reason.
         this.searcher = IndexSearcherUtil.refresh(this.searcher);

         try {
            TopDocs hits;

            Sort sort = term.getSort();
            if (sort != null)
               hits = searcher.search(query, null, 10000, sort);
            else {
               TopScoreDocCollector collector = TopScoreDocCollector.create(10000, true);
               searcher.search(query, collector);
               hits = collector.topDocs();
            }

            final ScoreDoc[] source = hits.scoreDocs;
            result = new ArrayList<ResultItem>(source.length);

            for (ScoreDoc sc : source) {
               Document doc = searcher.doc(sc.doc, ID_AND_FODLER_SELECTOR);
               result.add(new ResultItem(doc.getField(IndexItem.IndexField.FOLDER_ID.toString()).stringValue(),
                     doc.getField(IndexItem.IndexField.ITEM_ID.toString()).stringValue()));
            }

            // results must be always sorted, if no sort used, sort by folder id and item id
            if (sort == null)
               Collections.sort(result, RESULT_ITEM_COMPARATOR);
         } catch (IOException ex) {
            LuceneExceptionRecognizer.recoginzeIOException(ex);
         }
      }

      return result;
   }

   /**
    * Calling it twice does nothing the second time because closed is already set. It runs under
    * the same lock as search, so it cannot close the searcher in the middle of a query.
    */
   public void close() {
      synchronized (this) {
         if (!isClosed()) {
            IndexSearcherUtil.close(this.searcher);
            this.closed = true;
         }
      }
   }

   @Override
   public boolean isClosed() {
      return this.closed;
   }

   private static final class IndexReaderUtil {

      /**
       * Returns the same reader when the index is unchanged. Otherwise it reopens read-only and
       * closes the old reader only if reopen produced a different instance, since reopen may hand
       * back the same one.
       */
      public static IndexReader refresh(IndexReader oldReader) throws CorruptIndexException,
            IOException {
         IndexReader result = oldReader;

         if (!oldReader.isCurrent()) {
            result = oldReader.reopen(READ_ONLY);
            if (result != oldReader)
               oldReader.close();
         }

         return result;
      }

      public static void close(IndexReader reader) {

         try {
            if (reader != null)
               reader.close();
         } catch (IOException ex) {
            LOG.log(Level.SEVERE, "Failed to close index reader", ex);
         }
      }

      private static IndexReader open(Directory directory) throws CorruptIndexException,
            IOException {
         return IndexReader.open(directory, READ_ONLY);
      }
   }

   private static final class IndexSearcherUtil {

      /**
       * Builds a new searcher only when the reader changed and then closes the old searcher, whose
       * reader was already closed in IndexReaderUtil.refresh. On IOException the new reader, if
       * any, is closed before the error goes to the recognizer.
       */
      public static IndexSearcher refresh(IndexSearcher oldSearcher) throws IndexException {
         IndexReader newReader = null;
         IndexSearcher newSearcher = null;

         try {
            newReader = IndexReaderUtil.refresh(oldSearcher.getIndexReader());

            if (oldSearcher.getIndexReader() != newReader) {
               newSearcher = new IndexSearcher(newReader);
               oldSearcher.close();
            } else
               newSearcher = oldSearcher;
         } catch (IOException ex) {
            IndexReaderUtil.close(newReader);
            LuceneExceptionRecognizer.recoginzeIOException(ex);
         }
         return newSearcher;
      }

      /**
       * Closes the underlying reader explicitly and then the searcher itself; a null searcher is
       * ignored and close failures are only logged.
       */
      public static void close(IndexSearcher searcher) {
         try {
            if (searcher != null) {
               IndexReaderUtil.close(searcher.getIndexReader());
               searcher.close();
            }
         } catch (IOException ex) {
            LOG.log(Level.SEVERE, "Can not close index searcher", ex);
         }
      }

      /**
       * If building the searcher fails, the reader already opened is closed so it is not left
       * open, then the error goes to the recognizer.
       */
      public static IndexSearcher open(final Directory directory) throws IndexException {
         IndexReader reader = null;
         IndexSearcher searcher = null;

         try {
            reader = IndexReaderUtil.open(directory);
            searcher = new IndexSearcher(reader);
         } catch (IOException ex) {
            IndexReaderUtil.close(reader);
            LuceneExceptionRecognizer.recoginzeIOException(ex);
         }
         return searcher;
      }
   }
   // IndexSearcherUtil
}//class SearcherImpl
