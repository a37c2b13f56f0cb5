package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * <p>WebSession structure</p>
 * 
 * <b>Description</b><br>
 * Information about a web session.
 * 
 */
public class WebSession {
    
    private  String id;
    private  String userName;
    private  String clientAddress;
    /**
     * The expiration time is plain text with no parsing or format check here. Compare sessions by
     * it only after parsing, since string order need not match time order.
     */
    private  String expirationTime;
    private  WebComponent componentType;
    private  Boolean isSecure;

    /**
     * Initialization
     */
    	public WebSession() { }
    
    /**
     * Initialization
     * 
     *  @param id id
     *  @param userName userName
     *  @param clientAddress clientAddress
     *  @param expirationTime expirationTime
     *  @param componentType componentType
     *  @param isSecure isSecure
     */
    	public WebSession(
    			String id, 
			  	String userName, 
			  	String clientAddress, 
			  	String expirationTime, 
			  	WebComponent componentType, 
			  	Boolean isSecure) {
	// The first four parameters are all Strings (id, userName, clientAddress, expirationTime).
	// Passing them out of order compiles and stores values in the wrong fields.
	this.id = id;
	this.userName = userName;
	this.clientAddress = clientAddress;
	this.expirationTime = expirationTime;
	this.componentType = componentType;
	this.isSecure = isSecure;
    	}

    /**
     *  @param id id
     */
    final public void setId(String id) {
        this.id = id;
    }
    
    /**
     * id
     *
     * @return id
     */
    final public String getId() {
        return this.id;
    }

    /**
     *  @param userName userName
     */
    final public void setUserName(String userName) {
        this.userName = userName;
    }
    
    /**
     * userName
     *
     * @return userName
     */
    final public String getUserName() {
        return this.userName;
    }

    /**
     *  @param clientAddress clientAddress
     */
    final public void setClientAddress(String clientAddress) {
        this.clientAddress = clientAddress;
    }
    
    /**
     * clientAddress
     *
     * @return clientAddress
     */
    final public String getClientAddress() {
        return this.clientAddress;
    }

    /**
     *  @param expirationTime expirationTime
     */
    final public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }
    
    /**
     * expirationTime
     *
     * @return expirationTime
     */
    final public String getExpirationTime() {
        return this.expirationTime;
    }

    /**
     *  @param componentType componentType
     */
    final public void setComponentType(WebComponent componentType) {
        this.componentType = componentType;
    }
    
    /**
     * componentType
     *
     * @return componentType
     */
    final public WebComponent getComponentType() {
        return this.componentType;
    }

    /**
     *  @param isSecure isSecure
     */
    final public void setIsSecure(Boolean isSecure) {
        this.isSecure = isSecure;
    }
    
    /**
     * isSecure
     *
     * @return isSecure
     */
    final public Boolean getIsSecure() {
        return this.isSecure;
    }
    
        /**
         * userName and clientAddress appear in this output, so logging the object records them.
         */
        @Override
    	public String toString() {
        return "WebSession [id=" + 
			   id + ", userName=" + 
			   userName + ", clientAddress=" + 
			   clientAddress + ", expirationTime=" + 
			   expirationTime + ", componentType=" + 
			   componentType + ", isSecure=" + 
			   isSecure + "]";
       }
    }
