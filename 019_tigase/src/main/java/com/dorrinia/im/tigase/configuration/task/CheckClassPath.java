package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.xmpp.api.XmppException;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Adds required plugins into class path
 */
public class CheckClassPath implements Task<File> {

    /**
     * Appends plugin jars from dataDir/lib to the java.class.path property when they are not
     * already listed. Any failure, including a missing jar or folder, is rethrown as
     * CLASS_PATH_ERROR.
     */
    private static final Logger LOG = Logger.getLogger(CheckClassPath.class.getName());

    @Override
    public void run(File dataDir) {
        try {
            LOG.config("Adding plugin containers");
            final ClassPathExtender extender = new ClassPathExtender(dataDir);
            // Jars are appended in the order given, after all existing entries.
            extender.addToClassPath("service-im-tigase.jar", "tigase-server.jar");
            System.setProperty("java.class.path", extender.getNewClasspath());
            LOG.log(Level.CONFIG, "Class-path changed: {0}", System.getProperty("java.class.path"));
        } catch (Exception e) {
            throw new XmppException(
                    "Adding plugin containers failed",
                    e,
                    Code.CLASS_PATH_ERROR);
        }
    }

    /**
     * Automates extending of class path by adding required jars
     */
    private static class ClassPathExtender {

        /**
         * Snapshot taken at construction; later changes to java.class.path are not seen.
         */
        private String systemClasspath;
        private String newClasspath;
        private File imDir;

        public ClassPathExtender(File imDir) {
            this.systemClasspath = System.getProperty("java.class.path");
            this.imDir = imDir;
        }

        /**
         * Add files into class path if theirs are not already there
         *
         * @param requiredLibraries list of file names
         * @throws FileNotFoundException
         */
        public void addToClassPath(String... requiredLibraries) throws FileNotFoundException {
            // Located lazily, so the lib folder need not exist when every jar is already on the
            // class path.
            File libraryFolder = null;
            StringBuilder newClasspathBuilder = new StringBuilder(systemClasspath);
            for (String requiredLibrary : requiredLibraries) {
                if (!isOnClasspath(requiredLibrary)) {
                    if (libraryFolder == null) {
                        libraryFolder = locateLibraryFolder();
                    }
                    File library = locateLibrary(libraryFolder, requiredLibrary);
                    // e.g. "a.jar" plus "/data/lib/tigase-server.jar" gives
                    // "a.jar:/data/lib/tigase-server.jar" on Unix, where the separator is ':'.
                    newClasspathBuilder
                        .append(File.pathSeparator)
                        .append(library.getPath());
                }
            }
            this.newClasspath = newClasspathBuilder.toString();
        }
        
        public String getNewClasspath(){
            // Null until addToClassPath has run.
            return this.newClasspath;
        }

        /**
         * Search for a required jar, if jar can be read and exists its
         * returned otherwise throws exception
         *
         * @param libraryFolder folder that contain libraries in base directory
         * @param library jar name to locate
         * @return instance of located library
         * @throws FileNotFoundException occurs if file does not exists or can
         * not be read
         */
        protected File locateLibrary(File libraryFolder, String library) throws FileNotFoundException {
            File result = new File(libraryFolder, library);
            if (!result.exists() || !result.canRead() || !result.isFile()) {
                throw new FileNotFoundException("File " + library + " not found or not accessible in " + libraryFolder);
            }
            return result;
        }

        /**
         * Search for a library directory within a base directory, if folder can
         * not be read throws exception that folder not found
         *
         * @return directory containing libraries to be included in class path
         * @throws FileNotFoundException if folder does not exists or can not be
         * read
         */
        protected File locateLibraryFolder() throws FileNotFoundException {
            File result = new File(imDir, "lib");
            if (!result.exists() || !result.canRead() || !result.isDirectory()) {
                throw new FileNotFoundException("Folder " + result + " not found or not accessible");
            }
            return result;
        }

        /**
         * Checks if file is on class path
         *
         * @param library file to check
         * @return true - if file exists on class path
         */
        protected boolean isOnClasspath(String library) {
            // Plain substring test on the whole class path string, so any entry whose path
            // contains the name, such as "old-tigase-server.jar", counts as present.
            return this.systemClasspath.contains(library);
        }
    }
}
