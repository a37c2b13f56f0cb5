package com.dorrinia.kms.fulltext.index.api.exception;

import org.apache.lucene.index.CorruptIndexException;

/**
 * Exception will be trown when the index is corrupted.
 */
public class IndexCorrupted
        extends IndexException
{
    /**
     * Creates new IndexCorrupted with given throwable.
     *
     * @param throwable Throwable which caused this exception
     */
    public IndexCorrupted(
            final Throwable throwable)
    {
        super(throwable);
    }


    /**
     * Creates new IndexCorrupted with given throwable and custom message.
     *
     * @param message Custom message
     * @param throwable Throwable which caused this exception
     */
    public IndexCorrupted(
            final String message,
            final CorruptIndexException throwable)
    {
        // Only this constructor narrows the cause to CorruptIndexException. The throwable
        // constructor accepts any cause, and LuceneExceptionRecognizer uses it for
        // FileNotFoundException too.
        super(message, throwable);
    }


    /**
     * Creates new IndexCorrupted with given message.
     *
     * @param message Custom message
     */
    public IndexCorrupted(
            final String message)
    {
        super(message);
    }
}
