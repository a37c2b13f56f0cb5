/*
 * Carries two XMPP server connection statistics, the incoming connection total and the
 * authentication failure count, both as Strings, filled by the constructor or the setters.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * <p>XmppServerStats structure</p>
 * 
 * <b>Description</b><br>
 * Server connection statistics
 * 
 */
public class XmppServerStats {
    
    /**
     * Both counts are text rather than numbers, so comparing or summing them needs parsing, and
     * null marks an unset value.
     */
    private  String totalIncomingConnections;
    private  String authenticationFailures;

    /**
     * Initialization
     */
    	public XmppServerStats() { }
    
    /**
     * Initialization
     * 
     *  @param totalIncomingConnections totalIncomingConnections
     *  @param authenticationFailures authenticationFailures
     */
    	public XmppServerStats(
    			String totalIncomingConnections, 
			  	String authenticationFailures) {
	// The compiler cannot tell the two String parameters apart, so swapping them would silently
	// mix up the counts.
	this.totalIncomingConnections = totalIncomingConnections;
	this.authenticationFailures = authenticationFailures;
    	}

    /**
     *  @param totalIncomingConnections totalIncomingConnections
     */
    final public void setTotalIncomingConnections(String totalIncomingConnections) {
        this.totalIncomingConnections = totalIncomingConnections;
    }
    
    /**
     * totalIncomingConnections
     *
     * @return totalIncomingConnections
     */
    final public String getTotalIncomingConnections() {
        return this.totalIncomingConnections;
    }

    /**
     *  @param authenticationFailures authenticationFailures
     */
    final public void setAuthenticationFailures(String authenticationFailures) {
        this.authenticationFailures = authenticationFailures;
    }
    
    /**
     * authenticationFailures
     *
     * @return authenticationFailures
     */
    final public String getAuthenticationFailures() {
        return this.authenticationFailures;
    }
    
        @Override
    	public String toString() {
        // Prints both counts in declaration order, showing null when unset.
        return "XmppServerStats [totalIncomingConnections=" + 
			   totalIncomingConnections + ", authenticationFailures=" + 
			   authenticationFailures + "]";
       }
    }
