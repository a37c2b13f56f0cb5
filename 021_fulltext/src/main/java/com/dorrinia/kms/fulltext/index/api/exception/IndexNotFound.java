package com.dorrinia.kms.fulltext.index.api.exception;

/**
 * There is no message-plus-cause constructor; pass either the cause or a message.
 */
public class IndexNotFound
        extends IndexException
{
    /**
     * Creates new IndexNotFound with given throwable.
     *
     * @param throwable Throwable which caused this exception
     */
    public IndexNotFound(
            final Throwable throwable)
    {
        super(throwable);
    }


    /**
     * Creates new IndexNotFound with given message.
     *
     * @param message Custom message
     */
    public IndexNotFound(
            final String message)
    {
        super(message);
    }
}
