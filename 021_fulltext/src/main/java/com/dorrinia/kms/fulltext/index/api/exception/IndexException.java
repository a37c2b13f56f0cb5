package com.dorrinia.kms.fulltext.index.api.exception;

/**
 * Base class shared by all index exceptions.
 */
public class IndexException
    extends Exception
{
    /**
     * Creates new IndexException with given throwable.
     *
     * @param throwable Throwable which caused this exception
     */
    protected IndexException(
            final Throwable throwable)
    {
        // All constructors are protected, so only subclasses are ever thrown. Catching
        // IndexException covers every exception type in this package.
        super(throwable);
    }


    /**
     * Creates new IndexException with given throwable and custom message.
     *
     * @param message Custom message
     * @param throwable Throwable which caused this exception
     */
    protected IndexException(
            final String message,
            final Throwable throwable)
    {
        super(message, throwable);
    }


    /**
     * Creates new IndexException with given message.
     *
     * @param message Custom message
     */
    protected IndexException(
            final String message)
    {
        super(message);
    }
}
