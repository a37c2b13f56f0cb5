package com.dorrinia.im.common;

import java.util.logging.Level;

/**
 * Log level with a custom name and value.
 */
public class CustomLevel extends Level {
    /**
     * Level's constructor is protected, so new levels need a subclass.
     */
    public CustomLevel(String name, int level) {
        super(name, level);
    }
}
