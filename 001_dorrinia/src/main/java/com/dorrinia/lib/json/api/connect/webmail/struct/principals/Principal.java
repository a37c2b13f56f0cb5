/*
 * Represents one principal by an identifier, a PrincipalType kind, a display name and a mail
 * address, all stored as given. The no-argument constructor leaves every field null, and the
 * four-argument one fills them in order. Final accessors read and write each field, and toString
 * lists all four.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.principals;

public class Principal
{
    private String id;
    private PrincipalType type;
    private String displayName;
    private String mailAddress;


    public Principal()
    {
        // default constructor
    }

    /**
     * id, displayName and mailAddress are all String, so passing them in the wrong order compiles
     * and is stored as given.
     */
    public Principal(String id, PrincipalType type, String displayName, String mailAddress)
    {
        this.id = id;
        this.type = type;
        this.displayName = displayName;
        this.mailAddress = mailAddress;
    }

    public final void setId(String id)
    {
        this.id = id;
    }

    public final String getId()
    {
        return this.id;
    }

    public final void setType(PrincipalType type)
    {
        this.type = type;
    }

    public final PrincipalType getType()
    {
        return this.type;
    }

    public final void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public final String getDisplayName()
    {
        return this.displayName;
    }

    public final void setMailAddress(String mailAddress)
    {
        this.mailAddress = mailAddress;
    }

    public final String getMailAddress()
    {
        return this.mailAddress;
    }

    @Override
    public String toString()
    {
        return "Principal [id=" + id + ", type=" + type + ", displayName=" + displayName + ", mailAddress="
                + mailAddress + "]";
    }
}
