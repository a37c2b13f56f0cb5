/*
 * Logs an environment report at INFO level: the detected operating system, JVM memory figures,
 * open-file limits on Mac and Linux, and a sorted selection of java.* system properties. The OS
 * enum classifies os.name. MacEnvironment and UnixEnvironment delegate to UnixUtils, which runs
 * shell commands through /bin/sh and reads their output lines. The whole report is skipped when
 * INFO is not loggable. Exceptions raised while building it are logged rather than propagated, so
 * a failing command only cuts the report short.
 */
package com.dorrinia.im.service.task;

import com.dorrinia.im.common.Task;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.lang.model.type.NullType;

public class PrintSystemConfiguration implements Task<NullType> {

    private final static Logger LOG = Logger.getLogger(PrintSystemConfiguration.class.getName());

    private enum OS {
        MAC, LINUX, WIN, UNKNOWN;

        /**
         * Matching uses a lower-cased prefix: "Mac OS X" becomes "mac os x" and gives MAC, and a
         * null name becomes "unknown" and gives UNKNOWN.
         */
        static OS current(String osName) {
            osName = osName == null ? "unknown" : osName.toLowerCase();
            if (osName.startsWith("windows")) {
                return WIN;
            }
            if (osName.startsWith("linux")) {
                return LINUX;
            }
            if (osName.startsWith("mac")  || osName.startsWith("darwin")) {
                return MAC;
            }
            return UNKNOWN;
        }
    };

    private class UnixUtils {

        /**
         * Stdout is read fully, then stderr. It counts as failure only when stderr has lines and
         * stdout produced none, and the error lines become the exception message.
         */
        void output(final Process process, final List<String> output) throws IOException {
            output(process.getInputStream(), output);
            List<String> errors = new LinkedList<String>();
            output(process.getErrorStream(), errors);
            if (errors.size() > 0 && output.isEmpty()) {
                throw new IOException(errors.toString());
            }
        }

        /**
         * Appends every line of the stream to output, then closes the reader and ignores any
         * failure to close.
         */
        void output(final InputStream stream, final List<String> output) throws IOException {
            BufferedReader is = new BufferedReader(new InputStreamReader(stream));
            try {
                String line;
                while ((line = is.readLine()) != null) {
                    output.add(line);
                }
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                };
            }
        }

        /**
         * Pipes the full sysctl listing through grep for value. It returns the trimmed text after
         * the first delimiter of the first line that contains one, e.g. "kern.maxfiles: 49152"
         * split on ":" gives "49152". It returns "-" when no line matches or the command fails.
         */
        String getSysCtl(final String value, String delimiter) {
            String[] exec = new String[3];
            exec[0] = "/bin/sh";
            exec[1] = "-c";
            exec[2] = "sysctl -a | grep '" + value + "'";
            String result = "-";
            try {
                Runtime runtime = Runtime.getRuntime();
                Process process = runtime.exec(exec);
                List<String> output = new LinkedList<String>();
                output(process, output);
                for (String o : output) {
                    // The limit of 2 keeps any later delimiters inside the value part.
                    String[] split = o.split(delimiter, 2);
                    if (split.length == 2 && split[1] != null) {
                        result = split[1].trim();
                        break;
                    }
                }
            } catch (Exception e) {
                LOG.log(Level.INFO, "Getting ''{0}'' from sysctl output failed, {1}", new String[]{value, e.getMessage()});
            }
            return result;
        }

        /**
         * Returns the first non-empty line of the shell's "ulimit -n" output, trimmed, or "-" when
         * there is no such line or the command fails.
         */
        String getUlimit() {
            String[] exec = new String[3];
            exec[0] = "/bin/sh";
            exec[1] = "-c";
            exec[2] = "ulimit -n";
            String result = "-";
            try {
                Runtime runtime = Runtime.getRuntime();
                Process process = runtime.exec(exec);
                List<String> output = new LinkedList<String>();
                output(process, output);
                for (String o : output) {
                    if (o != null && !o.isEmpty()) {
                        result = o.trim();
                        break;
                    }
                }
            } catch (Exception e) {
                LOG.log(Level.INFO, "Getting ulimit output failed, {0}", e.getMessage());
            }
            return result;
        }
    }

    /**
     * The sysctl keys here carry a trailing colon and are split on ":"; this class also supplies
     * the per-process limit.
     */
    private class MacEnvironment {

        protected final UnixUtils util = new UnixUtils();

        public String getCurrentSoftLimit() {
            return util.getUlimit();
        }

        private String getKernelMaxFiles() {
            return util.getSysCtl("kern.maxfiles:", ":");
        }

        private String getKernelMaxProcFiles() {
            return util.getSysCtl("kern.maxfilesperproc:", ":");
        }
    }

    /**
     * Linux reads only the soft limit and fs.file-max, whose line is split on "=".
     */
    private class UnixEnvironment {

        private final UnixUtils util = new UnixUtils();

        public String getCurrentSoftLimit() {
            return util.getUlimit();
        }

        public String getKernelMaxFiles() {
            return util.getSysCtl("fs.file-max", "=");
        }
    }

    @Override
    public void run(NullType parameter) {
        if (LOG.isLoggable(Level.INFO)) {
            try {
                // Unknown or missing os.name values map to UNKNOWN.
                OS current = OS.current(System.getProperties().getProperty("os.name"));
                Properties systemProperties = System.getProperties();
                LOG.log(Level.INFO, "Printing environment report \u00A0... ");
                LOG.log(Level.INFO, "- operating system {0} (name / version / architecture): {1} / {2} / {3}",
                        new Object[] {
                                current,
                                systemProperties.getProperty("os.name", "-"),
                                systemProperties.getProperty("os.version", "-"),
                                systemProperties.getProperty("os.arch", "-")});
                // Byte counts are divided by 1000000, giving decimal megabytes rounded down, e.g.
                // 268435456 bytes logs as 268 MB.
                LOG.log(Level.INFO, "- memory (current / free / max): {0} MB / {1} MB / {2} MB",
                        new Object[] {
                                Runtime.getRuntime().totalMemory()/1000000,
                                Runtime.getRuntime().freeMemory()/1000000,
                                Runtime.getRuntime().maxMemory()/1000000});

                // Only MAC and LINUX have a case, so WIN and UNKNOWN log no open-file limits.
                switch (current) {
                    case MAC:
                        MacEnvironment env = new MacEnvironment();
                        // Each getter starts its own shell process, so this line runs three
                        // commands.
                        LOG.log(Level.INFO, "- open files limits (soft / kernel per process / kernel total): {0} / {1} / {2}",
                                new Object[]{env.getCurrentSoftLimit(), env.getKernelMaxProcFiles(), env.getKernelMaxFiles()});
                        break;
                    case LINUX:
                        UnixEnvironment unixEnv = new UnixEnvironment();
                        LOG.log(Level.INFO, "- open files limits (soft / kernel total): {0} / {1} ",
                                new Object[]{unixEnv.getCurrentSoftLimit(), unixEnv.getKernelMaxFiles()});
                        break;
                }

                // Sorting makes the list alphabetical. Only names starting with "java." are
                // logged, minus the vendor, specification, vm specification and awt groups.
                List<String> propertiesNames = Collections.list((Enumeration<String>) systemProperties.propertyNames());
                Collections.sort(propertiesNames);
                for (String property : propertiesNames) {
                    if ( property != null && property.startsWith("java.") && !property.startsWith("java.vendor")
                            && !property.startsWith("java.specification") && !property.startsWith("java.vm.specification") && !property.startsWith("java.awt")) {
                        LOG.log(Level.INFO, "- {0}: {1}", new Object[]{property, systemProperties.getProperty(property)});
                    }
                }
            } catch (Exception e) {
                // The report is informational, so failures are logged at INFO and startup
                // continues.
                LOG.log(Level.INFO, "Printing environment report failed", e);
            }
        }
    }
}
