package com.dorrinia.lib.json.api.connect.admin.struct;

/**
* Struktura             Administration
* Název v API:          Administration
* Popis:                Správa přístupu k administraci Dorrinia Connect.
*/
public class Administration {

    /**
    * Ostrý název atributu: isEnabled
    * Název atributu v API: isEnabled
    * Popis:                Určuje, zda je správa přístupu k administraci zapnuta či nikoli.
    */
    private Boolean isEnabled;
    /**
    * Ostrý název atributu: isLimited
    * Název atributu v API: isLimited
    * Popis:                Určuje, zda je přístup k administraci omezen.
    */
    private Boolean isLimited;
    /**
    * Ostrý název atributu: groupId
    * Název atributu v API: groupId
    * Popis:                Identifikátor skupiny administrátorů.
    */
    private String groupId;
    /**
    * Ostrý název atributu: groupName
    * Název atributu v API: groupName
    * Popis:                Název skupiny administrátorů.
    */
    private String groupName;
    /**
    * Ostrý název atributu: builtInAdminEnabled
    * Název atributu v API: builtInAdminEnabled
    * Popis:                Určuje, zda je vestavěný správce aktivován.
    */
    private Boolean builtInAdminEnabled;
    /**
    * Ostrý název atributu: builtInAdminUsername
    * Název atributu v API: builtInAdminUsername
    * Popis:                Přihlašovací jméno vestavěného správce.
    */
    private String builtInAdminUsername;
    /**
    * Ostrý název atributu: builtInAdminPassword
    * Název atributu v API: builtInAdminPassword
    * Popis:                Heslo vestavěného správce.
    */
    private String builtInAdminPassword;
    /**
    * Ostrý název atributu: builtInAdminPasswordIsEmpty
    * Název atributu v API: builtInAdminPasswordIsEmpty
    * Popis:                Pokud je TRUE, tak heslo vestavěného správce není nastaveno.
    */
    private Boolean builtInAdminPasswordIsEmpty;
    /**
    * Ostrý název atributu: builtInAdminUsernameCollide
    * Název atributu v API: builtInAdminUsernameCollide
    * Popis:                Pokud je TRUE, tak přihlašovací jméno vestavěného správce koliduje s jiným existujícím jménem.
    */
    private Boolean builtInAdminUsernameCollide;

    /**
     * Leaves all nine fields null; a Boolean flag left null is neither true nor false, so test
     * flags with Boolean.TRUE.equals rather than by unboxing.
     */
    public Administration () {
    }

    /**
     * Booleans and Strings come in runs of two here, such as isEnabled and isLimited, or groupId
     * and groupName; two swapped neighbours compile silently, so keep this exact order.
     */
    public Administration (Boolean isEnabled, Boolean isLimited, String groupId, String groupName, Boolean builtInAdminEnabled, String builtInAdminUsername, String builtInAdminPassword, Boolean builtInAdminPasswordIsEmpty, Boolean builtInAdminUsernameCollide) {
        this.isEnabled = isEnabled;
        this.isLimited = isLimited;
        this.groupId = groupId;
        this.groupName = groupName;
        this.builtInAdminEnabled = builtInAdminEnabled;
        this.builtInAdminUsername = builtInAdminUsername;
        this.builtInAdminPassword = builtInAdminPassword;
        this.builtInAdminPasswordIsEmpty = builtInAdminPasswordIsEmpty;
        this.builtInAdminUsernameCollide = builtInAdminUsernameCollide;
    }

    public final void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final Boolean getIsEnabled() {
        return this.isEnabled;
    }

    public final void setIsLimited(Boolean isLimited) {
        this.isLimited = isLimited;
    }

    public final Boolean getIsLimited() {
        return this.isLimited;
    }

    /**
     * groupId and groupName are set separately, and nothing here keeps the name matching the group
     * the id refers to.
     */
    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final void setBuiltInAdminEnabled(Boolean builtInAdminEnabled) {
        this.builtInAdminEnabled = builtInAdminEnabled;
    }

    public final Boolean getBuiltInAdminEnabled() {
        return this.builtInAdminEnabled;
    }

    public final void setBuiltInAdminUsername(String builtInAdminUsername) {
        this.builtInAdminUsername = builtInAdminUsername;
    }

    public final String getBuiltInAdminUsername() {
        return this.builtInAdminUsername;
    }

    /**
     * Setting a password does not update builtInAdminPasswordIsEmpty; nothing in this class keeps
     * the two fields consistent.
     */
    public final void setBuiltInAdminPassword(String builtInAdminPassword) {
        this.builtInAdminPassword = builtInAdminPassword;
    }

    public final String getBuiltInAdminPassword() {
        return this.builtInAdminPassword;
    }

    public final void setBuiltInAdminPasswordIsEmpty(Boolean builtInAdminPasswordIsEmpty) {
        this.builtInAdminPasswordIsEmpty = builtInAdminPasswordIsEmpty;
    }

    /**
     * Held apart from builtInAdminPassword, so it can be read even when the password field itself
     * is null.
     */
    public final Boolean getBuiltInAdminPasswordIsEmpty() {
        return this.builtInAdminPasswordIsEmpty;
    }

    public final void setBuiltInAdminUsernameCollide(Boolean builtInAdminUsernameCollide) {
        this.builtInAdminUsernameCollide = builtInAdminUsernameCollide;
    }

    /**
     * Only stored here; this class never compares builtInAdminUsername with other names to work
     * out this flag.
     */
    public final Boolean getBuiltInAdminUsernameCollide() {
        return this.builtInAdminUsernameCollide;
    }

    @Override
    public String toString() {
        return "Administration [isEnabled=" + isEnabled + ", isLimited=" + isLimited + ", groupId=" + groupId + ", groupName=" + groupName + ", builtInAdminEnabled=" + builtInAdminEnabled + ", builtInAdminUsername=" + builtInAdminUsername + ", builtInAdminPassword=" + (builtInAdminPassword == null ? null : "****") + ", builtInAdminPasswordIsEmpty=" + builtInAdminPasswordIsEmpty + ", builtInAdminUsernameCollide=" + builtInAdminUsernameCollide + "]";
    }

}
