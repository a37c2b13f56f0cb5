package com.dorrinia.kms.fulltext.shared;

/**
 * Static tests on string values received from the client.
 */
public final class Is
{
	// ensures that there is no instance of this class
	private Is() {}


	/**
	 * True for null or the empty string.
	 */
	static public boolean empty(final String value)
	{
		return value == null || value.length() == 0;
	}


	static public boolean notEmpty(final String value)
	{
		return !empty(value);
	}


	/**
	 * True when the value is a decimal integer, as watermarks are sent. Null or empty gives false.
	 */
	static public boolean intNumber(final String value)
	{
		if(empty(value))
		{
			return false;
		}
		try
		{
			Long.parseLong(value);
			return true;
		}
		catch(NumberFormatException ex)
		{
			return false;
		}
	}
}
