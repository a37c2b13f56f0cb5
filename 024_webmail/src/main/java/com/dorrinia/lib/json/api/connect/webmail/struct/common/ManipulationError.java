package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Links an id to a LocalizableMessage errorMessage, the same pair AddResult carries but without
 * its success flag. Both fields are nullable and are set independently.
 */
public class ManipulationError {
    private String id;
    private LocalizableMessage errorMessage;

    public final void setId(
        final String id
    ) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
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
        return "id=" + this.id + ", errorMessage=" + this.errorMessage;
    }
}
