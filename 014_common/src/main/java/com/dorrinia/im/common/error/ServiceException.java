/*
 * Unchecked exception that carries a Code and optional arguments; getMessage fills the arguments
 * into the stored message pattern each time it is read.
 */
package com.dorrinia.im.common.error;

import java.text.MessageFormat;

public class ServiceException extends RuntimeException {

    private final Code code;
    private final Object[] parameters;

    public ServiceException(String message, Code code) {
        super(message);
        this.code = code;
        // With null parameters, getMessage returns the message unchanged.
        this.parameters = null;
    }

    public ServiceException(String message, Code code, Object... parameters) {
        super(message);
        this.code = code;
        this.parameters = parameters;
    }

    public ServiceException(String message, Throwable cause, Code code) {
        super(message, cause);
        this.code = code;
        this.parameters = null;
    }

    public ServiceException(String message, Throwable cause, Code code, 
            Object... parameters) {
        super(message, cause);
        this.code = code;
        this.parameters = parameters;
    }

    @Override
    public String getMessage() {
        if (parameters == null) {
            return super.getMessage();
        }
        // For example, "Timeout after {0} ms" with parameter 500 gives "Timeout after 500 ms".
        return MessageFormat.format(super.getMessage(), parameters);
    }

    public int getIntCode() {
        // The number comes from declaration order in Code, so TIMEOUT gives 8, and reordering the
        // constants changes every later value.
        return code.ordinal();
    }

    public Code getCode() {
        return code;
    }

}
