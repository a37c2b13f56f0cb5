/*
 * Holds three Boolean switches and a string array, stored and returned as given by both
 * constructors and by final accessors. The no-argument constructor leaves all four fields null.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.session;

public class SpamSettings
{
    private Boolean isEnabled;
    /**
     * Boxed Boolean like the other two switches, so null is possible and must be checked before
     * unboxing.
     */
    private Boolean whiteListContacts;
    private Boolean autoupdateWhiteList;
    /**
     * Array held by reference: the array passed to the constructor or setWhiteList is the one
     * getWhiteList returns, so element changes by any holder are seen by all.
     */
    private String[] whiteList;


    public SpamSettings()
    {
        // default constructor
    }

    public SpamSettings(Boolean isEnabled, Boolean whiteListContacts, Boolean autoupdateWhiteList, String[] whiteList)
    {
        this.isEnabled = isEnabled;
        this.whiteListContacts = whiteListContacts;
        this.autoupdateWhiteList = autoupdateWhiteList;
        this.whiteList = whiteList;
    }

    public final void setIsEnabled(Boolean isEnabled)
    {
        this.isEnabled = isEnabled;
    }

    public final Boolean getIsEnabled()
    {
        return this.isEnabled;
    }

    public final void setWhiteListContacts(Boolean whiteListContacts)
    {
        this.whiteListContacts = whiteListContacts;
    }

    public final Boolean getWhiteListContacts()
    {
        return this.whiteListContacts;
    }

    public final void setAutoupdateWhiteList(Boolean autoupdateWhiteList)
    {
        this.autoupdateWhiteList = autoupdateWhiteList;
    }

    public final Boolean getAutoupdateWhiteList()
    {
        return this.autoupdateWhiteList;
    }

    public final void setWhiteList(String[] whiteList)
    {
        this.whiteList = whiteList;
    }

    public final String[] getWhiteList()
    {
        return this.whiteList;
    }

    @Override
    public String toString()
    {
        return "SpamSettings [isEnabled=" + isEnabled + ", whiteListContacts=" + whiteListContacts
                + ", autoupdateWhiteList=" + autoupdateWhiteList + ", whiteList="
                + whiteList + "]";
    }
}
