/*
 * Message-only IndexCorrupted that SafeDirectory.integrityCheck throws when the files on disk and
 * the catalogue disagree.
 */
package com.dorrinia.kms.fulltext.index.api.exception;

public class IndexIntegrityCorrupted
        extends IndexCorrupted
{
    public IndexIntegrityCorrupted(final String message)
    {
        super(message);
    }
}
