/*
 * Index exception for read and write failures. Its constructors are protected, so outside this
 * package only subclasses can create it, while LuceneExceptionRecognizer throws it directly for
 * I/O errors it does not classify.
 */
package com.dorrinia.kms.fulltext.index.api.exception;

public class IndexReadWriteException
        extends IndexException
{
    /**
     * @see IndexException
     */
    protected IndexReadWriteException(
            final Throwable throwable)
    {
        super(throwable);
    }


    /**
     * @see IndexException
     */
    protected IndexReadWriteException(
            final String message,
            final Throwable throwable)
    {
        super(message, throwable);
    }


    /**
     * @see IndexException
     */
    protected IndexReadWriteException(
            final String message)
    {
        super(message);
    }
}
