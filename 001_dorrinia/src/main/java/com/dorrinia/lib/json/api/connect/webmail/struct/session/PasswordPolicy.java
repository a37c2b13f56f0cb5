/*
 * Pairs an enable flag with a minimum length, both boxed so either may be null. Constructors and
 * final accessors only store and return them.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.session;

public class PasswordPolicy
{
    private Boolean isEnabled;
    /**
     * Not range-checked here: zero, negative or null values are stored and returned unchanged.
     */
    private Integer minLength;


    public PasswordPolicy()
    {
        // default constructor
    }

    public PasswordPolicy(Boolean isEnabled, Integer minLength)
    {
        this.isEnabled = isEnabled;
        this.minLength = minLength;
    }

    public final void setIsEnabled(Boolean isEnabled)
    {
        this.isEnabled = isEnabled;
    }

    public final Boolean getIsEnabled()
    {
        return this.isEnabled;
    }

    public final void setMinLength(Integer minLength)
    {
        this.minLength = minLength;
    }

    public final Integer getMinLength()
    {
        return this.minLength;
    }

    @Override
    public String toString()
    {
        return "PasswordPolicy [isEnabled=" + isEnabled + ", minLength=" + minLength + "]";
    }
}
