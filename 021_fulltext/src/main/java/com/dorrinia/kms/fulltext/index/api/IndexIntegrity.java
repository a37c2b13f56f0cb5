/*
 * Reads and updates named long-valued integrity figures for an index; the constants name keys for
 * that map.
 */
package com.dorrinia.kms.fulltext.index.api;

import java.util.Map;

public interface IndexIntegrity {

    static final String INDEX_SIZE = "IndexSize";
    static final String FILE_COUNT = "FileCount";
    static final String FILENAMES_HASH = "FileNamesHash";
    
    public Map<String, Long> getIntegrityData();

    public void updateIntegrityData(Map<String, Long> curData);
}
