package com.dorrinia.lib.json.api.connect.webmail.struct.calendars;

/**
 * type picks the timing field: minutesBeforeStart for ReminderRelative, date for ReminderAbsolute.
 * For example, 15 before a 10:00 start fires at 9:45. Nothing here enforces that the other field
 * is left unset.
 */
public class Reminder {

    // isSet -Whether the reminder is set.
    private Boolean isSet;
    public final void setIsSet(Boolean isSet) { this.isSet = isSet; }
    public final Boolean getIsSet() { return isSet; }

    // type -Type of the reminder setting.
    private ReminderType type;
    public final void setType(ReminderType type) { this.type = type; }
    public final ReminderType getType() { return type; }

    // minutesBeforeStart -The number of minutes in which the reminder is activated before the event starts.
    private Integer minutesBeforeStart;
    public final void setMinutesBeforeStart(Integer minutesBeforeStart) { this.minutesBeforeStart = minutesBeforeStart; }
    public final Integer getMinutesBeforeStart() { return minutesBeforeStart; }

    // date -Date of the reminder.
    private String date;
    public final void setDate(String date) { this.date = date; }
    public final String getDate() { return date; }


    @Override
    public String toString() {
        return
                "isSet=" + isSet
                        + ", type=" + type
                        + ", minutesBeforeStart=" + minutesBeforeStart
                        + ", date=" + date;
    } // toString

} // Reminder
