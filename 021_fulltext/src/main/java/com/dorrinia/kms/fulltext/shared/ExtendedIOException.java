/*
 * IOException keeping its cause in its own field, which getCause returns; the message may be
 * omitted.
 */
package com.dorrinia.kms.fulltext.shared;

import java.io.IOException;

public class ExtendedIOException extends IOException {
	private Throwable cause;
	public ExtendedIOException(final String message, final Throwable cause){
		super(message);
		this.cause = cause;
	}
	public ExtendedIOException(final Throwable cause){
		this.cause = cause;
	}
	@Override
	public Throwable getCause(){
		return this.cause;
	}
}
