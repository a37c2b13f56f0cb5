package com.dorrinia.lib.json.api.connect.webmail.struct.calendars;

import java.util.Arrays;

/**
 * Setters store the caller's array reference, so later changes to that array show through here.
 * Any array or byInterval may be null when not specified, and arrays may hold several values.
 */
public class PreciseBy {

    // byDay -Day of the week for the recurrence.
    private Integer[] byDay;
    public final void setByDay(Integer[] byDay) { this.byDay = byDay; }
    public final Integer[] getByDay() { return byDay; }

    // byMonthDay -Day of the month for the recurrence.
    private Integer[] byMonthDay;
    public final void setByMonthDay(Integer[] byMonthDay) { this.byMonthDay = byMonthDay; }
    public final Integer[] getByMonthDay() { return byMonthDay; }

    // byMonth -Month for the recurrence.
    private Integer[] byMonth;
    public final void setByMonth(Integer[] byMonth) { this.byMonth = byMonth; }
    public final Integer[] getByMonth() { return byMonth; }

    // byPosition -Counter of the week.
    private Integer[] byPosition;
    public final void setByPosition(Integer[] byPosition) { this.byPosition = byPosition; }
    public final Integer[] getByPosition() { return byPosition; }

    // byInterval -How often the event recurs.
    private Integer byInterval;
    public final void setByInterval(Integer byInterval) { this.byInterval = byInterval; }
    public final Integer getByInterval() { return byInterval; }

    @Override
    public String toString() {
        return
                "byDay=" + Arrays.toString(byDay)
                        + ", byMonthDay=" + Arrays.toString(byMonthDay)
                        + ", byMonth=" + Arrays.toString(byMonth)
                        + ", byPosition=" + Arrays.toString(byPosition)
                        + ", byInterval=" + byInterval;
    } // toString

} // PreciseBy
