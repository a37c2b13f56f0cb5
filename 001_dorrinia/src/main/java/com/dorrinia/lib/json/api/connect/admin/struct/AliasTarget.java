package com.dorrinia.lib.json.api.connect.admin.struct;

/**
* Struktura             AliasTarget
* Název v API:          AliasTarget
* Popis:                Cílová položka aliasu.
*/
public class AliasTarget {

    /**
    * Ostrý název atributu: id
    * Název atributu v API: id
    * Popis:                Identifikátor cílové položky v databázi Dorrinia Connect.
    */
    private String id;
    /**
    * Ostrý název atributu: type
    * Název atributu v API: type
    * Popis:                Typ cílové položky.
    */
    private AliasTargetType type;
    /**
    * Ostrý název atributu: name
    * Název atributu v API: name
    * Popis:                Název cílové položky.
    */
    private String name;
    /**
    * Ostrý název atributu: fullName
    * Název atributu v API: fullName
    * Popis:                Celé jméno cílové položky.
    */
    private String fullName;
    /**
    * Ostrý název atributu: description
    * Název atributu v API: description
    * Popis:                Popis cílové položky.
    */
    private String description;
    /**
    * Ostrý název atributu: isEnabled
    * Název atributu v API: isEnabled
    * Popis:                Určuje, zda je cílová položka povolena, nebo ne.
    */
    private Boolean isEnabled;
    /**
    * Ostrý název atributu: itemSource
    * Název atributu v API: itemSource
    * Popis:                Zdroj dat položky.
    */
    private DataSource itemSource;
    /**
    * Ostrý název atributu: emailAddress
    * Název atributu v API: emailAddress
    * Popis:                E-mailová adresa položky.
    */
    private String emailAddress;
    /**
    * Ostrý název atributu: homeServer
    * Název atributu v API: homeServer
    * Popis:                Domovský server
    */
    private HomeServer homeServer;

    /**
     * All fields start null, including isEnabled, which is then neither enabled nor disabled.
     */
    public AliasTarget () {
    }

    /**
     * id, then name, fullName and description, and later emailAddress are all Strings; swapped
     * Strings compile silently, so keep this order.
     */
    public AliasTarget (String id, AliasTargetType type, String name, String fullName, String description, Boolean isEnabled, DataSource itemSource, String emailAddress, HomeServer homeServer) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.fullName = fullName;
        this.description = description;
        this.isEnabled = isEnabled;
        this.itemSource = itemSource;
        this.emailAddress = emailAddress;
        this.homeServer = homeServer;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public final void setType(AliasTargetType type) {
        this.type = type;
    }

    public final AliasTargetType getType() {
        return this.type;
    }

    /**
     * name and fullName are independent; neither is derived from the other or from emailAddress.
     */
    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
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

    /**
     * itemSource is only stored; no rule in this class depends on it.
     */
    public final void setItemSource(DataSource itemSource) {
        this.itemSource = itemSource;
    }

    public final DataSource getItemSource() {
        return this.itemSource;
    }

    /**
     * Stored as given; nothing here checks its format or ties it to name.
     */
    public final void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public final String getEmailAddress() {
        return this.emailAddress;
    }

    public final void setHomeServer(HomeServer homeServer) {
        this.homeServer = homeServer;
    }

    public final HomeServer getHomeServer() {
        return this.homeServer;
    }

    @Override
    public String toString() {
        // Concatenates every field. Null ones print as "null", and type, itemSource and homeServer
        // use their own toString.
        return "AliasTarget [id=" + id + ", type=" + type + ", name=" + name + ", fullName=" + fullName + ", description=" + description + ", isEnabled=" + isEnabled + ", itemSource=" + itemSource + ", emailAddress=" + emailAddress + ", homeServer=" + homeServer + "]";
    }

}
