/*
 * Groups a mail's signature state: signed and valid flags, a LocalizableMessage error and the
 * Certificate, each stored exactly as its setter receives it. Mail references one through
 * signInfo. All fields start as null, so a Boolean check must guard against null before unboxing.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mails;

import com.dorrinia.lib.json.api.connect.webmail.struct.common.LocalizableMessage;
import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.certificates.Certificate;

public class SignInfo {
    private Boolean isSigned;
    private Boolean isValid;
    private LocalizableMessage error;
    private Certificate cert;

    public final void setIsSigned(Boolean isSigned) {
        this.isSigned = isSigned;
    }

    public final Boolean getIsSigned() {
        return this.isSigned;
    }

    public final void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public final Boolean getIsValid() {
        return this.isValid;
    }

    public final void setError(LocalizableMessage error) {
        this.error = error;
    }

    public final LocalizableMessage getError() {
        return this.error;
    }

    public final void setCert(Certificate cert) {
        this.cert = cert;
    }

    public final Certificate getCert() {
        return this.cert;
    }

    /**
     * Nested into Mail.toString without brackets; cert prints through whatever toString
     * Certificate provides.
     */
    @Override
    public String toString() {
        return  "isSigned=" + isSigned + ", " +
                "isValid=" + isValid + ", " +
                "error=" + error + ", " +
                "cert=" + cert;
    }
}
