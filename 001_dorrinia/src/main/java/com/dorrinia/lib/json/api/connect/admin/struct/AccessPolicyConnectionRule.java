package com.dorrinia.lib.json.api.connect.admin.struct;

/**
* Struktura             AccessPolicyConnectionRule
* Název v API:          AccessPolicyConnectionRule
* Popis:                Jedná se o popis akce a efektu pravidla proti konkrétní službě.
*/
public class AccessPolicyConnectionRule {

    /**
    * Ostrý název atributu: type
    * Název atributu v API: type
    * Popis:                Typ akce k vykonání
    */
    private AccessPolicyConnectionRuleType type;
    /**
    * Ostrý název atributu: groupId
    * Název atributu v API: groupId
    * Popis:                Identifikátor skupiny
    */
    private String groupId;

    public AccessPolicyConnectionRule () {
    }

    /**
     * Both arguments are stored unchecked, so type and groupId may each be null.
     */
    public AccessPolicyConnectionRule (AccessPolicyConnectionRuleType type, String groupId) {
        this.type = type;
        this.groupId = groupId;
    }

    public final void setType(AccessPolicyConnectionRuleType type) {
        this.type = type;
    }

    public final AccessPolicyConnectionRuleType getType() {
        return this.type;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * This groupId is held apart from any enclosing AccessPolicyRule.groupId, and nothing here
     * keeps the two equal.
     */
    public final String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        return "AccessPolicyConnectionRule [type=" + type + ", groupId=" + groupId + "]";
    }

}
