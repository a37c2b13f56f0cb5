/*
 * Holds two Integers, code and need, plus a message string. They are set through either
 * constructor or the final setters and printed in order by toString.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class EncryptionError {
    /**
     * Boxed, so null means absent; compare codes with equals, since == on Integer objects above
     * 127 is not guaranteed to match.
     */
    private Integer code;
    private String message;
    private Integer need;

    public EncryptionError() {
    }

    public EncryptionError(Integer code, String message, Integer need) {
        this.code = code;
        this.message = message;
        this.need = need;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final Integer getCode() {
        return code;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }

    public final void setNeed(Integer need) {
        this.need = need;
    }

    public final Integer getNeed() {
        return need;
    }

    public String toString() {
        String result = "EncryptionError";
        result += " [code=" + code;
        result += ", message=" + message;
        result += ", need=" + need;
        result += "]";
        return result;
    }
}
