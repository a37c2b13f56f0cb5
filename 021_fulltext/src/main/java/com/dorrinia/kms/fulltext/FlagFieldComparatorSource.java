/*
 * Sorts Lucene search hits by whether each document carries one flag term in the sort field. The
 * source creates a comparator per sort request. For each index segment, setNextReader collects the
 * segment's documents holding the exact field/flag term into a set. copy and compareBottom then
 * score a document 1 if it is in that set and 0 if not, and compare, setBottom and value work on
 * those stored 0/1 scores.
 */
package com.dorrinia.kms.fulltext;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.Term;
import org.apache.lucene.index.TermDocs;
import org.apache.lucene.index.TermEnum;
import org.apache.lucene.search.FieldComparator;
import org.apache.lucene.search.FieldComparatorSource;

public class FlagFieldComparatorSource extends FieldComparatorSource  {

    private String flagToCompare;

    public FlagFieldComparatorSource(String flagToCompare) {
        this.flagToCompare = flagToCompare;
    }

    @Override
    public FieldComparator newComparator(String fieldname, int numHits, int sortPos, boolean reversed) throws IOException {
        // The sortPos and reversed arguments are not used here; every comparator gets the flag
        // fixed in the constructor.
        return new FlagFieldComparator(fieldname, flagToCompare, numHits);
    }

    public static class FlagFieldComparator extends FieldComparator {

        private final String fieldName;
        private final String flagToCompare;
        private final int[] values;
        private int bottom;
        /**
         * Holds the document numbers for the segment given to the last setNextReader call; it is
         * refilled for each segment.
         */
        private Set< Integer > currentDocSet;

        public FlagFieldComparator(String fieldName, String flagToCompare, int numHits) {
            this.fieldName = fieldName;
            this.flagToCompare = flagToCompare;
            values = new int[numHits];
            currentDocSet = new HashSet<>();
            bottom = 0;
        }

        /**
         * Scores 1 for a document holding the flag term and 0 otherwise, so every value stored in
         * values is 0 or 1.
         */
        private int getCurrentReaderValue(int doc) {
            return currentDocSet.contains(doc) == true ? 1 : 0;
        }

        @Override
        public int compare(int slot1, int slot2) {
            // Scores are only 0 or 1, so the difference is -1, 0 or 1 and cannot overflow; a
            // flagged hit ranks after an unflagged one in ascending order.
            return values[slot1] - values[slot2];
        }

        @Override
        public void setBottom(int slot) {
            bottom = values[slot];
        }

        @Override
        public int compareBottom(int doc) throws IOException {
            return bottom - getCurrentReaderValue(doc);
        }

        @Override
        public void copy(int slot, int doc) throws IOException {
            values[slot] = getCurrentReaderValue(doc);
        }

        @Override
        public void setNextReader(IndexReader reader, int docBase) throws IOException {

            // terms() positions the enumeration on the first term at or after the given one, which
            // may belong to another text or field; the checks below reject that case.
            TermEnum termEnum = reader.terms(new Term(fieldName, flagToCompare));
            Term term = termEnum.term();
            termEnum.close();

            // For example, if the flag is absent and the next term is a different text, the set is
            // emptied and every document in this segment scores 0.
            if(term == null || term.field().equals(fieldName) == false || term.text().equals(flagToCompare) == false)
                currentDocSet.clear();
            else {
                TermDocs terms = reader.termDocs(term);
                currentDocSet.clear();
                while(terms.next() == true) {
                    // The document numbers come from this segment's reader, which matches the
                    // per-segment doc argument that copy and compareBottom receive.
                    if(terms.freq() > 0)
                        currentDocSet.add(terms.doc());
                }
                terms.close();
            }

        }

        @Override
        public Comparable value(int slot) {
            return values[slot];
        }

    }

}
