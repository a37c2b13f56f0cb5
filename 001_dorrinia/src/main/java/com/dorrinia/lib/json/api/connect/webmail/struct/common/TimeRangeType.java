package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Lists kinds of time range: daily, weekly, absolute, or a child group.
 */
public enum TimeRangeType {
    TimeRangeDaily,
    TimeRangeWeekly,
    TimeRangeAbsolute,
    TimeRangeChildGroup
}
