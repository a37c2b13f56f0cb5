/*
 * Carries one server connection statistic, the total of incoming connections, kept as a String.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * <p>WebServerStats structure</p>
 * 
 * <b>Description</b><br>
 * Server connection statistics
 * 
 */
public class WebServerStats {
    
    /**
     * The count is stored as text rather than as a number, so arithmetic needs parsing first, and
     * null means it was never set.
     */
    private  String totalIncomingConnections;

    /**
     * Initialization
     */
    	public WebServerStats() { }
    
    /**
     * Initialization
     * 
     *  @param totalIncomingConnections totalIncomingConnections
     */
    	public WebServerStats(
    			String totalIncomingConnections) {
	this.totalIncomingConnections = totalIncomingConnections;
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
    
        @Override
    	public String toString() {
        // Prints the single field, showing null when it is unset.
        return "WebServerStats [totalIncomingConnections=" + 
			   totalIncomingConnections + "]";
       }
    }
