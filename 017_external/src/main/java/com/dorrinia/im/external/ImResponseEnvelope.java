package com.dorrinia.im.external;

/**
 * Envelope for IM response provide information receipt ID and IM session reference.
 *
 * @param <T> type of the IM response
 */
public class ImResponseEnvelope<T> {
    /**
     * Immutable; all three values are fixed at construction.
     */
    private final String sessionId;
    private final int requestId;
    private final T response;

    /**
     * The request ID is a primitive int, so passing a null Integer throws NullPointerException on
     * unboxing.
     */
    public ImResponseEnvelope(String sessionId, int request, T response) {
        this.sessionId = sessionId;
        this.requestId = request;
        this.response = response;
    }

    /**
     *
     * @return get IM session ID
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     *
     * @return get IM request ID
     */
    public int getRequestId() {
        return requestId;
    }

    /**
     *
     * @return an IM response of the type T
     */
    public T getResponse() {
        return response;
    }
}
