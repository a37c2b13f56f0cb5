/*
 * Appends timestamped entries, one per line, to a single archive file and reports when the file
 * grows past a byte limit. Each write removes newlines, prefixes the time in brackets and flushes.
 * SizeCheck decides every few writes whether the file may still grow. When it refuses, write
 * throws SizeCheckException without writing anything, so the caller can roll over to a new file.
 */
package com.dorrinia.im.core.conversation.archive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FileStoreWriter {  
    
    private static final Logger LOG = Logger.getLogger(FileStoreWriter.class.getName());
    
    static private String NEWLINE = "\n";
      
    static protected DateTimeFormatter DATE_TIME_FORMAT = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);

    final private SizeCheck sizeCheck;
    
    final private OutputStreamWriter output;
    
    final private File file;
    
    static class SizeCheck {
        
        public static final int DEFAULT_CHECK_INTERVAL = 16;
        
        final private File file;

        final private long limit;

        final private int checkInterval;
        
        private int count;

        SizeCheck(File file, long limit) {
            this(file, limit, DEFAULT_CHECK_INTERVAL);
        }
        
        SizeCheck(File file, long limit, int checkInterval) {
            count = 0;
            this.file = file;
            this.limit = limit;
            this.checkInterval = checkInterval;
        }

        // the file length is only checked every checkInterval calls
        public boolean allow () {
            boolean result = true;
            // Writing is allowed while the length is strictly below limit. Entries written between
            // checks can push the file past the limit. An interval of 0 makes the % operator throw
            // ArithmeticException.
            if (++count % checkInterval == 0) {
                result = file.length() < limit;
            }
            return result;
        }
    }
    
    static class SizeCheckException extends IOException {
    }
   
    FileStoreWriter(File file, SizeCheck sizeCheck) throws IOException {
        // Opens the file in append mode with UTF-8, so existing entries are kept.
        this(file, sizeCheck, new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
    }
    
    FileStoreWriter(File file, SizeCheck sizeCheck, OutputStreamWriter output) {
        this.sizeCheck = sizeCheck;
        this.output = output;
        this.file = file;
    }
    
    public void write(LocalDateTime time, String s) throws IOException {
        // Only newline characters are removed, so each entry stays on one line. Text that is empty
        // after removal is skipped and is not counted by the size check.
        String line = s.replace("\n", "");
        if (line.length() > 0) {
            if (sizeCheck.allow()) {
                output.write("[" + time.format(DATE_TIME_FORMAT)  + "] " + line + NEWLINE);
                // Flushing after each entry keeps file.length(), which SizeCheck reads, in step
                // with what has been written.
                output.flush();
            } else {
                throw new SizeCheckException();
            }
        }
    }
    
    /**
     * Failures while closing are logged, not thrown.
     */
    public void close() {
        try {
            output.flush();
            output.close();
        } catch (IOException e) {
            LOG.log(Level.INFO, "Failed to close file output", e);
        }
    }
    
    public File file() {
        return file;
    }
}
