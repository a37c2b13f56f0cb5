/*
 * Bus event that hands the startup Properties to its listeners.
 */
package com.dorrinia.im.core.api.event;

import com.dorrinia.im.core.api.service.ServiceBus;

import java.util.Properties;

public class StartupEvent implements ServiceBus.Event {
    /**
     * Holds the same Properties object it was given, so later changes to it show through getCmd.
     */
    private Properties cmd;

    public StartupEvent(Properties cmd) {
        this.cmd = cmd;
    }

    public Properties getCmd() {
        return cmd;
    }

    @Override
    public String toString() {
        // Fixed text that leaves the properties out.
        return "StartupEvent";
    }
}
