package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * RotationPeriod
 *
 */
public enum RotationPeriod {

    /** Do not rotate file */
    RotateNever,
    /** the log file will be rotated every hour */
    RotateHourly,
    /** the log file will be rotated every day */
    RotateDaily,
    /** the log file will be rotated every week */
    RotateWeekly,
    /** the log file will be rotated every month */
    RotateMonthly

}
