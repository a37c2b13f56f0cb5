package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Types of time range.
 */
public enum TimeRangeType {

    /** Period within one day is specified. */
    TimeRangeDaily,

    /** Weekly basis is used to define time range. */
    TimeRangeWeekly,

    /** Uses the absolute date and time. */
    TimeRangeAbsolute,

    /** Time range defined by a child group. */
    TimeRangeChildGroup
}
