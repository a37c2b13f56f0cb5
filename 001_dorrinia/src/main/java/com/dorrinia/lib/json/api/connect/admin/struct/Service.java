package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Mutable holder with no equals or hashCode override, so lookups in sets or maps go by identity,
 * not by id.
 */
public class Service {

    private String id;
    private String name;
    private StartUp howToStart;
    private Listener[] listeners;
    private GroupLimit group;
    private ConcurrentConnections connectionLimit;
    private Integer defaultPort;
    private Boolean isRunning;
    private Boolean anonymousAccess;
    
    /* constructors */
    public Service() {
        
    }
    
    /**
     * id and name are both String, and isRunning and anonymousAccess are both Boolean; swapping
     * either pair compiles silently.
     */
    public Service(String id, String name, StartUp howToStart, Listener[] listeners, GroupLimit group, 
                    ConcurrentConnections connectionLimit, Integer defaultPort, Boolean isRunning, Boolean anonymousAccess) {
        this.id = id;
        this.name = name;
        this.howToStart = howToStart;
        // The listeners array is stored as passed; the caller's later writes to its elements show
        // here.
        this.listeners = listeners;
        this.group = group;
        this.connectionLimit = connectionLimit;
        this.defaultPort = defaultPort;
        this.isRunning = isRunning;
        this.anonymousAccess = anonymousAccess;
    }

    /* 
     * Sets id to newValue
     * @param newValue - new value of id.
     */
    public final void setId(String newValue) {
        this.id = newValue;
    }
    /* 
     * Gets id
     * @return id.
     */
    public final String getId() {
        return this.id;
    }

    /* 
     * Sets name to newValue
     * @param newValue - new value of name.
     */
    public final void setName(String newValue) {
        this.name = newValue;
    }
    /* 
     * Gets name
     * @return name.
     */
    public final String getName() {
        return this.name;
    }

    /* 
     * Sets howToStart to newValue
     * @param newValue - new value of howToStart.
     */
    public final void setHowToStart(StartUp newValue) {
        this.howToStart = newValue;
    }
    /* 
     * Gets howToStart
     * @return howToStart.
     */
    public final StartUp getHowToStart() {
        return this.howToStart;
    }

    /* 
     * Sets listeners to newValue
     * @param newValue - new value of listeners.
     */
    public final void setListeners(Listener[] newValue) {
        this.listeners = newValue;
    }
    /* 
     * Gets listeners
     * @return listeners.
     */
    public final Listener[] getListeners() {
        // Returns the stored array itself, not a copy.
        return this.listeners;
    }

    /* 
     * Sets group to newValue
     * @param newValue - new value of group.
     */
    public final void setGroup(GroupLimit newValue) {
        this.group = newValue;
    }
    /* 
     * Gets group
     * @return group.
     */
    public final GroupLimit getGroup() {
        return this.group;
    }

    /* 
     * Sets connectionLimit to newValue
     * @param newValue - new value of connectionLimit.
     */
    public final void setConnectionLimit(ConcurrentConnections newValue) {
        this.connectionLimit = newValue;
    }
    /* 
     * Gets connectionLimit
     * @return connectionLimit.
     */
    public final ConcurrentConnections getConnectionLimit() {
        return this.connectionLimit;
    }

    /* 
     * Sets defaultPort to newValue
     * @param newValue - new value of defaultPort.
     */
    public final void setDefaultPort(Integer newValue) {
        this.defaultPort = newValue;
    }
    /* 
     * Gets defaultPort
     * @return defaultPort.
     */
    public final Integer getDefaultPort() {
        return this.defaultPort;
    }

    /* 
     * Sets isRunning to newValue
     * @param newValue - new value of isRunning.
     */
    public final void setIsRunning(Boolean newValue) {
        // The pair getIsRunning and setIsRunning gives the JavaBeans property name isRunning,
        // matching the field. An is-prefixed getter counts only for primitive boolean, so one
        // would not pair with this Boolean field.
        this.isRunning = newValue;
    }
    /* 
     * Gets isRunning
     * @return isRunning.
     */
    public final Boolean getIsRunning() {
        return this.isRunning;
    }

    /* 
     * Sets anonymousAccess to newValue
     * @param newValue - new value of anonymousAccess.
     */
    public final void setAnonymousAccess(Boolean newValue) {
        this.anonymousAccess = newValue;
    }
    /* 
     * Gets anonymousAccess
     * @return anonymousAccess.
     */
    public final Boolean getAnonymousAccess() {
        return this.anonymousAccess;
    }

    /**
     * listeners prints as the array's type and identity hash, not its elements.
     */
    @Override
    public String toString() {
        return "Service [id=" + id + ", name=" + name + ", howToStart=" + howToStart + ", listeners=" + listeners 
                + ", group=" + group + ", connectionLimit=" + connectionLimit + ", defaultPort=" + defaultPort 
                + ", isRunning=" + isRunning + ", anonymousAccess=" + anonymousAccess + "]";
    }

    
}
