package com.dorrinia.lib.json.api.connect.admin.struct;

/**
* Struktura             AboutInfo
* Název v API:          AboutInfo
* Popis:                Obsahuje údaje, které se nacházejí v části "O Dorrinia Connect".
*/
public class AboutInfo {

    /**
    * Ostrý název atributu: currentUsers
    * Název atributu v API: currentUsers
    * Popis:                Aktuální počet uživatelů
    *                       Dorrinia Connect.
    */
    private Integer currentUsers;
    /**
    * Ostrý název atributu: allowedUsers
    * Název atributu v API: allowedUsers
    * Popis:                Maximální povolený počet uživatelů
    *                       v Dorrinia Connect.
    */
    private MaximumUsers allowedUsers;
    /**
    * Ostrý název atributu: serverSoftware
    * Název atributu v API: serverSoftware
    * Popis:                Verze Dorrinia Connect, která je využívaná.
    */
    private String serverSoftware;
    /**
    * Ostrý název atributu: subscription
    * Název atributu v API: subscription
    * Popis:                Informace o předplatném.
    */
    private SubscriptionInfo subscription;
    /**
    * Ostrý název atributu: copyright
    * Název atributu v API: copyright
    * Popis:                Informace o majiteli autorského
    *                       práva k aktuálnímu softwaru.
    */
    private String copyright;
    /**
    * Ostrý název atributu: productHomepage
    * Název atributu v API: productHomepage
    * Popis:                Adresa webové stránky s informacemi
    *                       o produktu.
    */
    private String productHomepage;

    /**
     * All fields are object or boxed types, so this constructor leaves every one of them null, and
     * null must be read as "not supplied" rather than zero.
     */
    public AboutInfo () {
    }

    /**
     * Stores each argument as given, with no null check and no check that currentUsers stays
     * within allowedUsers.
     */
    public AboutInfo (Integer currentUsers, MaximumUsers allowedUsers, String serverSoftware, SubscriptionInfo subscription, String copyright, String productHomepage) {
        this.currentUsers = currentUsers;
        this.allowedUsers = allowedUsers;
        this.serverSoftware = serverSoftware;
        this.subscription = subscription;
        this.copyright = copyright;
        this.productHomepage = productHomepage;
    }

    public final void setCurrentUsers(Integer currentUsers) {
        this.currentUsers = currentUsers;
    }

    /**
     * May return null; unboxing it into an int, for example to compare it with a limit, throws
     * NullPointerException.
     */
    public final Integer getCurrentUsers() {
        return this.currentUsers;
    }

    public final void setAllowedUsers(MaximumUsers allowedUsers) {
        this.allowedUsers = allowedUsers;
    }

    public final MaximumUsers getAllowedUsers() {
        return this.allowedUsers;
    }

    public final void setServerSoftware(String serverSoftware) {
        this.serverSoftware = serverSoftware;
    }

    public final String getServerSoftware() {
        return this.serverSoftware;
    }

    public final void setSubscription(SubscriptionInfo subscription) {
        this.subscription = subscription;
    }

    public final SubscriptionInfo getSubscription() {
        return this.subscription;
    }

    public final void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public final String getCopyright() {
        return this.copyright;
    }

    public final void setProductHomepage(String productHomepage) {
        this.productHomepage = productHomepage;
    }

    public final String getProductHomepage() {
        return this.productHomepage;
    }

    @Override
    public String toString() {
        // Null fields print as "null"; allowedUsers and subscription are rendered by their own
        // toString.
        return "AboutInfo [currentUsers=" + currentUsers + ", allowedUsers=" + allowedUsers + ", serverSoftware=" + serverSoftware + ", subscription=" + subscription + ", copyright=" + copyright + ", productHomepage=" + productHomepage + "]";
    }

}
