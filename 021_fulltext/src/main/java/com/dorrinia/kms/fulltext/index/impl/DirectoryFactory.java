package com.dorrinia.kms.fulltext.index.impl;

import com.dorrinia.kms.fulltext.index.api.IndexIntegrity;
import com.dorrinia.kms.fulltext.index.api.exception.IndexIntegrityCorrupted;
import com.dorrinia.kms.fulltext.index.db.SafeDirectory;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.lucene.store.Directory;

/**
 * Public fabric service for various tasks on lucene directory.
 */
public class DirectoryFactory {

    /**
     * Returns directory.
     * @param indexPath Directory path
     * @param indexIntegrity Integrity data, check for corruption is made if indexIntegrity != null.
     * @throws IndexIntegrityCorrupted If the current integrity values differ from the expected ones.
     */
    public static Directory getDirectory(File indexPath, IndexIntegrity indexIntegrity) throws IndexIntegrityCorrupted {        
        // The directory's own integrity check runs on every call, including when indexIntegrity is
        // null, before any comparison with recorded values.
        SafeDirectory directory = SafeDirectory.getInstance(indexPath);
        directory.integrityCheck();

        if (indexIntegrity != null) {
            Map<String, Long> expectedItegrityValues = indexIntegrity.getIntegrityData();
            // Null integrity data means nothing has been recorded yet, so no comparison is made.
            if (expectedItegrityValues != null) {
                Map<String, Long> currentItegrityValues = getIndexIntegrityData(directory);

                // check expectedItegrityValues against currentIntegrityParams
                for (Map.Entry<String, Long> entry : currentItegrityValues.entrySet()) {
                    Long current = entry.getValue();
                    // A key missing from the expected map gives null and is skipped. Only keys
                    // present on both sides are compared, so an empty expected map always passes.
                    Long expected = expectedItegrityValues.get(entry.getKey());
                    if (expected != null && !expected.equals(current)) {
                        throw new IndexIntegrityCorrupted("Index conrruption check failed,"
                                + " current integrity param: " + current + ", expected: " + expected);
                    }
                }
            }
        }

        return directory;
    }

    /**
     * Updates integrity parameters in given Directory, if it is {@link SafeDirectory}.
     * @param indexDirectory
     * @param integrity
     */
    public static void updateIndexIntegrity(Directory indexDirectory, IndexIntegrity integrity) {
        if (indexDirectory instanceof SafeDirectory) {
            // Any other Directory type leaves the integrity data unchanged.
            integrity.updateIntegrityData(getIndexIntegrityData((SafeDirectory) indexDirectory));
        }
    }

    /**
     * Returns integrity parameters for safeDirectory.
     * @param safeDirectory
     * @return Integrity parameters.
     */
    public static Map<String, Long> getIndexIntegrityData(SafeDirectory safeDirectory) {
        Map<String, Long> itegrityData = new HashMap<String, Long>();
        itegrityData.put("IndexSize", Long.valueOf(safeDirectory.size()));

        String[] files = safeDirectory.listAll();
        for (int i = 0; i < files.length; ++i) {
            // Names are lower-cased and sorted so the hash does not depend on listing order or
            // letter case. For example, {"B", "a"} becomes {"a", "b"}.
            files[i] = files[i].toLowerCase();
        }
        Arrays.sort(files);

        itegrityData.put("FileCount", Long.valueOf(files.length));

        long hash = 0;
        for (String file : files) {
            // The fold is order-sensitive and wraps silently on long overflow. For "a" (97) and
            // "b" (98): hash = 97, then 7 * 97 + 98 = 777.
            hash = 7 * hash + file.hashCode();
        }
        itegrityData.put("FileNamesHash", Long.valueOf(hash));

        return itegrityData;
    }

    /**
     * Deletes directory and all its files.
     * @param indexPath Directory path
     * @throws IOException
     */
    public static void deleteDirectory(File indexPath) throws IOException {
        SafeDirectory safeDirectory = SafeDirectory.getInstance(indexPath);
        safeDirectory.deleteAllFiles();
    }

    /**
     * Clears locks in directory.
     * @param indexPath Directory path
     */
    public static void clearLocks(File indexPath) {
        SafeDirectory.removeLocksFormCache(indexPath);
    }
}
