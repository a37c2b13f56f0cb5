/*
 * Pairs a group identifier with a label in a small mutable holder. Both start null under the
 * no-argument constructor and are set together by the two-argument constructor or separately
 * through the final setters.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

public class ABExtension {
    
    private String groupId;
    private String label;

    public ABExtension() {
    }
    
    public ABExtension(String groupId, String label) {
        this.groupId = groupId;
        this.label = label;
    }
    
    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final String getGroupId() {
        return groupId;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return "ABExtension [groupId=" + groupId + ", label=" + label + "]";
    }
}
