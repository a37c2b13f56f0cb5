/*
 * Describes one Entity entry with a name, a collision address and two Boolean flags, win and
 * isPattern, as a mutable holder. Either constructor fills the fields, final accessors read and
 * replace each one, and toString prints all five in declaration order.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class EntityDuplicate {
    private Entity kind;
    private String name;
    private String collisionAddress;
    /**
     * Boxed Boolean; a null value unboxed into a boolean throws NullPointerException.
     */
    private Boolean win;
    private Boolean isPattern;

    public EntityDuplicate() {
    }

    /**
     * Arguments are assigned in parameter order; the two Boolean parameters sit last, so swapping
     * win and isPattern at a call site compiles without error.
     */
    public EntityDuplicate(Entity kind, String name, String collisionAddress, Boolean win, Boolean isPattern) {
        this.kind = kind;
        this.name = name;
        this.collisionAddress = collisionAddress;
        this.win = win;
        this.isPattern = isPattern;
    }

    public final void setKind(Entity kind) {
        this.kind = kind;
    }

    public final Entity getKind() {
        return kind;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final void setCollisionAddress(String collisionAddress) {
        this.collisionAddress = collisionAddress;
    }

    public final String getCollisionAddress() {
        return collisionAddress;
    }

    public final void setWin(Boolean win) {
        this.win = win;
    }

    public final Boolean getWin() {
        return win;
    }

    public final void setIsPattern(Boolean isPattern) {
        this.isPattern = isPattern;
    }

    public final Boolean getIsPattern() {
        return isPattern;
    }

    public String toString() {
        String result = "EntityDuplicate";
        result += " [kind=" + kind;
        result += ", name=" + name;
        result += ", collisionAddress=" + collisionAddress;
        result += ", win=" + win;
        result += ", isPattern=" + isPattern;
        result += "]";
        return result;
    }
}
