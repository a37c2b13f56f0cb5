package com.dorrinia.lib.json.api.connect.admin.struct;

/**
* Struktura             AdminInfo
* Název v API:          AdminInfo
* Popis:                Informace o administrátorovi.
*/
public class AdminInfo {

    /**
    * Ostrý název atributu: id
    * Název atributu v API: id
    * Popis:                Identifikátor uživatele v databázi Dorrinia Connect.
    */
    private String id;
    /**
    * Ostrý název atributu: domainId
    * Název atributu v API: domainId
    * Popis:                Identifikátor domény v databázi Dorrinia Connect
    */
    private String domainId;
    /**
    * Ostrý název atributu: loginName
    * Název atributu v API: loginName
    * Popis:                Přihlašovací název uživatelského účtu
    */
    private String loginName;
    /**
    * Ostrý název atributu: fullName
    * Název atributu v API: fullName
    * Popis:                Celé jméno uživatele
    */
    private String fullName;
    /**
    * Ostrý název atributu: effectiveRole
    * Název atributu v API: effectiveRole
    * Popis:                Efektivní role uživatele.
    */
    private UserRight effectiveRole;

    /**
     * Every accessor in this class is final, so a subclass cannot change how fields are read or
     * written.
     */
    public AdminInfo () {
    }

    /**
     * The first four parameters are all Strings, in the order id, domainId, loginName, fullName; a
     * swapped pair compiles silently, so keep call sites in this order.
     */
    public AdminInfo (String id, String domainId, String loginName, String fullName, UserRight effectiveRole) {
        this.id = id;
        this.domainId = domainId;
        this.loginName = loginName;
        this.fullName = fullName;
        this.effectiveRole = effectiveRole;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public final void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public final String getDomainId() {
        return this.domainId;
    }

    public final void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public final String getLoginName() {
        return this.loginName;
    }

    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public final String getFullName() {
        return this.fullName;
    }

    /**
     * effectiveRole is stored as passed; nothing here derives it from the other fields or checks
     * it against them.
     */
    public final void setEffectiveRole(UserRight effectiveRole) {
        this.effectiveRole = effectiveRole;
    }

    /**
     * Null when the object was built with the no-argument constructor and never set.
     */
    public final UserRight getEffectiveRole() {
        return this.effectiveRole;
    }

    @Override
    public String toString() {
        return "AdminInfo [id=" + id + ", domainId=" + domainId + ", loginName=" + loginName + ", fullName=" + fullName + ", effectiveRole=" + effectiveRole + "]";
    }

}
