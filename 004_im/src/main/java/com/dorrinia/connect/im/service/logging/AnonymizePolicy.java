/*
 * A Log4j rewrite policy registered as the "AnonymizePolicy" plugin, which LoggerControlImpl puts
 * into each anonymized-* wrapper appender. Its rewrite returns every event exactly as received, so
 * the wrappers pass events on unchanged.
 */
package com.dorrinia.connect.im.service.logging;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.rewrite.RewritePolicy;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.config.plugins.PluginFactory;

@Plugin(name = "AnonymizePolicy", category = "Core", elementType = "rewritePolicy", printObject = true)
public class AnonymizePolicy implements RewritePolicy {

    @PluginFactory
    public static AnonymizePolicy createPolicy() {
        return new AnonymizePolicy();
    }

    @Override
    public LogEvent rewrite(LogEvent source) {
        return source;
    }
}
