/*
 * Holds the settings of one EtrnDownload entry: an id, an active flag, a server, a domains string,
 * a description, an authentication flag, and a user name and password. Either constructor fills
 * the eight fields, final setters and getters read and replace them one by one, and toString
 * prints every field in declaration order, the password included.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class EtrnDownload {
    private String id;
    private Boolean isActive;
    private String server;
    /**
     * Domains are kept in one String rather than an array, so this object does no splitting or
     * checking of it.
     */
    private String domains;
    private String description;
    private Boolean requireAuthentication;
    private String userName;
    private String password;

    /**
     * Leaves every field null, including both Boolean flags, so they read as unset rather than
     * false until set.
     */
    public EtrnDownload() {

    }

    /**
     * Takes eight arguments in field order; server, domains, description, userName and password
     * are all Strings, so arguments swapped among them compile silently.
     */
    public EtrnDownload(String id, Boolean isActive, String server, String domains, String description, Boolean requireAuthentication, String userName, String password) {
        this.id = id;
        this.isActive = isActive;
        this.server = server;
        this.domains = domains;
        this.description = description;
        this.requireAuthentication = requireAuthentication;
        this.userName = userName;
        this.password = password;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public final void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public final Boolean getIsActive() {
        return isActive;
    }

    public final void setServer(String server) {
        this.server = server;
    }

    public final String getServer() {
        return server;
    }

    public final void setDomains(String domains) {
        this.domains = domains;
    }

    public final String getDomains() {
        return domains;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

    public final void setRequireAuthentication(Boolean requireAuthentication) {
        this.requireAuthentication = requireAuthentication;
    }

    public final Boolean getRequireAuthentication() {
        return requireAuthentication;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final String getUserName() {
        return userName;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getPassword() {
        return password;
    }

    public String toString() {
        String result = "EtrnDownload";
        result += " [id=" + id;
        result += ", isActive=" + isActive;
        result += ", server=" + server;
        result += ", domains=" + domains;
        result += ", description=" + description;
        result += ", requireAuthentication=" + requireAuthentication;
        result += ", userName=" + userName;
        result += ", password=" + password;
        result += "]";
        return result;
    }
}
