/*
 * Bus event that gives listeners the final string-to-string configuration map through getContent.
 */
package com.dorrinia.im.core.api.event;

import com.dorrinia.im.core.api.service.ServiceBus;

import java.util.Map;

public class StartupFinishedEvent implements ServiceBus.Event {
    private final Map<String, String> config;

    public StartupFinishedEvent(Map<String, String> config) {
        // Stores a reference, so the publisher and the listeners share one map.
        this.config = config;
    }

    public Map<String, String> getContent() {
        return config;
    }
}
