/*
 * Holds a table's name, its CREATE statement and optional index statements, built through the
 * static factory, with identity decided by name alone.
 */
package com.dorrinia.connect.im.storage;

import java.util.Objects;

/**
 * Basic SQL Table definition
 */
public class Table {

    private final String name;

    private final String createSQL;

    private final String[] indexesSQL;

    /**
     * Index statements are optional varargs; with none given, getIndexesSQL returns an empty
     * array, and the getter returns the same array that was stored here.
     */
    public static Table create(String name, String createSQL, String... indexesSQL) {
        return new Table(name, createSQL, indexesSQL);
    }

    private Table(String name, String createSQL, String... indexesSQL) {
        this.name = name;
        this.createSQL = createSQL;
        this.indexesSQL = indexesSQL;
    }

    /**
     * @return name of the table
     */
    public String getName() {
        return name;
    }

    /**
     * @return SQL statements for new table creation
     */
    public String getCreateSQL() {
        return createSQL;
    }

    /**
     * @return SQL statements for indexes creation
     */
    public String[] getIndexesSQL() {
        return indexesSQL;
    }

    /**
     * Hash covers only the name, matching equals; a null name hashes to 59 * 7 = 413.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 59 * hash + Objects.hashCode(this.name);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Table other = (Table) obj;
        // Two tables with the same name but different SQL compare equal.
        if (!Objects.equals(this.name, other.name)) {
            return false;
        }
        return true;
    }
}
