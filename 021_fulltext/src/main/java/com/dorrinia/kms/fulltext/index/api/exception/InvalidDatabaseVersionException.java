package com.dorrinia.kms.fulltext.index.api.exception;

/**
 * Carries only a message; no cause can be attached.
 */
public class InvalidDatabaseVersionException
    extends IndexException
{
    /**
     * Creates new InvalidDatabaseVersionException with given message.
     *
     * @param message Custom message
     */
    public InvalidDatabaseVersionException(
            final String message)
    {
        super(message);
    }
}
