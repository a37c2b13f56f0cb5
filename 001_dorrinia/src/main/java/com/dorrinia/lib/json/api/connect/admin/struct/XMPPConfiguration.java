/*
 * Holds four XMPP configuration flags, about DNS A and SRV records and about pinging an external
 * server, each as a nullable Boolean. Values come from the four-argument constructor or from the
 * setters and are stored without checks.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * <p>XMPPConfiguration structure</p>
 * 
 * <b>Description</b><br>
 * XMPP configuration properties
 * 
 */
public class XMPPConfiguration {
    
    /**
     * Each flag can be true, false or null, and null passes back unchanged through the getters.
     * Unboxing an unset flag to boolean throws NullPointerException.
     */
    private  Boolean dnsARecord;
    private  Boolean dnsSRVRecordClient;
    private  Boolean dnsSRVRecordServer;
    private  Boolean xmppPingExternalServer;

    /**
     * Initialization
     */
    	public XMPPConfiguration() { }
    
    /**
     * Initialization
     * 
     *  @param dnsARecord dnsARecord
     *  @param dnsSRVRecordClient dnsSRVRecordClient
     *  @param dnsSRVRecordServer dnsSRVRecordServer
     *  @param xmppPingExternalServer xmppPingExternalServer
     */
    	public XMPPConfiguration(
    			Boolean dnsARecord, 
			  	Boolean dnsSRVRecordClient, 
			  	Boolean dnsSRVRecordServer, 
			  	Boolean xmppPingExternalServer) {
	// All four parameters are Booleans in a row, so passing them in the wrong order compiles and
	// stores each value under a different flag.
	this.dnsARecord = dnsARecord;
	this.dnsSRVRecordClient = dnsSRVRecordClient;
	this.dnsSRVRecordServer = dnsSRVRecordServer;
	this.xmppPingExternalServer = xmppPingExternalServer;
    	}

    /**
     *  @param dnsARecord dnsARecord
     */
    final public void setDnsARecord(Boolean dnsARecord) {
        this.dnsARecord = dnsARecord;
    }
    
    /**
     * dnsARecord
     *
     * @return dnsARecord
     */
    final public Boolean getDnsARecord() {
        return this.dnsARecord;
    }

    /**
     *  @param dnsSRVRecordClient dnsSRVRecordClient
     */
    final public void setDnsSRVRecordClient(Boolean dnsSRVRecordClient) {
        // The client and server SRV flags are separate fields, and setting one leaves the other
        // unchanged.
        this.dnsSRVRecordClient = dnsSRVRecordClient;
    }
    
    /**
     * dnsSRVRecordClient
     *
     * @return dnsSRVRecordClient
     */
    final public Boolean getDnsSRVRecordClient() {
        return this.dnsSRVRecordClient;
    }

    /**
     *  @param dnsSRVRecordServer dnsSRVRecordServer
     */
    final public void setDnsSRVRecordServer(Boolean dnsSRVRecordServer) {
        this.dnsSRVRecordServer = dnsSRVRecordServer;
    }
    
    /**
     * dnsSRVRecordServer
     *
     * @return dnsSRVRecordServer
     */
    final public Boolean getDnsSRVRecordServer() {
        return this.dnsSRVRecordServer;
    }

    /**
     *  @param xmppPingExternalServer xmppPingExternalServer
     */
    final public void setXmppPingExternalServer(Boolean xmppPingExternalServer) {
        this.xmppPingExternalServer = xmppPingExternalServer;
    }
    
    /**
     * xmppPingExternalServer
     *
     * @return xmppPingExternalServer
     */
    final public Boolean getXmppPingExternalServer() {
        return this.xmppPingExternalServer;
    }
    
        @Override
    	public String toString() {
        // Prints the four flags in declaration order, null included.
        return "XMPPConfiguration [dnsARecord=" + 
			   dnsARecord + ", dnsSRVRecordClient=" + 
			   dnsSRVRecordClient + ", dnsSRVRecordServer=" + 
			   dnsSRVRecordServer + ", xmppPingExternalServer=" + 
			   xmppPingExternalServer + "]";
       }
    }
