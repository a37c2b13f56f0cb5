package com.dorrinia.lib.json.api.connect.admin.struct;

/**
* Struktura             AccessPolicyRule
* Název v API:          AccessPolicyRule
* Popis:                Identifikuje konkrétní pravidlo.
*/
public class AccessPolicyRule {

    /**
    * Ostrý název atributu: id
    * Název atributu v API: id
    * Popis:                Identifikátor pravidla
    */
    private String id;
    /**
    * Ostrý název atributu: groupId
    * Název atributu v API: groupId
    * Popis:                Identifikátor skupiny
    */
    private String groupId;
    /**
    * Ostrý název atributu: service
    * Název atributu v API: service
    * Popis:                Typ služby, na kterou je pravidlo aplikováno.
    */
    private ServiceType service;
    /**
    * Ostrý název atributu: rule
    * Název atributu v API: rule
    * Popis:                Popis akce a efektu pravidla proti konkrétní službě.
    */
    private AccessPolicyConnectionRule rule;

    public AccessPolicyRule () {
    }

    /**
     * id and groupId are adjacent String parameters, so swapping them at a call site compiles
     * without warning.
     */
    public AccessPolicyRule (String id, String groupId, ServiceType service, AccessPolicyConnectionRule rule) {
        this.id = id;
        this.groupId = groupId;
        this.service = service;
        this.rule = rule;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final void setService(ServiceType service) {
        this.service = service;
    }

    public final ServiceType getService() {
        return this.service;
    }

    /**
     * The nested rule carries its own groupId; setting this rule neither updates it nor compares
     * it with the groupId field above.
     */
    public final void setRule(AccessPolicyConnectionRule rule) {
        this.rule = rule;
    }

    /**
     * Returns the stored reference itself, so changes made through it alter this rule as well.
     */
    public final AccessPolicyConnectionRule getRule() {
        return this.rule;
    }

    @Override
    public String toString() {
        return "AccessPolicyRule [id=" + id + ", groupId=" + groupId + ", service=" + service + ", rule=" + rule + "]";
    }

}
