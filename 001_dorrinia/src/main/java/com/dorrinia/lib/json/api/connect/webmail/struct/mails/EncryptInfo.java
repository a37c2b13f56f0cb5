/*
 * Groups a mail's encryption state: a flag, the DecryptResult outcome and a LocalizableMessage
 * error, each set and read through plain accessors. Mail points to one through encryptInfo, and
 * Mail's toString output embeds this object's output.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mails;

import com.dorrinia.lib.json.api.connect.webmail.struct.common.LocalizableMessage;

public class EncryptInfo {
    private Boolean isEncrypted;
    private DecryptResult result;
    private LocalizableMessage error;

    public final void setIsEncrypted(Boolean isEncrypted) {
        this.isEncrypted = isEncrypted;
    }

    public final Boolean getIsEncrypted() {
        return this.isEncrypted;
    }

    public final void setResult(DecryptResult result) {
        this.result = result;
    }

    public final DecryptResult getResult() {
        return this.result;
    }

    public final void setError(LocalizableMessage error) {
        this.error = error;
    }

    public final LocalizableMessage getError() {
        return this.error;
    }

    /**
     * Produces flat pairs without brackets, so inside Mail.toString they run into the surrounding
     * list.
     */
    @Override
    public String toString() {
        return  "isEncrypted=" + isEncrypted + ", " +
                "result=" + result + ", " +
                "error=" + error;
    }
}
