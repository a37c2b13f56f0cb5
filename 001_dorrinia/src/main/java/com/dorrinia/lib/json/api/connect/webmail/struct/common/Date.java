/*
 * Holds a calendar date as three separate nullable Integer fields that are read and written
 * through final accessors. No setter checks ranges, so any value, null included, is stored
 * unchanged. toString prints unset parts as null: for example, only year set to 7 gives year=7,
 * month=null, day=null.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.common;

public class Date {
    private Integer year;
    private Integer month;
    private Integer day;

    public final void setYear(
        final Integer year
    ) {
        this.year = year;
    }

    public final Integer getYear() {
        return this.year;
    }

    public final void setMonth(
        final Integer month
    ) {
        this.month = month;
    }

    public final Integer getMonth() {
        return this.month;
    }

    public final void setDay(
        final Integer day
    ) {
        this.day = day;
    }

    public final Integer getDay() {
        return this.day;
    }

    @Override
    public String toString() {
        return "year=" + this.year + ", month=" + this.month + ", day=" + this.day;
    }
}
