/*
 * Reports a FulltextStatus with four Integer figures, usersLeft, messagesLeft, size and freeSpace,
 * as a mutable holder. Either constructor sets all five fields, final accessors read and replace
 * them, and toString prints them in declaration order.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class FulltextRebuildStatus {
    private FulltextStatus status;
    /**
     * Null after the no-argument constructor; unboxing it then throws NullPointerException.
     */
    private Integer usersLeft;
    private Integer messagesLeft;
    /**
     * Integer holds at most 2147483647, so whatever unit size and freeSpace use, larger amounts
     * cannot be stored.
     */
    private Integer size;
    private Integer freeSpace;

    public FulltextRebuildStatus() {
    }

    /**
     * The four Integer parameters follow status in field order; since they share one type, a swap
     * such as size with freeSpace compiles.
     */
    public FulltextRebuildStatus(FulltextStatus status, Integer usersLeft, Integer messagesLeft, Integer size, Integer freeSpace) {
        this.status = status;
        this.usersLeft = usersLeft;
        this.messagesLeft = messagesLeft;
        this.size = size;
        this.freeSpace = freeSpace;
    }

    public final void setStatus(FulltextStatus status) {
        this.status = status;
    }

    public final FulltextStatus getStatus() {
        return status;
    }

    public final void setUsersLeft(Integer usersLeft) {
        this.usersLeft = usersLeft;
    }

    public final Integer getUsersLeft() {
        return usersLeft;
    }

    public final void setMessagesLeft(Integer messagesLeft) {
        this.messagesLeft = messagesLeft;
    }

    public final Integer getMessagesLeft() {
        return messagesLeft;
    }

    public final void setSize(Integer size) {
        this.size = size;
    }

    public final Integer getSize() {
        return size;
    }

    public final void setFreeSpace(Integer freeSpace) {
        this.freeSpace = freeSpace;
    }

    public final Integer getFreeSpace() {
        return freeSpace;
    }

    public String toString() {
        String result = "FulltextRebuildStatus";
        result += " [status=" + status;
        result += ", usersLeft=" + usersLeft;
        result += ", messagesLeft=" + messagesLeft;
        result += ", size=" + size;
        result += ", freeSpace=" + freeSpace;
        result += "]";
        return result;
    }
}
