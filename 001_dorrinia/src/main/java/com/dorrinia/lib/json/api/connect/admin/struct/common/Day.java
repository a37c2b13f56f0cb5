/*
 * Names the days of the week starting with Monday, so Monday has ordinal 0 and Sunday ordinal 6.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.common;

public enum Day
{
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday,
    Sunday,
}
