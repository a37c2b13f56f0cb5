package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Holds a sign-on setting: an enabled flag, a host name, a user name and a password, all stored as
 * plain values.
 */
public class SignOn {
    private Boolean isEnabled;
    private String hostName;
    private String userName;
    /**
     * The password is kept in memory as a plain String, and only toString hides it.
     */
    private String password;

    public final void setIsEnabled(
        final Boolean isEnabled
    ) {
        this.isEnabled = isEnabled;
    }

    public final Boolean getIsEnabled() {
        return this.isEnabled;
    }

    public final void setHostName(
        final String hostName
    ) {
        this.hostName = hostName;
    }

    public final String getHostName() {
        return this.hostName;
    }

    public final void setUserName(
        final String userName
    ) {
        this.userName = userName;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setPassword(
        final String password
    ) {
        this.password = password;
    }

    public final String getPassword() {
        return this.password;
    }

    @Override
    public String toString() {
        // Prints **** for any non-null password, including an empty one, and null when it is
        // unset. The password text therefore never appears in this object's string form.
        return "isEnabled=" + this.isEnabled + ", hostName=" + this.hostName + ", userName="
            + this.userName + ", password=" + (this.password == null ? null : "****");
    }
}
