/*
 * Pairs a FulltextScope with a string id in a mutable holder that is read and replaced through
 * final accessors and printed by toString.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class FulltextRebuildingCommand {
    private FulltextScope scope;
    /**
     * Stored as given and may be null; nothing here checks the id against the chosen scope.
     */
    private String id;

    public FulltextRebuildingCommand() {
    }

    public FulltextRebuildingCommand(FulltextScope scope, String id) {
        this.scope = scope;
        this.id = id;
    }

    public final void setScope(FulltextScope scope) {
        this.scope = scope;
    }

    public final FulltextScope getScope() {
        return scope;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public String toString() {
        String result = "FulltextRebuildingCommand";
        result += " [scope=" + scope;
        result += ", id=" + id;
        result += "]";
        return result;
    }
}
