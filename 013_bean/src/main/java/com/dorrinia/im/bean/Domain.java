package com.dorrinia.im.bean;

/**
 * A mail domain served by the XMPP service; two domains are the same when their names are.
 */
public class Domain {

    private final String id;
    private final String name;

    public Domain(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Domain && java.util.Objects.equals(name, ((Domain) o).name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return name + " (" + id + ")";
    }
}
