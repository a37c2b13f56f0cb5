package com.dorrinia.lib.json.api.connect.admin.struct;

/**
* Struktura             ActionAfterDays
* Název v API:          ActionAfterDays
* Popis:                Akce systému po uplynutí počtu dnů.
*/
public class ActionAfterDays {

    /**
    * Ostrý název atributu: isEnabled
    * Název atributu v API: isEnabled
    * Popis:                Určuje, zda je akce povolená, nebo ne.
    */
    private Boolean isEnabled;
    /**
    * Ostrý název atributu: days
    * Název atributu v API: days
    * Popis:                Požadovaný počet dnů. Po jejich uplynutí bude akce provedena.
    */
    private Integer days;

    public ActionAfterDays () {
    }

    /**
     * isEnabled and days are independent: days is kept even when isEnabled is false, and neither
     * is checked, so zero, negative or null days are accepted.
     */
    public ActionAfterDays (Boolean isEnabled, Integer days) {
        this.isEnabled = isEnabled;
        this.days = days;
    }

    public final void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * May return null; test it with Boolean.TRUE.equals rather than by unboxing.
     */
    public final Boolean getIsEnabled() {
        return this.isEnabled;
    }

    public final void setDays(Integer days) {
        this.days = days;
    }

    public final Integer getDays() {
        return this.days;
    }

    @Override
    public String toString() {
        return "ActionAfterDays [isEnabled=" + isEnabled + ", days=" + days + "]";
    }

}
