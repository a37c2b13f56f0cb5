package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Pairs a ServiceType with a description string. Both start null with the no-arg constructor, and
 * without an equals override, equal pairs stay distinct.
 */
public class ServiceTypeInfo {
    
    private ServiceType service;
    private String description;
    
    /* constructors */
    public ServiceTypeInfo() {
        
    }
    
    public ServiceTypeInfo(ServiceType service, String description) {
        this.service = service;
        this.description = description;
    }

    /* 
     * Sets service to newValue
     * @param newValue - new value of service.
     */
    public final void setService(ServiceType newValue) {
        this.service = newValue;
    }
    /* 
     * Gets service
     * @return service.
     */
    public final ServiceType getService() {
        return this.service;
    }

    /* 
     * Sets description to newValue
     * @param newValue - new value of description.
     */
    public final void setDescription(String newValue) {
        this.description = newValue;
    }
    /* 
     * Gets description
     * @return description.
     */
    public final String getDescription() {
        return this.description;
    }

    @Override
    public String toString() {
        // A null field prints as "null".
        return "ServiceTypeInfo [service=" + service + ", description=" + description + "]";
    }

    
}
