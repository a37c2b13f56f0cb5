package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Holds an hour and a minute as nullable Integers with no range check, as the time counterpart of
 * Date.
 */
public class Time {
    private Integer hour;
    private Integer min;

    public final void setHour(
        final Integer hour
    ) {
        this.hour = hour;
    }

    public final Integer getHour() {
        return this.hour;
    }

    public final void setMin(
        final Integer min
    ) {
        this.min = min;
    }

    public final Integer getMin() {
        return this.min;
    }

    @Override
    public String toString() {
        // Prints the values without padding: for example, hour 9 with min 5 gives hour=9, min=5.
        return "hour=" + this.hour + ", min=" + this.min;
    }
}
