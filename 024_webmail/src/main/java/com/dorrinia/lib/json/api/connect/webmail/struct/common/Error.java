package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Describes one error with an inputIndex, an Integer code, a plain message and
 * LocalizableMessageParameters. It holds the same code, message and parameters as ApiException,
 * but as a plain bean rather than a throwable, and it adds the index.
 */
public class Error {
    /**
     * Inside this package the class name hides java.lang.Error, so code here that means the JDK
     * type must use its fully qualified name.
     */
    private Integer inputIndex;
    /**
     * This is an Integer that stays null when unset, and nothing here checks it against the size
     * of any input.
     */
    private Integer code;
    private String message;
    private LocalizableMessageParameters messageParameters;

    public final void setInputIndex(
        final Integer inputIndex
    ) {
        this.inputIndex = inputIndex;
    }

    public final Integer getInputIndex() {
        return this.inputIndex;
    }

    public final void setCode(
        final Integer code
    ) {
        this.code = code;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final void setMessage(
        final String message
    ) {
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessageParameters(
        final LocalizableMessageParameters messageParameters
    ) {
        this.messageParameters = messageParameters;
    }

    public final LocalizableMessageParameters getMessageParameters() {
        return this.messageParameters;
    }

    @Override
    public String toString() {
        return "inputIndex=" + this.inputIndex + ", code=" + this.code + ", message="
            + this.message + ", messageParameters=" + this.messageParameters;
    }
}
