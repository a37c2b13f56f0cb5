package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Lists the days of the week, with Monday as the first constant.
 */
public enum Day {
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday,
    Sunday
}
