/*
 * Holds one user's identifier, names and addresses as plain fields, including an array of
 * addresses and two single addresses. Nothing here checks that preferredAddress or replyToAddress
 * appear in emails, or that any field is set. The no-argument constructor leaves all six null, and
 * final accessors pass values through.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.session;

public class UserInfo
{
    private String id;
    private String loginName;
    private String fullName;
    /**
     * The array reference is kept as passed, so getEmails returns the same array and element
     * changes are shared with whoever supplied it.
     */
    private String[] emails;
    private String preferredAddress;
    private String replyToAddress;


    public UserInfo()
    {
        // default constructor
    }

    /**
     * Five of the six parameters are String, so misordering id, loginName, fullName or the two
     * addresses compiles and is stored as given.
     */
    public UserInfo(String id, String loginName, String fullName, String[] emails, String preferredAddress, String replyToAddress)
    {
        this.id = id;
        this.loginName = loginName;
        this.fullName = fullName;
        this.emails = emails;
        this.preferredAddress = preferredAddress;
        this.replyToAddress = replyToAddress;
    }

    public final void setId(String id)
    {
        this.id = id;
    }

    public final String getId()
    {
        return this.id;
    }

    public final void setLoginName(String loginName)
    {
        this.loginName = loginName;
    }

    public final String getLoginName()
    {
        return this.loginName;
    }

    public final void setFullName(String fullName)
    {
        this.fullName = fullName;
    }

    public final String getFullName()
    {
        return this.fullName;
    }

    public final void setEmails(String[] emails)
    {
        this.emails = emails;
    }

    public final String[] getEmails()
    {
        return this.emails;
    }

    public final void setPreferredAddress(String preferredAddress)
    {
        this.preferredAddress = preferredAddress;
    }

    public final String getPreferredAddress()
    {
        return this.preferredAddress;
    }

    public final void setReplyToAddress(String replyToAddress)
    {
        this.replyToAddress = replyToAddress;
    }

    public final String getReplyToAddress()
    {
        return this.replyToAddress;
    }

    @Override
    public String toString()
    {
        return "UserInfo [id=" + id + ", loginName=" + loginName + ", fullName=" + fullName + ", emails="
                + emails + ", preferredAddress=" + preferredAddress + ", replyToAddress="
                + replyToAddress + "]";
    }
}
