package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Reports the outcome of an add: an id, a Boolean success flag and a LocalizableMessage for the
 * error. Nothing here links success to whether an id or an errorMessage is present; each field is
 * set on its own and may stay null.
 */
public class AddResult {
    private String id;
    private Boolean success;
    private LocalizableMessage errorMessage;

    public final void setId(
        final String id
    ) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public final void setSuccess(
        final Boolean success
    ) {
        this.success = success;
    }

    public final Boolean getSuccess() {
        return this.success;
    }

    public final void setErrorMessage(
        final LocalizableMessage errorMessage
    ) {
        this.errorMessage = errorMessage;
    }

    public final LocalizableMessage getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public String toString() {
        return "id=" + this.id + ", success=" + this.success + ", errorMessage="
            + this.errorMessage;
    }
}
