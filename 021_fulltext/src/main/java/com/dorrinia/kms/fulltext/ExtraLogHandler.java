package com.dorrinia.kms.fulltext;

import java.io.PrintStream;
import java.util.logging.Level;

/**
 * Handler of the extra log file (-d), written at the level given by -l: each record with its time,
 * parameters and stack traces in full, flushed after each record.
 */
public class ExtraLogHandler extends PrintStreamLogHandler {

    public ExtraLogHandler(PrintStream out, Level minLogLevel) {
        super(out, false, true, minLogLevel);
    }
}
