package com.dorrinia.lib.json.api.connect.webmail.struct.calendars;

/**
 * date is kept as an unparsed String, and nothing here checks it against type.
 */
public class EndBy {

    // type -Way how end of the recurrence is defined.
    private EndByType type;
    public final void setType(EndByType type) { this.type = type; }
    public final EndByType getType() { return type; }

    // date -Date when the recurrence ends.
    private String date;
    public final void setDate(String date) { this.date = date; }
    public final String getDate() { return date; }


    @Override
    public String toString() {
        return
                "type=" + type
                + ", date=" + date;
    } // toString

} // EndBy
