/*
 * Helpers for preparing and removing files and folders; a null or missing target counts as nothing
 * to do and returns true, a wrong kind of entry (file versus directory) throws IOException, and a
 * failed delete only shows as a false result.
 */
package com.dorrinia.im.common;

import java.io.File;
import java.io.IOException;

public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Creates only the immediate parent with mkdir, so if the grandparent is also missing the call
     * fails and throws; the same file is returned so the call can be chained.
     */
    public static File createParent(File outputFile) throws IOException {
        File parent = outputFile.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdir()) {
            throw new IOException("Can not create path for " + outputFile);
        }
        return outputFile;
    }

    public static boolean deleteFile(File folder, String file) throws IOException {
        boolean result = true;
        if (folder != null) {
            File fileToDelete = new File(folder, file);
            if (fileToDelete.exists()) {
                if (fileToDelete.isFile()) {
                    result = fileToDelete.delete();
                } else {
                    throw new IOException("Failed to delete file, file " + fileToDelete.getName() + " is a folder");
                }
            }
        }
        return result;
    }

    public static boolean deleteFolder(File folder) throws IOException {
        boolean result = true;
        if (folder != null && folder.exists()) {
            if (folder.isDirectory()) {
                result = folder.delete();
            } else {
                throw new IOException("Failed to delete folder, folder " + folder.getName() + " is not a directory");
            }
        }
        return result;
    }

    /**
     * Deletes only plain files directly inside; any subfolder sets result to false, and the final
     * short-circuit then skips deleting the folder itself.
     */
    public static boolean deleteFolderWithFiles(File folder) throws IOException {
        boolean result = true;
        if (folder != null && folder.exists()) {
            if (folder.isDirectory()) {
                for (File child : folder.listFiles()) {
                    if (child.isFile()) {
                        result = child.delete() && result;
                    } else {
                        result = false;
                    }
                }
                result = result && folder.delete();
            } else {
                throw new IOException("Failed to delete folder, folder " + folder.getName() + " is not a directory");
            }
        }
        return result;
    }
}
