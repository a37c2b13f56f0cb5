package com.dorrinia.lib.json.api.client;

import org.jabsorb.client.ErrorResponse;

/**
 * Carries the error code, message and trace read from a JSON-RPC error response.
 */
public class KJsonRpcException extends ErrorResponse {

    private static final long serialVersionUID = 2L;

    /**
     * These are kept here so the getters return exactly the constructor values. The message and
     * trace may be null.
     */
    private Integer code;
    private String trace;
    private String message;

    /**
     * Construct an ErrorResponse
     *
     * @param code JSON RPC Error code
     * @param message a human-readable message that explains what went wrong
     * @param trace a stack trace backtrace that explains where the error
     * occured. This might not always be provided by the server.
     */
    public KJsonRpcException(Integer code, String message, String trace) {
        super(code, message, trace);
        this.code = code;
        this.message = message;
        this.trace = trace;
    }

    /**
     * Get the JSON RPC Error code
     *
     * @return the error code
     */
    public Integer getCode() {
        return code;
    }

    /**
     * Get the human-readable message that describes what went wrong
     *
     * @return the message
     */
    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Returns a multiline stacktrace that represents the error that occurred.
     * This might not always be provided by the server.
     *
     * @return the trace if available otherwise null
     */
    public String getTrace() {
        return trace;
    }

}
