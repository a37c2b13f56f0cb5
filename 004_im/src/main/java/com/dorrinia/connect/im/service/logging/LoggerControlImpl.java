/*
 * Builds the Log4j 2 setup at runtime from the logging Config and lets the debug level be switched
 * later. start() must run first. It takes the current LoggerContext and creates up to two raw
 * appenders: an external one to stderr or a Windows pipe, and a common rolling file, with stderr
 * as a fallback when neither exists. Each raw appender is wrapped in a rewrite appender, and the
 * wrappers are attached to a non-additive com.dorrinia logger. The root logger gets only a wrapped
 * common appender and loses the "Startup" appender. updateDebugLevel later changes both loggers'
 * levels through Configurator.
 */
package com.dorrinia.connect.im.service.logging;

import com.google.common.base.Strings;
import com.google.inject.Inject;
import com.dorrinia.connect.im.service.LoggerModule;

import java.io.File;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.Layout;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.ConsoleAppender;
import org.apache.logging.log4j.core.appender.RollingRandomAccessFileAppender;
import org.apache.logging.log4j.core.appender.rewrite.RewriteAppender;
import org.apache.logging.log4j.core.appender.rolling.DefaultRolloverStrategy;
import org.apache.logging.log4j.core.appender.rolling.SizeBasedTriggeringPolicy;
import org.apache.logging.log4j.core.config.AppenderRef;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.layout.PatternLayout;
import org.eclipse.jetty.util.Jetty;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggerControlImpl implements LoggerService {
    private static final Logger LOG = LoggerFactory.getLogger(LoggerControlImpl.class);

    /**
     * Supplies destinations, rolling size and the initial debug flag; only start() and its helpers
     * read it.
     */
    private final Config config;

    /**
     * Assigned by start(); no other method uses it.
     */
    private LoggerContext loggerContext;


    @Inject
    public LoggerControlImpl(Config config) {
        this.config = config;
    }

    @Override
    public void updateDebugLevel(boolean enabled) {
        // Sets the same level on com.dorrinia and on the root logger.
        Level dorriniaMinimalLevel = enabled ? Level.DEBUG : Level.WARN;
        // Unlike start(), enabling debug here moves the root logger to DEBUG rather than INFO, so
        // third-party loggers also emit debug output; disabling sets WARN on both.
        Configurator.setLevel("com.dorrinia", dorriniaMinimalLevel);

        Level rootMinimalLevel = enabled ? Level.DEBUG : Level.WARN;
        Configurator.setRootLevel(rootMinimalLevel);
    }

    @Override
    public void start() {
        // The appenders and loggers below are added to this context's live Configuration, and
        // updateLoggers() at the end of start() applies them.
        loggerContext = (LoggerContext) LogManager.getContext(false);
        Configuration loggerConfig = loggerContext.getConfiguration();

        // Layout for the file and plain stderr output: timestamp, thread, level padded to five
        // characters, message and the last three logger-name segments, e.g.
        // com.dorrinia.connect.im.Foo prints as connect.im.Foo.
        final PatternLayout layout = PatternLayout.createLayout(
            "[%d{dd.MM.yyyy HH:mm:ss}][%t][%-5p] %m %c{3}%n",
            null, loggerConfig, null, Charset.forName("UTF-8"), true, false, null, null
        );

        // Layout for the external destination: a one-letter level marker from ExternalConverter
        // (%ext), then the message and logger name, with inner newlines flattened so that each
        // event is a single line.
        final NoNewLinesLayout noNewLinesLayout = new NoNewLinesLayout(PatternLayout.createLayout(
            "%ext%m %c{3}%n",
            null, loggerConfig, null, Charset.forName("UTF-8"), false, false, null, null
        ));

        // With debug on, com.dorrinia logs from DEBUG and others from INFO; with debug off, both log
        // from WARN.
        Level dorriniaMinimalLevel = config.getDebug() ? Level.DEBUG : Level.WARN;
        Level rootMinimalLevel = config.getDebug() ? Level.INFO : Level.WARN;

        ///////////////////////////////////////////////////////////////////
        // Create appenders
        List<Appender> rawAppenders = new LinkedList<>();
        // Created first; it is null when the external destination is unset or names neither stderr
        // nor a pipe.
        Appender extAppender = startExternalAppender(loggerConfig, noNewLinesLayout);
        if (extAppender != null) rawAppenders.add(extAppender);

        Appender commonAppender = startFileAppender(loggerConfig, layout);
        // The stderr fallback is used only when both the file and the external appender are
        // missing. If the external destination is already stderr, no second console appender is
        // made.
        if (commonAppender == null && extAppender == null) {
            commonAppender = startConsoleAppender(loggerConfig, layout);
        }
        if (commonAppender != null) {
            rawAppenders.add(commonAppender);
        }

        List<Appender> tempAnonymize = new LinkedList<>();
        // Wraps each raw appender in an anonymized-<name> appender; the com.dorrinia logger refers to
        // the wrappers, not the raw appenders.
        AppenderRef[] anonymizedRefs = rawAppenders.stream().map((raw) -> {
            // Each wrapper is named anonymized-<raw name>, e.g. anonymized-file, and points at its
            // raw appender by name; the wrapper objects are collected so they can be attached once
            // the logger config exists.
            Appender anonymized = anonymize(loggerConfig, AppenderRef.createAppenderRef(raw.getName(), null, null));
            tempAnonymize.add(anonymized);
            return AppenderRef.createAppenderRef(anonymized.getName(), null, null);
        }).toArray(AppenderRef[]::new);

        //////////////////////////////////////////////////////////////////////////////////
        // Create logger config for com.dorrinia.* loggers with anonymized appenders
        LoggerConfig dorriniaLoggerConfig = LoggerConfig.createLogger(
            "false",
            dorriniaMinimalLevel,
            "com.dorrinia",
            "true",
            anonymizedRefs,
            null,
            loggerConfig,
            null
        );
        // The refs passed to createLogger only name the appenders; addAppender attaches the
        // wrapper instances themselves to this logger config.
        tempAnonymize.forEach((a) -> dorriniaLoggerConfig.addAppender(a, null, null));
        // Additivity is "false", so com.dorrinia events do not also reach the root logger's
        // appenders.
        loggerConfig.addLogger(dorriniaLoggerConfig.getName(), dorriniaLoggerConfig);

        //////////////////////////////////////////////////////////////////////////////////
        // Create structure of appenders to root logger (non-com.dorrinia.*)
        org.apache.logging.log4j.core.Logger rootLogger =  loggerContext.getRootLogger();

        //  Removes the "Startup" appender from the root logger.
        Appender startupAppender = loggerContext.getConfiguration().getAppender("Startup");
        // If no "Startup" appender exists, a warning is logged and setup goes on.
        if(startupAppender != null) {
            loggerContext.getRootLogger().removeAppender(startupAppender);
        } else {
            LOG.warn("Removing 'Startup' appender failed, there is no appender with such name");
        }

        // The root logger gets only the common appender, through its own wrapper, so loggers
        // outside com.dorrinia never write to the external destination.
        if (commonAppender != null) {
            // This builds a separate wrapper through anonymize(), so root events reach only the
            // file or fallback stderr appender.
            rootLogger.addAppender(anonymize(loggerConfig, AppenderRef.createAppenderRef(commonAppender.getName(), null, null)));
        }
        // INFO with debug on and WARN with it off, so in debug mode third-party loggers stay one
        // level quieter than com.dorrinia.
        Configurator.setRootLevel(rootMinimalLevel);

        //////////////////////////////////////////////////////////////////////////////////
        // Apply the configuration
        loggerContext.updateLoggers();
    }

    /**
     * Emits one message at each level from a com.dorrinia logger, the Jetty logger and a third
     * logger, so the levels and routing set up by start() can be checked by eye. The error lines
     * carry a nested exception to show how stack traces are rendered in each output.
     */
    @SuppressWarnings("unused")
    private void printTestLog() {
        Logger logger = LoggerFactory.getLogger(LoggerModule.class);
        logger.trace("--TRACE, dorrinia ");
        logger.debug("--DEBUG, dorrinia ");
        logger.info("--INFO, dorrinia ");
        logger.warn("--WARN, dorrinia ");
        logger.error("--ERROR, dorrinia ", new IllegalArgumentException("test exception", new IllegalArgumentException("inner")));

        logger = LoggerFactory.getLogger(Jetty.class);
        logger.trace("--TRACE, jetty");
        logger.debug("--DEBUG, jetty");
        logger.info("--INFO, jetty");
        logger.warn("--WARN, jetty");
        logger.error("--ERROR, jetty", new IllegalArgumentException("test exception", new IllegalArgumentException("inner")));

        logger = LoggerFactory.getLogger("");
        logger.trace("--TRACE, root");
        logger.debug("--DEBUG, root");
        logger.info("--INFO, root");
        logger.warn("--WARN, root");
        logger.error("--ERROR, root", new IllegalArgumentException("test exception", new IllegalArgumentException("inner")));
    }

    /////////////////////////////////////////////////////////
    // Configuration for external appenders (pipe/console)
    //
    private Appender startExternalAppender(Configuration logConfiguration, Layout layout) {
        // The destination is matched case-insensitively. "stderr" selects the console, and a value
        // starting with \\.\pipe selects a Windows named pipe. Anything else returns null, so
        // start() goes on without an external appender.
        if (Strings.isNullOrEmpty(config.getExternalDestination())) {
            LOG.info("Configuring external logger skipped, external destination is missing");
            return null;
        }

        if (config.getExternalDestination().equalsIgnoreCase("stderr")) {
            Appender console = startConsoleAppender(logConfiguration, layout);
            LOG.info("Configuring external logger successfull, logging into stderr");
            return console;
        }

        // Windows named pipe
        if (config.getExternalDestination().toLowerCase().startsWith("\\\\.\\pipe")) {
            Appender pipe = startPipeAppender(logConfiguration, layout);
            LOG.info("Configuring external logger successfull, logging into pipe");
            return pipe;
        }

        LOG.info("Configuring external logger skipped, external destination isn't one of stderr or pipe name");
        return null;
    }

    /////////////////////////////////////////////////////////
    // Anonymizer for appenders
    //
    private Appender anonymize(Configuration logConfiguration, AppenderRef appenderRef){
        // Wraps the referenced appender in a RewriteAppender named anonymized-<ref> that uses
        // AnonymizePolicy, and registers it in the configuration. With ignore set to "false",
        // exceptions from the wrapped appender are not ignored.
        final Appender anonymized = RewriteAppender.createAppender(
            "anonymized-" + appenderRef.getRef(),
            "false",
            new AppenderRef[]{appenderRef},
            logConfiguration,
            new AnonymizePolicy(),
            null
        );

        // The configuration is already running, so an appender built by hand has to be started
        // here before it can accept events.
        anonymized.start();

        logConfiguration.addAppender(anonymized);
        return anonymized;
    }

    /////////////////////////////////////////////////////////
    // Pipe appender
    //
    private Appender startPipeAppender(Configuration logConfiguration, Layout layout) {
        String appenderName = "pipe";
        // PipeAppender opens the destination with a FileOutputStream when the appender is created,
        // not when the first event is written.
        Appender pipe = PipeAppender.createPipeAppender(config.getExternalDestination(), appenderName, layout, null);
        pipe.start();
        logConfiguration.addAppender(pipe);

        LOG.info("Starting pipe appender successfull, destination {}", config.getExternalDestination());
        return pipe;
    }

    /////////////////////////////////////////////////////////
    // Console appender
    //
    private Appender startConsoleAppender(Configuration logConfiguration, Layout layout){
        String appenderName = "stderr";
        // Serves both the external "stderr" destination and the fallback. start() calls it for at
        // most one of them, so the "stderr" name is registered only once.
        ConsoleAppender console =  ConsoleAppender.createAppender(
            layout, null, ConsoleAppender.Target.SYSTEM_ERR,
            appenderName, false, false, true
        );
        console.start();
        logConfiguration.addAppender(console);

        LOG.info("Starting console appender successfull, destination {}", ConsoleAppender.Target.SYSTEM_ERR);
        return console;
    }

    /////////////////////////////////////////////////////////
    // Rolling file appender
    //
    private Appender startFileAppender(Configuration logConfiguration, Layout layout) {

        // Each early return gives null, and start() may then fall back to stderr. The cases are an
        // unset folder, a size outside 1..100 MB, and a path that isn't an existing writable
        // directory.
        if (Strings.isNullOrEmpty(config.getDestination())) {
            LOG.info("Configuring file logger skipped, destination folder is missing");
            return null;
        }

        // Values above 0 up to 100 are accepted.
        if (config.getRollingFileSizeInMB() <= 0 || config.getRollingFileSizeInMB() > 100 /*MB*/) {
            LOG.info("Configuring file logger failed, rolling file size parameter {} is out of (0;100> range",
                config.getRollingFileSizeInMB());
            return null;
        }

        File logDestination = new File(config.getDestination());
        if (!logDestination.exists() || !logDestination.isDirectory() || !logDestination.canWrite()) {
            LOG.error("Configuring file logger failed, destination doesn't exist or is not folder or is not writable");
            return null;
        }

        // The size policy receives a string built from the integer setting, e.g. "10 MB", and the
        // active file rolls over when it passes that size.
        String appenderName = "file";
        // With index "min", im.log.1 is the newest archive and at most five archives are kept
        // beside im.log. A 10 MB setting therefore caps the logs at about 60 MB.
        int maximumFilesCount = 5;
        String fileName = new File(config.getDestination(), "im.log").getAbsolutePath();
        String fileNamePattern = new File(config.getDestination(), "im.log.%i").getAbsolutePath();

        /////////////////////////////////////////////////////////
        // Construct appender
        Appender file = RollingRandomAccessFileAppender.createAppender(
            fileName,
            fileNamePattern,
            "true",
            appenderName,
            "true",
            null,
            SizeBasedTriggeringPolicy.createPolicy(config.getRollingFileSizeInMB() + " MB"),
            DefaultRolloverStrategy.createStrategy(
                String.valueOf(maximumFilesCount),
                "1",
                "min",
                "0",
                null,
                true,
                logConfiguration
            ),
            layout,
            null,
            "true",
            null,
            null,
            logConfiguration
        );
        file.start();
        logConfiguration.addAppender(file);

        LOG.info(
            "Starting file appender successfull, destination {}, maximum {} files, maximum file size {} MB ",
            fileName,
            maximumFilesCount,
            config.getRollingFileSizeInMB()
        );
        return file;
    }
}
