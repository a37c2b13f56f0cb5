package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Defines a checked exception that carries a message, an Integer code and
 * LocalizableMessageParameters. All three are set through setters after construction rather than
 * passed to a constructor.
 */
public class ApiException extends Exception {
    /**
     * Exception is Serializable, so a fixed serial version keeps the serialized form stable.
     */
    private static final long serialVersionUID = 1L;
    private String message;
    private Integer code;
    private LocalizableMessageParameters messageParameters;

    public final void setMessage(
        final String message
    ) {
        this.message = message;
    }

    /**
     * Returns the field set by setMessage rather than Throwable's detail message, which the
     * implicit constructor leaves null. getMessage therefore returns null until setMessage is
     * called.
     */
    @Override
    public final String getMessage() {
        return this.message;
    }

    public final void setCode(
        final Integer code
    ) {
        this.code = code;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final void setMessageParameters(
        final LocalizableMessageParameters messageParameters
    ) {
        this.messageParameters = messageParameters;
    }

    public final LocalizableMessageParameters getMessageParameters() {
        return this.messageParameters;
    }

    /**
     * Replaces Throwable's toString, so the output leaves out the class name and shows only these
     * three fields.
     */
    @Override
    public String toString() {
        return "message=" + this.message + ", code=" + this.code + ", messageParameters="
            + this.messageParameters;
    }
}
