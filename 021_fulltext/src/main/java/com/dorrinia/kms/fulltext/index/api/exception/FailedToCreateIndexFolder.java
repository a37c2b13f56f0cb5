package com.dorrinia.kms.fulltext.index.api.exception;

/**
 * Exception will be thrown when the folder of an index can not be created.
 */
public class FailedToCreateIndexFolder
        extends IndexException
{
    /**
     * Creates new FailedToCreateIndexFolder with given throwable and custom message.
     *
     * @param message Custom message
     * @param throwable Throwable which caused this exception
     */
    public FailedToCreateIndexFolder(
            final String message,
            final Throwable throwable)
    {
        super(message, throwable);
    }
}
