package com.dorrinia.lib.json.api.connect.admin.struct;

/**
* Struktura             AdvancedOptionsSetting
* Název v API:          AdvancedOptionsSetting
* Popis:                Rozšířené nastavení.
*/
public class AdvancedOptionsSetting {

    /**
    * Ostrý název atributu: miscellaneous
    * Název atributu v API: miscellaneous
    * Popis:                Nastavení sekce Jiné.
    */
    private MiscellaneousOptions miscellaneous;
    /**
    * Ostrý název atributu: storeDirectory
    * Název atributu v API: storeDirectory
    * Popis:                Nastavení úložného adresáře.
    */
    private StoreDirectoryOptions storeDirectory;
    /**
    * Ostrý název atributu: masterAuthentication
    * Název atributu v API: masterAuthentication
    * Popis:                Nastavení hlavní autentizace.
    */
    private MasterAuthenticationOptions masterAuthentication;
    /**
    * Ostrý název atributu: httpProxy
    * Název atributu v API: httpProxy
    * Popis:                Nastavení HTTP proxy.
    */
    private HttpProxyOptions httpProxy;
    /**
    * Ostrý název atributu: updateChecker
    * Název atributu v API: updateChecker
    * Popis:                Nastavení kontroly aktualizací.
    */
    private UpdateCheckerOptions updateChecker;
    /**
    * Ostrý název atributu: webMail
    * Název atributu v API: webMail
    * Popis:                Nastavení Webmailu.
    */
    private WebMailOptions webMail;
    /**
    * Ostrý název atributu: userQuota
    * Název atributu v API: userQuota
    * Popis:                Nastavení kvót uživatelů.
    */
    private UserQuota userQuota;
    /**
    * Ostrý název atributu: fulltext
    * Název atributu v API: fulltext
    * Popis:                Nastavení fulltextového hledání.
    */
    private FulltextSetting fulltext;
    /**
    * Ostrý název atributu: koffOptions
    * Název atributu v API: koffOptions
    * Popis:                Nastavení KOFF.
    */
    private KoffOptions koffOptions;
    /**
    * Ostrý název atributu: operatorOptions
    * Název atributu v API: operatorOptions
    * Popis:                Nastavení operátora.
    */
    private OperatorOptions operatorOptions;

    /**
     * Every section starts null, so calling getWebMail() or any other getter on a fresh instance
     * returns null, not an empty options object.
     */
    public AdvancedOptionsSetting () {
    }

    /**
     * Takes the ten sections in field order. They are all distinct types, so a misordered call
     * fails to compile. Each reference is stored as given, not copied.
     */
    public AdvancedOptionsSetting (MiscellaneousOptions miscellaneous, StoreDirectoryOptions storeDirectory, MasterAuthenticationOptions masterAuthentication, HttpProxyOptions httpProxy, UpdateCheckerOptions updateChecker, WebMailOptions webMail, UserQuota userQuota, FulltextSetting fulltext, KoffOptions koffOptions, OperatorOptions operatorOptions) {
        this.miscellaneous = miscellaneous;
        this.storeDirectory = storeDirectory;
        this.masterAuthentication = masterAuthentication;
        this.httpProxy = httpProxy;
        this.updateChecker = updateChecker;
        this.webMail = webMail;
        this.userQuota = userQuota;
        this.fulltext = fulltext;
        this.koffOptions = koffOptions;
        this.operatorOptions = operatorOptions;
    }

    /**
     * Replaces the whole section; later changes to the section object held before no longer affect
     * this setting.
     */
    public final void setMiscellaneous(MiscellaneousOptions miscellaneous) {
        this.miscellaneous = miscellaneous;
    }

    /**
     * Getters return the stored section object itself, so changing it through the returned
     * reference also changes this setting.
     */
    public final MiscellaneousOptions getMiscellaneous() {
        return this.miscellaneous;
    }

    public final void setStoreDirectory(StoreDirectoryOptions storeDirectory) {
        this.storeDirectory = storeDirectory;
    }

    public final StoreDirectoryOptions getStoreDirectory() {
        return this.storeDirectory;
    }

    public final void setMasterAuthentication(MasterAuthenticationOptions masterAuthentication) {
        this.masterAuthentication = masterAuthentication;
    }

    public final MasterAuthenticationOptions getMasterAuthentication() {
        return this.masterAuthentication;
    }

    public final void setHttpProxy(HttpProxyOptions httpProxy) {
        this.httpProxy = httpProxy;
    }

    public final HttpProxyOptions getHttpProxy() {
        return this.httpProxy;
    }

    public final void setUpdateChecker(UpdateCheckerOptions updateChecker) {
        this.updateChecker = updateChecker;
    }

    public final UpdateCheckerOptions getUpdateChecker() {
        return this.updateChecker;
    }

    public final void setWebMail(WebMailOptions webMail) {
        this.webMail = webMail;
    }

    public final WebMailOptions getWebMail() {
        return this.webMail;
    }

    /**
     * Sections are independent; setting one never touches another.
     */
    public final void setUserQuota(UserQuota userQuota) {
        this.userQuota = userQuota;
    }

    public final UserQuota getUserQuota() {
        return this.userQuota;
    }

    public final void setFulltext(FulltextSetting fulltext) {
        this.fulltext = fulltext;
    }

    public final FulltextSetting getFulltext() {
        return this.fulltext;
    }

    public final void setKoffOptions(KoffOptions koffOptions) {
        this.koffOptions = koffOptions;
    }

    public final KoffOptions getKoffOptions() {
        return this.koffOptions;
    }

    public final void setOperatorOptions(OperatorOptions operatorOptions) {
        this.operatorOptions = operatorOptions;
    }

    public final OperatorOptions getOperatorOptions() {
        return this.operatorOptions;
    }

    @Override
    public String toString() {
        // The text is built from each section's own toString, so its length and content follow
        // those classes; null sections print as "null".
        return "AdvancedOptionsSetting [miscellaneous=" + miscellaneous + ", storeDirectory=" + storeDirectory + ", masterAuthentication=" + masterAuthentication + ", httpProxy=" + httpProxy + ", updateChecker=" + updateChecker + ", webMail=" + webMail + ", userQuota=" + userQuota + ", fulltext=" + fulltext + ", koffOptions=" + koffOptions + ", operatorOptions=" + operatorOptions + "]";
    }

}
