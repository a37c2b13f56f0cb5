/*
 * Pairs an Entity kind with a string id in a mutable holder; the final accessors read and replace
 * the two fields, and toString prints them.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class EntityDetail {
    private Entity kind;
    private String id;

    /**
     * Leaves both fields null so an instance can be filled through setters.
     */
    public EntityDetail() {
    }

    public EntityDetail(Entity kind, String id) {
        this.kind = kind;
        this.id = id;
    }

    public final void setKind(Entity kind) {
        this.kind = kind;
    }

    public final Entity getKind() {
        return kind;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public String toString() {
        String result = "EntityDetail";
        result += " [kind=" + kind;
        result += ", id=" + id;
        result += "]";
        return result;
    }
}
