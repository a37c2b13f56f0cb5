/*
 * Holds a text string with three Boolean flags, isUsed, isHtml and isUsedInDomain, as a mutable
 * object. Its final accessors read and replace each field, and its toString prints them.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class Footer {
    private Boolean isUsed;
    private String text;
    /**
     * The flag is only stored; the text itself is neither escaped nor checked against it here.
     */
    private Boolean isHtml;
    private Boolean isUsedInDomain;

    public Footer() {
    }

    /**
     * Three Boolean parameters share one type, so the compiler does not check their order at the
     * call site.
     */
    public Footer(Boolean isUsed, String text, Boolean isHtml, Boolean isUsedInDomain) {
        this.isUsed = isUsed;
        this.text = text;
        this.isHtml = isHtml;
        this.isUsedInDomain = isUsedInDomain;
    }

    public final void setIsUsed(Boolean isUsed) {
        this.isUsed = isUsed;
    }

    public final Boolean getIsUsed() {
        return isUsed;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    public final void setIsHtml(Boolean isHtml) {
        this.isHtml = isHtml;
    }

    public final Boolean getIsHtml() {
        return isHtml;
    }

    public final void setIsUsedInDomain(Boolean isUsedInDomain) {
        this.isUsedInDomain = isUsedInDomain;
    }

    public final Boolean getIsUsedInDomain() {
        return isUsedInDomain;
    }

    public String toString() {
        String result = "Footer";
        result += " [isUsed=" + isUsed;
        result += ", text=" + text;
        result += ", isHtml=" + isHtml;
        result += ", isUsedInDomain=" + isUsedInDomain;
        result += "]";
        return result;
    }
}
