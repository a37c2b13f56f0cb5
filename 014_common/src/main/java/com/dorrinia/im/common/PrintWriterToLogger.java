/*
 * Print stream with autoflush on, so each println ends in a flush and becomes one log record.
 */
package com.dorrinia.im.common;

import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PrintWriterToLogger extends PrintStream {
    public PrintWriterToLogger(Logger log, Level level) {
        super(new OutputStreamToLogger(log, level), true);
    }

}
