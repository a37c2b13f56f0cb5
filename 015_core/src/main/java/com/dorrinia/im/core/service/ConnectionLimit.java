/*
 * Counts open connections and admits a new one while the count is below a maximum, where a maximum
 * of zero means no limit. The counter and the maximum are changed under the object's own lock.
 */
package com.dorrinia.im.core.service;

import com.dorrinia.im.bean.Port;

public class ConnectionLimit implements Port.Limit {

    private int maximum;
    private long current;

    public static ConnectionLimit without() {
        return new ConnectionLimit(0);
    }

    public static ConnectionLimit one() {
        return new ConnectionLimit(1);
    }

    public static ConnectionLimit maximum(int maximum) {
        return new ConnectionLimit(maximum);
    }

    private ConnectionLimit(int maximum) {
        this.maximum = maximum;
        this.current = 0;
    }

    @Override
    public boolean pass() {
        synchronized (this) {
            return maximum == 0|| current < maximum;
        }
    }

    @Override
    public void connected() {
        synchronized (this) {
            current = Math.min(Long.MAX_VALUE, current + 1);
        }
    }

    @Override
    public void disconnected() {
        synchronized (this) {
            // Clamped at zero so that an extra disconnect cannot drive the count negative.
            current = Math.max(0, current - 1);
        }
    }

    public void update(int maximum) {
        synchronized (this) {
            this.maximum = maximum;
        }
    }

    /**
     * Copies only the maximum and keeps the live connection count. Lowering the maximum below that
     * count rejects new clients until enough of them disconnect.
     */
    public void update(ConnectionLimit limit) {
        synchronized (this) {
            maximum = limit.maximum;
        }
    }

    public int getLimit() {
        return maximum;
    }
}
