package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Holds a message string, positional String parameters and an Integer plurality. It has the same
 * two parameter fields as LocalizableMessageParameters, plus the message. AddResult and
 * ManipulationError both carry it as their errorMessage.
 */
public class LocalizableMessage {
    private String message;
    private String[] positionalParameters;
    private Integer plurality;

    public final void setMessage(
        final String message
    ) {
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setPositionalParameters(
        final String[] positionalParameters
    ) {
        // Stores the caller's array reference, so later changes to that array show through
        // getPositionalParameters.
        this.positionalParameters = positionalParameters;
    }

    public final String[] getPositionalParameters() {
        return this.positionalParameters;
    }

    public final void setPlurality(
        final Integer plurality
    ) {
        this.plurality = plurality;
    }

    public final Integer getPlurality() {
        return this.plurality;
    }

    @Override
    public String toString() {
        return "message=" + this.message + ", positionalParameters="
            + this.positionalParameters + ", plurality=" + this.plurality;
    }
}
