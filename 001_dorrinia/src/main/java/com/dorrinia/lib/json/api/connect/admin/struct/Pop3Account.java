/*
 * Carries one POP3 account's connection and delivery settings as a mutable bean with no logic
 * beyond storage. It is filled through the empty constructor plus setters, or through the
 * all-fields constructor, and then read back through getters. Connection details combine server,
 * port, an SslMode and a Pop3Authentication. The messageLimit field uses ByteValueWithUnits from
 * the common subpackage, and leaveOnServer uses another type of this package. Nothing is checked
 * or defaulted, so every field may be null until set.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.ByteValueWithUnits;

public class Pop3Account {
    private String id;
    /**
     * Boolean wrappers in this class allow null as an unset state distinct from false; unboxing a
     * null into a primitive boolean throws NullPointerException.
     */
    private Boolean isActive;
    private String server;
    private String userName;
    private String password;
    private String description;
    private String deliveryAddress;
    private Boolean useSortingRules;
    /**
     * A plain String, not an enum, so any text is accepted.
     */
    private String sortType;
    private Boolean dropDuplicates;
    private SslMode mode;
    /**
     * Integer with no range check: 0, 70000 or null are all stored unchanged.
     */
    private Integer port;
    private Pop3Authentication authentication;
    private ByteValueWithUnits messageLimit;
    /**
     * No bound is enforced; a negative or null value is kept as given.
     */
    private Integer maxCount;
    private LeaveOnServer leaveOnServer;

    /**
     * Leaves every field null for later filling through the setters.
     */
    public Pop3Account() {
    }

    /**
     * Assigns each argument to its like-named field in declaration order. Adjacent String
     * parameters such as server, userName and password can be swapped by a caller without any
     * compile error, and each would then land in the wrong field.
     */
    public Pop3Account(String id, Boolean isActive, String server, String userName, String password, String description, String deliveryAddress, Boolean useSortingRules, String sortType, Boolean dropDuplicates, SslMode mode, Integer port, Pop3Authentication authentication, ByteValueWithUnits messageLimit, Integer maxCount, LeaveOnServer leaveOnServer) {
        this.id = id;
        this.isActive = isActive;
        this.server = server;
        this.userName = userName;
        this.password = password;
        this.description = description;
        this.deliveryAddress = deliveryAddress;
        this.useSortingRules = useSortingRules;
        this.sortType = sortType;
        this.dropDuplicates = dropDuplicates;
        this.mode = mode;
        this.port = port;
        this.authentication = authentication;
        this.messageLimit = messageLimit;
        this.maxCount = maxCount;
        this.leaveOnServer = leaveOnServer;
    }

    /**
     * Getters and setters are final, so subclasses cannot override how any field is read or
     * written.
     */
    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final Boolean getIsActive() {
        return isActive;
    }

    public final void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public final String getServer() {
        return server;
    }

    public final void setServer(String server) {
        this.server = server;
    }

    public final String getUserName() {
        return userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getDeliveryAddress() {
        return deliveryAddress;
    }

    public final void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public final Boolean getUseSortingRules() {
        return useSortingRules;
    }

    public final void setUseSortingRules(Boolean useSortingRules) {
        this.useSortingRules = useSortingRules;
    }

    public final String getSortType() {
        return sortType;
    }

    public final void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public final Boolean getDropDuplicates() {
        return dropDuplicates;
    }

    public final void setDropDuplicates(Boolean dropDuplicates) {
        this.dropDuplicates = dropDuplicates;
    }

    public final SslMode getMode() {
        return mode;
    }

    public final void setMode(SslMode mode) {
        this.mode = mode;
    }

    public final Integer getPort() {
        return port;
    }

    public final void setPort(Integer port) {
        this.port = port;
    }

    public final Pop3Authentication getAuthentication() {
        return authentication;
    }

    public final void setAuthentication(Pop3Authentication authentication) {
        this.authentication = authentication;
    }

    public final ByteValueWithUnits getMessageLimit() {
        return messageLimit;
    }

    public final void setMessageLimit(ByteValueWithUnits messageLimit) {
        this.messageLimit = messageLimit;
    }

    public final Integer getMaxCount() {
        return maxCount;
    }

    public final void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    public final LeaveOnServer getLeaveOnServer() {
        return leaveOnServer;
    }

    public final void setLeaveOnServer(LeaveOnServer leaveOnServer) {
        this.leaveOnServer = leaveOnServer;
    }

    @Override
    public String toString() {
        // Concatenates all sixteen fields as name=value pairs separated by ", ", without class
        // name or braces. Nested values print through their own toString, and null prints as
        // "null".
        return "id=" + id + ", isActive=" + isActive + ", server=" + server + ", userName=" + userName + ", password=" + password + ", description=" + description + ", deliveryAddress=" + deliveryAddress + ", useSortingRules=" + useSortingRules + ", sortType=" + sortType + ", dropDuplicates=" + dropDuplicates + ", mode=" + mode + ", port=" + port + ", authentication=" + authentication + ", messageLimit=" + messageLimit + ", maxCount=" + maxCount + ", leaveOnServer=" + leaveOnServer;
    }
}
