package com.dorrinia.connect.im.service.logging;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;

import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.Layout;
import org.apache.logging.log4j.core.appender.AbstractOutputStreamAppender;
import org.apache.logging.log4j.core.appender.OutputStreamManager;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.config.plugins.PluginAttribute;
import org.apache.logging.log4j.core.config.plugins.PluginElement;
import org.apache.logging.log4j.core.config.plugins.PluginFactory;

/**
 * Appends log events to pipe name.
 * Config file example:
 *      <Pipe name="pipe" pipe="\\.\pipe\KOCLogPipe">
 *          <PatternLayout>
 *              <Pattern>[%d{dd.MM.yyyy HH:mm:ss}][%t][%-5p] %m %c{1}%n</Pattern>
 *          </PatternLayout>
 *      </Pipe>
 *
 */
@Plugin(name = "Pipe", category = "Core", elementType = "appender", printObject = true)
public class PipeAppender extends AbstractOutputStreamAppender<PipeAppender.PipeManager> {

    /**
     * Stream manager for a pipe opened by name; false means no layout header is written.
     */
    public static class PipeManager extends OutputStreamManager {

        public PipeManager(OutputStream os, String streamName, Layout<?> layout) {
            super(os, streamName, layout, false);
        }
    }

    /**
     * CTor.
     * @param name name
     * @param layout layout
     * @param filter filter
     * @param ignoreExceptions ignore exceptions
     * @param immediateFlush immediate fush
     * @param manager manager
     */
    public PipeAppender(
        String name,
        Layout layout,
        Filter filter,
        boolean ignoreExceptions,
        boolean immediateFlush,
        PipeManager manager) {
        // Flush and exception handling are set by the caller.
        super(name, layout, filter, ignoreExceptions, immediateFlush, manager);
    }

    /**
     * Factory of Pipe appender
     * @param pipe name of pipe, i.e. "\\.\pipe\KOCLogPipe"
     * @param name name of appender
     * @param layout layout
     * @param filter filter
     * @return new instance of PipeAppender
     */
    @PluginFactory
    public static PipeAppender createPipeAppender(
            @PluginAttribute("pipe") String pipe,
            @PluginAttribute("name") String name,
            @PluginElement("Layout") Layout<? extends Serializable> layout,
            @PluginElement("Filters") Filter filter
    ) {
        // FileOutputStream opens the pipe by name like a file, so the pipe must already exist when
        // this runs.
        try {
            return new PipeAppender(
                name,
                layout, filter,
                true, true,
                new PipeManager(new BufferedOutputStream(new FileOutputStream(pipe)), name, layout)
            );
        } catch (IOException e) {
            // LOGGER is log4j's internal status logger, because the logging being configured is
            // not ready yet.
            LOGGER.error("Creating PipeAppender failed with: " + e.getMessage());
            // If the pipe cannot be opened, this returns null instead of an appender.
            return null;
        }
    }
}
