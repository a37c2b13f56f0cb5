/*
 * Holds message-count and space figures as limit and used pairs, plus a warning percentage,
 * without computing anything from them. The no-argument constructor leaves all five null, and the
 * full constructor and final setters store values as given.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.session;

public class QuotaInfo
{
    private Integer messagesLimit;
    private Integer messagesUsed;
    /**
     * Space figures are Long while message figures are Integer, so message counts cannot exceed
     * 2147483647 but space values can.
     */
    private Long spaceLimit;
    private Long spaceUsed;
    /**
     * Only stored: nothing here checks that used stays within limit or applies this percentage,
     * and any of the five fields may be null.
     */
    private Integer percentLimitForWarning;


    public QuotaInfo()
    {
        // default constructor
    }

    /**
     * Parameters alternate limit then used with matching types, so swapping a limit and its used
     * value compiles.
     */
    public QuotaInfo(Integer messagesLimit, Integer messagesUsed, Long spaceLimit, Long spaceUsed, Integer percentLimitForWarning)
    {
        this.messagesLimit = messagesLimit;
        this.messagesUsed = messagesUsed;
        this.spaceLimit = spaceLimit;
        this.spaceUsed = spaceUsed;
        this.percentLimitForWarning = percentLimitForWarning;
    }

    public final void setMessagesLimit(Integer messagesLimit)
    {
        this.messagesLimit = messagesLimit;
    }

    public final Integer getMessagesLimit()
    {
        return this.messagesLimit;
    }

    public final void setMessagesUsed(Integer messagesUsed)
    {
        this.messagesUsed = messagesUsed;
    }

    public final Integer getMessagesUsed()
    {
        return this.messagesUsed;
    }

    public final void setSpaceLimit(Long spaceLimit)
    {
        this.spaceLimit = spaceLimit;
    }

    public final Long getSpaceLimit()
    {
        return this.spaceLimit;
    }

    public final void setSpaceUsed(Long spaceUsed)
    {
        this.spaceUsed = spaceUsed;
    }

    public final Long getSpaceUsed()
    {
        return this.spaceUsed;
    }

    public final void setPercentLimitForWarning(Integer percentLimitForWarning)
    {
        this.percentLimitForWarning = percentLimitForWarning;
    }

    public final Integer getPercentLimitForWarning()
    {
        return this.percentLimitForWarning;
    }

    @Override
    public String toString()
    {
        return "QuotaInfo [messagesLimit=" + messagesLimit + ", messagesUsed=" + messagesUsed + ", spaceLimit="
                + spaceLimit + ", spaceUsed=" + spaceUsed + ", percentLimitForWarning=" + percentLimitForWarning + "]";
    }
}
