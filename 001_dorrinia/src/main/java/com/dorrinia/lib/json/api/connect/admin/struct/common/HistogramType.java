package com.dorrinia.lib.json.api.connect.admin.struct.common;

/*
 * 
 * Time span covered by a histogram.
 */
public enum HistogramType
{
    /**
     * Constants are not in span order: HistogramTwoHours has ordinal 1, after HistogramOneDay.
     */
    HistogramOneDay,
    HistogramTwoHours,
    HistogramOneWeek,
    HistogramOneMonth,
}
