/*
 * Names histogram sampling intervals; declaration order is not by duration, since 20s has ordinal
 * 1 after 5m.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.common;

public enum HistogramIntervalType
{
    HistogramInterval5m,
    HistogramInterval20s,
    HistogramInterval30m,
    HistogramInterval2h,
}
