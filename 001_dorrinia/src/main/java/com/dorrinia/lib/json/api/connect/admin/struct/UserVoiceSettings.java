package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * <p>UserVoiceSettings structure</p>
 * 
 * <b>Description</b><br>
 * UserVoice settings
 * 
 */
public class UserVoiceSettings {
    
    /**
     * Both fields are free text. Nothing checks that email is an address, and null or empty values
     * are kept and printed by toString as they are.
     */
    private  String name;
    private  String email;

    /**
     * Initialization
     */
    	public UserVoiceSettings() { }
    
    /**
     * Initialization
     * 
     *  @param name name
     *  @param email email
     */
    	public UserVoiceSettings(
    			String name, 
			  	String email) {
	this.name = name;
	this.email = email;
    	}

    /**
     *  @param name name
     */
    final public void setName(String name) {
        this.name = name;
    }
    
    /**
     * name
     *
     * @return name
     */
    final public String getName() {
        return this.name;
    }

    /**
     *  @param email email
     */
    final public void setEmail(String email) {
        this.email = email;
    }
    
    /**
     * email
     *
     * @return email
     */
    final public String getEmail() {
        return this.email;
    }
    
        @Override
    	public String toString() {
        return "UserVoiceSettings [name=" + 
			   name + ", email=" + 
			   email + "]";
       }
    }
