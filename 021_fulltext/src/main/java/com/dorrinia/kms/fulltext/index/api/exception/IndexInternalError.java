package com.dorrinia.kms.fulltext.index.api.exception;

/**
 * Exception will be trown there is an internal error in the Lucene library.
 */
public class IndexInternalError
        extends IndexException
{
    /**
     * Creates new IndexInternalError with given throwable.
     *
     * @param throwable Throwable which caused this exception
     */
    public IndexInternalError(
            final Throwable throwable)
    {
        // LuceneExceptionRecognizer wraps lock failures, a missing directory, closed objects,
        // field-reading errors and thread interruption in this type, keeping the original
        // exception as the cause.
        super(throwable);
    }


    /**
     * Creates new IndexInternalError with given throwable and custom message.
     *
     * @param message Custom message
     * @param throwable Throwable which caused this exception
     */
    public IndexInternalError(
            final String message,
            final Throwable throwable)
    {
        super(message, throwable);
    }


    /**
     * Creates new IndexInternalError with given message.
     *
     * @param message Custom message
     */
    public IndexInternalError(
            final String message)
    {
        super(message);
    }
}
