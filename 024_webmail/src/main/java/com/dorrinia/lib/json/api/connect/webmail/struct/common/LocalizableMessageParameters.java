package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Holds positional String parameters and an Integer plurality, with no message of its own.
 * ApiException and Error pair it with their separate message field.
 */
public class LocalizableMessageParameters {
    private String[] positionalParameters;
    private Integer plurality;

    public final void setPositionalParameters(
        final String[] positionalParameters
    ) {
        // Keeps the array reference exactly as given, so a null array and an empty array are both
        // stored unchanged.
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
        return "positionalParameters=" + this.positionalParameters + ", plurality="
            + this.plurality;
    }
}
