package com.dorrinia.kms.fulltext.shared;

/**
 * Static precondition helpers. Each returns normally or throws with the given message or parameter
 * name.
 */
public final class Check
{
	// ensures that there is no instance of this class
	private Check() {}


	/**
	 * Ensures that specific object is not null.
	 * Throws NullPointerException if the parameter is null.
	 * @param toCheck object to be compared with null
	 * @param message Message for JavaException
	 * @throws NullPointerException if toCheck is null
	 */
	static public void notNull(final Object toCheck, final String message) throws NullPointerException
	{
		if(toCheck == null)
		{
			throw new NullPointerException(message);
		}
	}

	/**
	 * Ensures that string is not empty.
	 * Throws IllegalArgumentException if the parameter is empty string.
	 * @param toCheck object to be compared with null
	 * @param message Message for JavaException
	 * @throws NullPointerException if toCheck is null
	 * @throws IllegalArgumentException if toCheck is empty
	 */
	static public void notEmpty(final String toCheck, final String message) throws NullPointerException, IllegalArgumentException
	{
		if(toCheck == null)
		{
			throw new NullPointerException(message);
		}
		// Only the empty string fails; a string of spaces passes.
		if(toCheck.length() == 0)
		{
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * Ensures that specific array is not empty.
	 * Throws NullPointerException if the parameter is null,
	 * throws IllegalArgumentException if length is 0.
	 * @param array array to be compared with null
	 * @param message Message for JavaException
	 * @throws NullPointerException if array is null and message
	 * @throws IllegalArgumentException if array is empty and message
	 */
	static public void notEmpty(final Object[] array, final String message){
		// Only null or length 0 fail; null elements are allowed here.
		if(array == null){
			throw new NullPointerException(message);
		}
		if(array.length == 0){
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * Ensures that condition is not true. Throws IllegalArgumentException with specified message 
	 * on condition is true,
	 * @param condition boolean value
	 * @param message Message for JavaException
	 * @throws IllegalArgumentException if condition is true
	 */
	static public void isTrue(final boolean condition, final String message)
	{
		// Pass the error condition, e.g. isTrue(count < 0, "negative count") throws when count is
		// -1.
		if(condition)
		{
			throw new IllegalArgumentException(message);
		}
	}

	static public void parameterNotNull(final Object toCheck, final String parameterName) throws NullPointerException
	{
		if(toCheck == null)
		{
			// For example, parameterNotNull(null, "user") throws "Parameter user is null".
			throw new NullPointerException("Parameter " + parameterName + " is null");
		}
	}

	/**
	 * A null array and a null element give different messages; an empty array passes.
	 */
	static public void parameterElementsNotNull(final Object[] toCheck, final String parameterName) throws NullPointerException
	{
		if(toCheck == null)
		{
			throw new NullPointerException("Parameter " + parameterName + " is null");
		}
		for(final Object element : toCheck)
		{
			if(element == null)
			{
				throw new NullPointerException("Parameter " + parameterName + " has a null element");
			}
		}
	}

	/**
	 * Walks the whole Iterable; an empty one passes.
	 */
	static public void parameterElementsNotNull(final Iterable toCheck, final String parameterName) throws NullPointerException
	{
		if(toCheck == null)
		{
			throw new NullPointerException("Parameter " + parameterName + " is null");
		}
		for(final Object element : toCheck)
		{
			if(element == null)
			{
				throw new NullPointerException("Parameter " + parameterName + " has a null element");
			}
		}
	}

	static public void parameterValueBetween(final int toCheck, final int min, final int max, final String parameterName)
	{
		// Both bounds are inclusive: (5, 0, 5, "n") passes; 6 throws "Value of parameter n is not
		// between 0 and 5: 6".
		if(toCheck < min || toCheck > max)
		{
			throw new IllegalArgumentException("Value of parameter " + parameterName + " is not between " + min + " and " + max + ": " + toCheck);
		}
	}
}
