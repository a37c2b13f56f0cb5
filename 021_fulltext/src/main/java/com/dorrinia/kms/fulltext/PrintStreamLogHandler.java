/*
 * Implements a java.util.logging Handler that turns each record into a line of text and prints it
 * to a PrintStream, flushing after each printed line. publish first drops records below
 * minLogLevel. It then builds the line from a severity letter, an optional time, the level name,
 * the message with its {n} parameters filled in, and the short source class and method. A stack
 * trace, if present, goes through TraceFilterStream, which collapses its whitespace. In one-line
 * mode, newlines in parameters are replaced, common package prefixes are stripped, and long
 * non-SEVERE output is truncated.
 */
package com.dorrinia.kms.fulltext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public class PrintStreamLogHandler extends Handler {

    /**
     * In one-line mode these cap each substituted parameter and the whole line; records at exactly
     * Level.SEVERE are exempt from both caps.
     */
    private static final int MAX_ONLE_LINE_LOG_PARAM_LENGTH = 200;
    private static final int MAX_ONLE_LINE_LOG_LENGTH = 600;

	private PrintStream out;
    /**
     * SimpleDateFormat is not thread-safe, which is why publish formats inside a block
     * synchronized on this instance.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
    private boolean oneLineLog = false;
    private boolean includeTime = true;

    private Level minLogLevel;
	
	public PrintStreamLogHandler(PrintStream out, boolean oneLineLog)
	{
		this(out, oneLineLog, Level.ALL);
	}

	
	public PrintStreamLogHandler(PrintStream out, boolean oneLineLog, Level minLogLevel)
	{
		this.out = out;
        this.oneLineLog = oneLineLog;
        this.minLogLevel = minLogLevel;
	}

	public PrintStreamLogHandler(PrintStream out, boolean oneLineLog, boolean includeTime, Level minLogLevel)
	{
		this.out = out;
        this.oneLineLog = oneLineLog;
        this.minLogLevel = minLogLevel;
        this.includeTime = includeTime;
	}

    public void setMinLogLevel(Level minLogLevel) {
        this.minLogLevel = minLogLevel;
    }

    @Override
    public void close() throws SecurityException {
    }

    @Override
    public void flush() {
		// nothing to do, we always flush;
    }

    @Override
    public void publish(LogRecord record)
    {
        // With the default Level.ALL nothing is dropped, because ALL has the lowest int value of
        // any level.
        if (record.getLevel().intValue() < minLogLevel.intValue()) {
            return;
        }
        
        StringBuilder sb = new StringBuilder();
        // E for SEVERE and above, W for WARNING up to SEVERE, and D for anything lower, such as
        // INFO or FINE.
        if (record.getLevel().intValue() >= Level.SEVERE.intValue()) {
            sb.append("E");
        } else if (record.getLevel().intValue() >= Level.WARNING.intValue()) {
            sb.append("W");
        } else {
            sb.append("D");
        }

        // This compares by identity, so only the Level.SEVERE constant itself skips truncation;
        // any other level object is truncated, even one that ranks above SEVERE.
        boolean limitLength = oneLineLog && record.getLevel() != Level.SEVERE;

        if (includeTime) {
            sb.append("[");
            synchronized (sdf) {
                sb.append(sdf.format(record.getMillis()));
            }
            sb.append("] ");
        }
        sb.append(record.getLevel().getName());
        sb.append(" ");

        
		// A null message skips substitution, leaving the prefix followed directly by the source
		// part.
		if (record.getMessage() != null) {
            Object[] params = record.getParameters();
            String message = record.getMessage();
            if (params != null) {
                // Placeholders are filled by plain text replacement rather than MessageFormat, so
                // every occurrence of {i} gets the parameter and no quoting or number formatting
                // is applied.
                for (int i = 0; i < params.length; i++) {
                    String str = params[i] != null ? params[i].toString() : "null";
                    if (oneLineLog) {
                        if (str.contains("\n")) {
                            str = str.replace('\n', ' ');
                        }
                        //Shorten parameters longer than 200 chars.
                        if (limitLength && str.length() > MAX_ONLE_LINE_LOG_PARAM_LENGTH) {
                            // Example: a 250-char parameter becomes its first 197 chars plus
                            // "...", exactly 200 chars.
                            str = str.substring(0, MAX_ONLE_LINE_LOG_PARAM_LENGTH - 3) + "...";
                        }
                    }
                    message = message.replace("{" + i + "}", str);
                }
                
            }
            sb.append(message);
        }
        
        sb.append(" (");
        String className = record.getSourceClassName();
        // This keeps only the simple class name, e.g. a.b.Foo becomes Foo.
        if (className.contains(".")) {
            className = className.substring(className.lastIndexOf('.') + 1);
        }
        sb.append(className);
        sb.append(".");
        sb.append(record.getSourceMethodName());
        sb.append(")");

        if (record.getThrown() != null) {
            sb.append(": ");
        }
        if (record.getThrown() != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Every run of spaces, tabs, CR and LF in the trace becomes a single space, so even in
            // multi-line mode the trace stays on the record's line.
            record.getThrown().printStackTrace(new PrintStream(new TraceFilterStream(baos)));
            // The bytes are decoded with the platform default charset, the same one the
            // PrintStream used to encode them.
            sb.append(new String(baos.toByteArray()));
        }
        
        String message = sb.toString();
        if (oneLineLog) {
            // Shortens trace frames, e.g. " at com.dorrinia.kms.fulltext.Foo.bar(Foo.java:12)" ends
            // up as "/Foo.bar(Foo:12)"; " at " inside the message text is also turned into "/".
            message = message.replaceAll("(\\.java)|(com\\.dorrinia\\.kms\\.fulltext\\.)|(java\\.lang\\.)|(java\\.)", "");
            message = message.replaceAll(" at ", "/");
            message = message.trim();
            // This runs after the prefixes are stripped and the text is trimmed, so the 600-char
            // limit counts the shortened text; there is no ellipsis.
            if (limitLength && message.length() > MAX_ONLE_LINE_LOG_LENGTH) {
                //Too long log line, just take its beginning
                message = message.substring(0, MAX_ONLE_LINE_LOG_LENGTH);
            }
        }

		out.println(message);
		// Flushing after every line is why flush() has nothing left to do.
		out.flush();
	}

    private static class TraceFilterStream extends OutputStream {
        private OutputStream target;
        /**
         * Set after a whitespace byte is written, so later whitespace is swallowed until a
         * non-whitespace byte clears it; e.g. "a \n\tb" comes out as "a b".
         */
        private boolean wasSpace = false;


        public TraceFilterStream(OutputStream target) {
            this.target = target;
        }

        @Override
        public void write(int b) throws IOException {
            // 10 and 13 are the LF and CR bytes.
            if (b == ' '
                || b == '\t'
                || b == 10
                || b == 13
                ) {
                if (!wasSpace) {
                    target.write(' ');
                    wasSpace = true;
                }
            } else {
                target.write(b);
                wasSpace = false;
            }
        }

        @Override
        public void close() throws IOException {
            target.close();
        }
    }
}
