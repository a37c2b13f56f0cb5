package com.dorrinia.connect.im.service.logging;

/**
 * start builds the appenders; updateDebugLevel only changes levels afterwards.
 */
public interface LoggerService {
    void start();

    /*
      Changes the debug log setting at runtime.
     */
    void updateDebugLevel(boolean enabled);
}
