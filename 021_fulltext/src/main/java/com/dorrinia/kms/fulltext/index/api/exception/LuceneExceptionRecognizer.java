/*
 * Translates Lucene and I/O exceptions into this module's checked index exceptions by throwing the
 * matching one. recognizeException dispatches on the exception's type. The I/O branch throws for
 * every input, falling back to IndexReadWriteException. The runtime branch, and any checked
 * exception that is not an IOException, can return normally, so callers must still handle the
 * original exception when the call returns.
 */
package com.dorrinia.kms.fulltext.index.api.exception;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.lucene.index.CorruptIndexException;
import org.apache.lucene.index.FieldReaderException;
import org.apache.lucene.store.AlreadyClosedException;
import org.apache.lucene.store.LockObtainFailedException;
import org.apache.lucene.store.LockReleaseFailedException;
import org.apache.lucene.store.NoSuchDirectoryException;
import org.apache.lucene.util.ThreadInterruptedException;

public class LuceneExceptionRecognizer
{
    public static void recognizeException(
        final Exception ex
    )
        throws IndexCorrupted, IndexInternalError, IndexReadWriteException
    {
        if (ex instanceof RuntimeException) {
            recognizeRuntimeException((RuntimeException) ex);
        } else if (ex instanceof IOException) {
            recoginzeIOException((IOException) ex);
        }
    }


    public static void recoginzeIOException(
        final IOException ex
    )
        throws IndexCorrupted, IndexInternalError, IndexReadWriteException
    {
        if (ex instanceof CorruptIndexException) {
            throw new IndexCorrupted(ex);
        } else if (ex instanceof LockObtainFailedException) {
            throw new IndexInternalError(ex);
        } else if (ex instanceof LockReleaseFailedException) {
            throw new IndexInternalError(ex);
        } else if (ex instanceof NoSuchDirectoryException) {
            throw new IndexInternalError(ex);
        } else if (ex instanceof FileNotFoundException) {
            throw new IndexCorrupted(ex);
        }

        // Any other I/O failure, such as a plain IOException from a disk read, becomes a generic
        // read/write error.
        throw new IndexReadWriteException(ex);
    }


    public static void recognizeRuntimeException(
        final RuntimeException ex
    )
        throws IndexInternalError
    {
        // Runtime exceptions not listed here fall through, and the method returns without
        // throwing.
        if (ex instanceof FieldReaderException) {
            throw new IndexInternalError(ex);
        } else if (ex instanceof AlreadyClosedException) {
            throw new IndexInternalError(ex);
        } else if (ex instanceof ThreadInterruptedException) {
            throw new IndexInternalError(ex);
        }

    }
}
