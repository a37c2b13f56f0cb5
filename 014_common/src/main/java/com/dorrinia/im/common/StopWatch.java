/*
 * Measures time between start and stop in seconds and can log it at a custom level one step above
 * INFO.
 */
package com.dorrinia.im.common;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Time measuring.
 *
 */
public class StopWatch {
    public static final Level PERF_LEVEL = new CustomLevel("PERF", Level.INFO.intValue() + 1);

    private static final double TOSEC = 1000_000_000.0;
    private long start = 0;
    private double sum = 0;
    private String name;
    private long count;

    public StopWatch(String name) {
        this.name = name;
        this.count = 0;
    }

    public void start() {
        start = System.nanoTime();
    }

    public void stop() {
        // Holds only the latest interval, e.g. 1,500,000 ns gives 0.0015 s; count tracks how many
        // stops happened.
        sum = (System.nanoTime() - start) / TOSEC;
        count++;
    }

    public void stop(Logger log) {
        stop();
        // Intervals of 0.0009 s or less are not logged.
        if (sum > 0.0009) {
            log.log(PERF_LEVEL, toString());
        }
    }

    public double getSum() {
        return sum;
    }

    @Override
    public String toString() {
        // Name is right-aligned in 15 characters and seconds shown with 3 decimals.
        return String.format(" | %1$15s | %2$9.3f | s | ", name, sum);
    }

    public long getCount() {
        return count;
    }

    public void resetCount() {
        this.count = 0;
    }
}
