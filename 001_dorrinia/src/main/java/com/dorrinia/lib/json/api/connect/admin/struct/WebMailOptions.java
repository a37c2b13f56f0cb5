/*
 * Groups webmail options: a message size limit, two time limits, a forced-logout flag, and the
 * custom login page and client logo objects. Instances are filled by the all-arguments constructor
 * or by the no-argument constructor plus setters. Every field starts as null and is stored exactly
 * as given, with no checks or copies.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * <p>WebMailOptions structure</p>
 * 
 * <b>Description</b><br>
 * Webmail settings
 * 
 */
public class WebMailOptions {
    
    /**
     * messageSizeLimit is an Integer, not an int, so null marks an unset limit, and unboxing it
     * without a check throws NullPointerException. No unit or range is enforced here.
     */
    private  Integer messageSizeLimit;
    /**
     * sessionExpireTimeout and maximumSessionDuration share the TimeLimit type, and nothing in
     * this class relates the two values to each other.
     */
    private  TimeLimit sessionExpireTimeout;
    private  TimeLimit maximumSessionDuration;
    private  Boolean forceLogout;
    /**
     * customLoginPage is held by reference, so later changes made through the setters of the
     * passed WebmailCustomLoginPage show up here.
     */
    private  WebmailCustomLoginPage customLoginPage;
    private  CustomImage customClientLogo;

    /**
     * Initialization
     */
    	public WebMailOptions() { }
    
    /**
     * Initialization
     * 
     *  @param messageSizeLimit messageSizeLimit
     *  @param sessionExpireTimeout sessionExpireTimeout
     *  @param maximumSessionDuration maximumSessionDuration
     *  @param forceLogout forceLogout
     *  @param customLoginPage customLoginPage
     *  @param customClientLogo customClientLogo
     */
    	public WebMailOptions(
    			Integer messageSizeLimit, 
			  	TimeLimit sessionExpireTimeout, 
			  	TimeLimit maximumSessionDuration, 
			  	Boolean forceLogout, 
			  	WebmailCustomLoginPage customLoginPage, 
			  	CustomImage customClientLogo) {
	// Arguments follow field order. The two TimeLimit parameters are adjacent, so swapping them
	// compiles without complaint and exchanges the timeout and the duration.
	this.messageSizeLimit = messageSizeLimit;
	this.sessionExpireTimeout = sessionExpireTimeout;
	this.maximumSessionDuration = maximumSessionDuration;
	this.forceLogout = forceLogout;
	this.customLoginPage = customLoginPage;
	this.customClientLogo = customClientLogo;
    	}

    /**
     *  @param messageSizeLimit messageSizeLimit
     */
    final public void setMessageSizeLimit(Integer messageSizeLimit) {
        this.messageSizeLimit = messageSizeLimit;
    }
    
    /**
     * messageSizeLimit
     *
     * @return messageSizeLimit
     */
    final public Integer getMessageSizeLimit() {
        return this.messageSizeLimit;
    }

    /**
     *  @param sessionExpireTimeout sessionExpireTimeout
     */
    final public void setSessionExpireTimeout(TimeLimit sessionExpireTimeout) {
        // Stores the value as given; passing null clears the timeout rather than restoring any
        // default.
        this.sessionExpireTimeout = sessionExpireTimeout;
    }
    
    /**
     * sessionExpireTimeout
     *
     * @return sessionExpireTimeout
     */
    final public TimeLimit getSessionExpireTimeout() {
        return this.sessionExpireTimeout;
    }

    /**
     *  @param maximumSessionDuration maximumSessionDuration
     */
    final public void setMaximumSessionDuration(TimeLimit maximumSessionDuration) {
        this.maximumSessionDuration = maximumSessionDuration;
    }
    
    /**
     * maximumSessionDuration
     *
     * @return maximumSessionDuration
     */
    final public TimeLimit getMaximumSessionDuration() {
        return this.maximumSessionDuration;
    }

    /**
     *  @param forceLogout forceLogout
     */
    final public void setForceLogout(Boolean forceLogout) {
        this.forceLogout = forceLogout;
    }
    
    /**
     * forceLogout
     *
     * @return forceLogout
     */
    final public Boolean getForceLogout() {
        return this.forceLogout;
    }

    /**
     *  @param customLoginPage customLoginPage
     */
    final public void setCustomLoginPage(WebmailCustomLoginPage customLoginPage) {
        this.customLoginPage = customLoginPage;
    }
    
    /**
     * customLoginPage
     *
     * @return customLoginPage
     */
    final public WebmailCustomLoginPage getCustomLoginPage() {
        return this.customLoginPage;
    }

    /**
     *  @param customClientLogo customClientLogo
     */
    final public void setCustomClientLogo(CustomImage customClientLogo) {
        this.customClientLogo = customClientLogo;
    }
    
    /**
     * customClientLogo
     *
     * @return customClientLogo
     */
    final public CustomImage getCustomClientLogo() {
        return this.customClientLogo;
    }
    
        /**
         * Prints all six fields in declaration order, showing null for unset ones and nested
         * objects through their own toString.
         */
        @Override
    	public String toString() {
        return "WebMailOptions [messageSizeLimit=" + 
			   messageSizeLimit + ", sessionExpireTimeout=" + 
			   sessionExpireTimeout + ", maximumSessionDuration=" + 
			   maximumSessionDuration + ", forceLogout=" + 
			   forceLogout + ", customLoginPage=" + 
			   customLoginPage + ", customClientLogo=" + 
			   customClientLogo + "]";
       }
    }
