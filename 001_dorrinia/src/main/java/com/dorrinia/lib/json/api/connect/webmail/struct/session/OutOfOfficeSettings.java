/*
 * Holds an enable flag, a text, and a time window given by start and end strings, with no logic
 * tying them together. The no-argument constructor leaves all five fields null, the full
 * constructor sets them in order, and final accessors pass values through unchanged.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.session;

public class OutOfOfficeSettings
{
    /**
     * Boolean rather than boolean, so null is a third state distinct from false. Unboxing it in a
     * condition throws NullPointerException.
     */
    private Boolean isEnabled;
    private String text;
    private Boolean isTimeRangeEnabled;
    /**
     * Start and end are free-form strings. Nothing here parses them or checks that start comes
     * before end, and they are kept even when isTimeRangeEnabled is false or null.
     */
    private String timeRangeStart;
    private String timeRangeEnd;


    public OutOfOfficeSettings()
    {
        // default constructor
    }

    public OutOfOfficeSettings(Boolean isEnabled, String text, Boolean isTimeRangeEnabled, String timeRangeStart, String timeRangeEnd)
    {
        this.isEnabled = isEnabled;
        this.text = text;
        this.isTimeRangeEnabled = isTimeRangeEnabled;
        this.timeRangeStart = timeRangeStart;
        this.timeRangeEnd = timeRangeEnd;
    }

    public final void setIsEnabled(Boolean isEnabled)
    {
        this.isEnabled = isEnabled;
    }

    public final Boolean getIsEnabled()
    {
        return this.isEnabled;
    }

    public final void setText(String text)
    {
        this.text = text;
    }

    public final String getText()
    {
        return this.text;
    }

    public final void setIsTimeRangeEnabled(Boolean isTimeRangeEnabled)
    {
        this.isTimeRangeEnabled = isTimeRangeEnabled;
    }

    public final Boolean getIsTimeRangeEnabled()
    {
        return this.isTimeRangeEnabled;
    }

    public final void setTimeRangeStart(String timeRangeStart)
    {
        this.timeRangeStart = timeRangeStart;
    }

    public final String getTimeRangeStart()
    {
        return this.timeRangeStart;
    }

    public final void setTimeRangeEnd(String timeRangeEnd)
    {
        this.timeRangeEnd = timeRangeEnd;
    }

    public final String getTimeRangeEnd()
    {
        return this.timeRangeEnd;
    }

    @Override
    public String toString()
    {
        return "OutOfOfficeSettings [isEnabled=" + isEnabled + ", text=" + text + ", isTimeRangeEnabled="
                + isTimeRangeEnabled + ", timeRangeStart=" + timeRangeStart + ", timeRangeEnd=" + timeRangeEnd + "]";
    }
}
