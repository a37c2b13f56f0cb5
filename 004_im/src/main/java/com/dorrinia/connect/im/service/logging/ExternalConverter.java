package com.dorrinia.connect.im.service.logging;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.pattern.ConverterKeys;
import org.apache.logging.log4j.core.pattern.LogEventPatternConverter;

/**
 * Pattern converter for %ext, used at the start of the external destination pattern.
 */
@Plugin(name = "External", category = "Converter")
@ConverterKeys("ext")
public class ExternalConverter extends LogEventPatternConverter {

    /**
     * Creates instance of the converter.
     *
     * @param options options, ignored
     * @return new instance of the converter.
     */
    public static ExternalConverter newInstance(final String[] options) {
        return new ExternalConverter();
    }

    /**
     * CTor.
     */
    public ExternalConverter() {
        super("ext", "ext");
    }

    /**
     * Appends a one-letter level marker to output.
     *
     * @param event event to be formatted, may not be null.
     * @param toAppendTo string buffer to which the marker will be appended, may not be null.
     */
    public void format(final LogEvent event, final StringBuilder toAppendTo) {
        // append  E,W,D
        if (event.getLevel().isMoreSpecificThan(Level.ERROR)) {
            toAppendTo.append("E");
        } else if (event.getLevel().isMoreSpecificThan(Level.WARN)) {
            toAppendTo.append("W");
        } else {
            toAppendTo.append("D");
        }
    }
}
