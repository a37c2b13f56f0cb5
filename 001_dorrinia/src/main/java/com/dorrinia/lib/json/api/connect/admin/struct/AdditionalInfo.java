package com.dorrinia.lib.json.api.connect.admin.struct;

/**
* Struktura             AdditionalInfo
* Název v API:          AdditionalInfo
* Popis:                Doplňující text, který lze zapnout nebo vypnout.
*/
public class AdditionalInfo {

    /**
    * Ostrý název atributu: isEnabled
    * Název atributu v API: isEnabled
    * Popis:                Určuje, zda je doplňující text povolen.
    */
    private Boolean isEnabled;
    /**
    * Ostrý název atributu: text
    * Název atributu v API: text
    * Popis:                Doplňující text.
    */
    private String text;

    public AdditionalInfo () {
    }

    /**
     * text is kept whatever isEnabled says, so disabling the text does not clear it; both values
     * may be null.
     */
    public AdditionalInfo (Boolean isEnabled, String text) {
        this.isEnabled = isEnabled;
        this.text = text;
    }

    public final void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * May return null; unboxing it in a condition throws NullPointerException.
     */
    public final Boolean getIsEnabled() {
        return this.isEnabled;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public String toString() {
        return "AdditionalInfo [isEnabled=" + isEnabled + ", text=" + text + "]";
    }

}
