package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.certificates;

import com.dorrinia.lib.json.api.connect.webmail.struct.common.LocalizableMessage;

/**
 * Structure represents certificate validity.
 */
public class Validity {
    /**
     * Boxed, so an unset value is null, and unboxing it throws NullPointerException.
     */
    private Boolean isValid;
    /**
     * Nothing here ties error to isValid. Both setters accept any combination, including an error
     * alongside true.
     */
    private LocalizableMessage error;

    public Validity() {
    }

    public Validity(Boolean isValid, LocalizableMessage error) {
        this.isValid = isValid;
        this.error = error;
    }

    /**
     * <p>Sets true if the certificate is valid; false otherwise.</p>
     * <p>The error field is set only when this is false.</p>
     */
    public final void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    /**
     * <p>Gets true if the certificate is valid; false otherwise.</p>
     * <p>The error field is set only when this is false.</p>
     */
    public final Boolean getIsValid() {
        return isValid;
    }

    /**
     * <p>Sets description of certificate validation error.</p>
     * <p>The error field is set only when isValid field is false.</p>
     */
    public final void setError(LocalizableMessage error) {
        this.error = error;
    }

    /**
     * <p>Gets description of certificate validation error.</p>
     * <p>The error field is set only when isValid field is false.</p>
     */
    public final LocalizableMessage getError() {
        return error;
    }

    /**
     * A null error prints as "null".
     */
    @Override
    public String toString() {
        return "Validity [isValid=" + isValid + ", error=" + error + "]";
    }

}
