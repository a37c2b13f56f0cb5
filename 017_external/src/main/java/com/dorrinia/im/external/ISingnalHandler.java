package com.dorrinia.im.external;

/**
 * Interface providing suspend-resume services functionality.
 *
 */
public interface ISingnalHandler {
    /**
     * Called to tell the runtime that a restart is needed.
     */
    void signalRestartNeeded();
}
