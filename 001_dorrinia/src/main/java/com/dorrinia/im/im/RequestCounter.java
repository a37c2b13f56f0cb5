package com.dorrinia.im.im;

/**
 * Simple request Id counter starting at 1.
 */
public class RequestCounter {
    private int counter;

    public RequestCounter() {
        counter = 1;
    }

    /**
     * Synchronized, so concurrent callers never receive the same id. The first call returns 1.
     */
    public synchronized int getId() {
        return counter++;
    }
}
