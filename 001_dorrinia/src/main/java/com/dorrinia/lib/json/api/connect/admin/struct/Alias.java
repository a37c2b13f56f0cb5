package com.dorrinia.lib.json.api.connect.admin.struct;

/**
* Struktura             Alias
* Název v API:          Alias
* Popis:                Alias, který doručuje poštu na cílovou položku.
*/
public class Alias {

    /**
    * Ostrý název atributu: id
    * Název atributu v API: id
    * Popis:                Identifikátor aliasu v databázi Dorrinia Connect.
    */
    private String id;
    /**
    * Ostrý název atributu: domainId
    * Název atributu v API: domainId
    * Popis:                Identifikátor domény, kam alias patří.
    */
    private String domainId;
    /**
    * Ostrý název atributu: name
    * Název atributu v API: name
    * Popis:                Název aliasu.
    */
    private String name;
    /**
    * Ostrý název atributu: deliverToId
    * Název atributu v API: deliverToId
    * Popis:                Identifikátor cílové položky.
    */
    private String deliverToId;
    /**
    * Ostrý název atributu: deliverTo
    * Název atributu v API: deliverTo
    * Popis:                Jméno cílové položky.
    */
    private String deliverTo;
    /**
    * Ostrý název atributu: type
    * Název atributu v API: type
    * Popis:                Typ aliasu.
    */
    private AliasType type;
    /**
    * Ostrý název atributu: description
    * Název atributu v API: description
    * Popis:                Popis aliasu.
    */
    private String description;
    /**
    * Ostrý název atributu: homeServer
    * Název atributu v API: homeServer
    * Popis:                Domovský server
    */
    private HomeServer homeServer;

    public Alias () {
    }

    /**
     * The first five parameters are all Strings: id, domainId, name, deliverToId and deliverTo. A
     * swapped pair compiles without warning, so keep call sites in this order.
     */
    public Alias (String id, String domainId, String name, String deliverToId, String deliverTo, AliasType type, String description, HomeServer homeServer) {
        this.id = id;
        this.domainId = domainId;
        this.name = name;
        this.deliverToId = deliverToId;
        this.deliverTo = deliverTo;
        this.type = type;
        this.description = description;
        this.homeServer = homeServer;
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

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * deliverToId and deliverTo describe the target in two separate fields; changing one does not
     * update the other.
     */
    public final void setDeliverToId(String deliverToId) {
        this.deliverToId = deliverToId;
    }

    public final String getDeliverToId() {
        return this.deliverToId;
    }

    public final void setDeliverTo(String deliverTo) {
        this.deliverTo = deliverTo;
    }

    public final String getDeliverTo() {
        return this.deliverTo;
    }

    /**
     * type is stored without being checked against deliverTo or deliverToId.
     */
    public final void setType(AliasType type) {
        this.type = type;
    }

    public final AliasType getType() {
        return this.type;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Keeps the caller's reference, and the getter hands back that same object.
     */
    public final void setHomeServer(HomeServer homeServer) {
        this.homeServer = homeServer;
    }

    public final HomeServer getHomeServer() {
        return this.homeServer;
    }

    @Override
    public String toString() {
        // Null fields print as "null"; type and homeServer appear through their own toString.
        return "Alias [id=" + id + ", domainId=" + domainId + ", name=" + name + ", deliverToId=" + deliverToId + ", deliverTo=" + deliverTo + ", type=" + type + ", description=" + description + ", homeServer=" + homeServer + "]";
    }

}
