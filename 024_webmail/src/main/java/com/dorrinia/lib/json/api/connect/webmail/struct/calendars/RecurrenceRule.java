package com.dorrinia.lib.json.api.connect.webmail.struct.calendars;

/**
 * isSet can be null. Treat only Boolean.TRUE as recurring, since unboxing null throws. When it is
 * not set, frequency, endBy and preciseBy do not define a recurrence.
 */
public class RecurrenceRule {

    /**
     * isSet -
     * True when event should recur with the given rule.
     */
    private Boolean isSet;
    public final void setIsSet(Boolean isSet) { this.isSet = isSet; }
    public final Boolean getIsSet() { return isSet; }

    /**
     * frequency -
     * The type of the event recurrence (once per day, once per week etc.)
     */
    private FrequencyType frequency;
    public final void setFrequency(FrequencyType frequency) { this.frequency = frequency; }
    public final FrequencyType getFrequency() { return frequency; }

    /**
     * endBy -
     * Time when the recurrence rule ends.
     */
    private EndBy endBy;
    public final void setEndBy(EndBy endBy) { this.endBy = endBy; }
    public final EndBy getEndBy() { return endBy; }

    /**
     * preciseBy -
     * Parameters specifying how the rule matches e.g. days in week/month/year.
     */
    private PreciseBy preciseBy;
    public final void setPreciseBy(PreciseBy preciseBy) { this.preciseBy = preciseBy; }
    public final PreciseBy getPreciseBy() { return preciseBy; }


    /**
     * endBy and preciseBy print through their own toString, or as null.
     */
    @Override
    public String toString() {
        return
                "isSet=" + isSet
                        + ", frequency=" + frequency
                        + ", endBy=" + endBy
                        + ", preciseBy=" + preciseBy;
    } // toString

} // RecurrenceRule
