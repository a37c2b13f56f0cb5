/*
 * Checked index exception that carries only a message, with no cause.
 */
package com.dorrinia.kms.fulltext.index.api.exception;

public class IndexClosed
        extends IndexException
{
    public IndexClosed(
            final String message)
    {
        super(message);
    }
}
