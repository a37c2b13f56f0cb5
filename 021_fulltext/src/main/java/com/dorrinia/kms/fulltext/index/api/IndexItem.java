/*
 * Describes one indexable item with its folder, item id, identifier and value, and gives it as a
 * Lucene Document plus the Term that identifies it.
 */
package com.dorrinia.kms.fulltext.index.api;

import com.dorrinia.kms.fulltext.FolderGuid;

import org.apache.lucene.document.Document;
import org.apache.lucene.index.Term;

public interface IndexItem {

    /**
     * toString returns fieldName, so string concatenation yields the field name rather than the
     * constant name.
     */
    enum IndexField {

        IDENTIFIER("identifier"),
        FOLDER_ID("folderId"),
        ITEM_ID("itemId");

        public final String fieldName;

        private IndexField(String name) {
            fieldName = name;
        }

        @Override
        public String toString() {
            return fieldName;
        }
    }

    public FolderGuid getFolderId();
    
    public String getItemId();

    public String getIdentifier();

    public String getValue();
    
    public Document getDocument();
    
    public Term getIdentifierTerm();
}
