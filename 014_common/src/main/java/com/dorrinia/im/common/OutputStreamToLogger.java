/*
 * Buffers written bytes and, on each flush, turns the buffer into one log record at the configured
 * level, then empties it.
 */
package com.dorrinia.im.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Output stream which sends the text written since the last flush to a logger.
 */
public class OutputStreamToLogger extends ByteArrayOutputStream {

    private static final String lineSeparator = System.getProperty("line.separator");
    private final Logger log;
    private final Level level;

    public OutputStreamToLogger(Logger log, Level level) {
        this.log = log;
        this.level = level;
    }

    @Override
    public void flush() throws IOException {
        synchronized (this) {
            try {
                super.flush();
                String record = toString();
                // Reset comes before the checks so the buffer is emptied even when nothing is
                // logged; a record that is only the line separator, as a bare newline leaves, is
                // dropped.
                super.reset();
                if (record.length() == 0 || record.equals(lineSeparator)) {
                    return;
                }
                log.logp(level, log.getName(), "<unknown>", record);
            } catch (Exception e) {
            }
        }
    }

}
