package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * All four values are String, not numbers. Any arithmetic or comparison needs parsing first, and
 * text order differs from numeric order: "9" sorts after "10".
 */
public class SmtpClientStats {
    private String connectionAttempts;
    private String dnsFailures;
    private String connectionFailures;
    private String connectionLosses;
    
    /* constructors */
    public SmtpClientStats() {
        
    }
    
    /**
     * Four String parameters in a row; a swapped pair compiles silently, so keep the field order.
     */
    public SmtpClientStats(String connectionAttempts, String dnsFailures, String connectionFailures, String connectionLosses) {
        this.connectionAttempts = connectionAttempts;
        this.dnsFailures = dnsFailures;
        this.connectionFailures = connectionFailures;
        this.connectionLosses = connectionLosses;
    }

    /* 
     * Sets connectionAttempts to newValue
     * @param newValue - new value of connectionAttempts.
     */
    public final void setConnectionAttempts(String newValue) {
        this.connectionAttempts = newValue;
    }
    /* 
     * Gets connectionAttempts
     * @return connectionAttempts.
     */
    public final String getConnectionAttempts() {
        return this.connectionAttempts;
    }

    /* 
     * Sets dnsFailures to newValue
     * @param newValue - new value of dnsFailures.
     */
    public final void setDnsFailures(String newValue) {
        this.dnsFailures = newValue;
    }
    /* 
     * Gets dnsFailures
     * @return dnsFailures.
     */
    public final String getDnsFailures() {
        return this.dnsFailures;
    }

    /* 
     * Sets connectionFailures to newValue
     * @param newValue - new value of connectionFailures.
     */
    public final void setConnectionFailures(String newValue) {
        this.connectionFailures = newValue;
    }
    /* 
     * Gets connectionFailures
     * @return connectionFailures.
     */
    public final String getConnectionFailures() {
        return this.connectionFailures;
    }

    /* 
     * Sets connectionLosses to newValue
     * @param newValue - new value of connectionLosses.
     */
    public final void setConnectionLosses(String newValue) {
        this.connectionLosses= newValue;
    }
    /* 
     * Gets connectionLosses
     * @return connectionLosses.
     */
    public final String getConnectionLosses() {
        return this.connectionLosses;
    }

    /**
     * Values print as stored and unquoted, so null and the text "null" look the same.
     */
    @Override
    public String toString() {
        return "SmtpClientStats [connectionAttempts=" + connectionAttempts + ", dnsFailures=" + dnsFailures
                + ", connectionFailures=" + connectionFailures + ", connectionLosses=" + connectionLosses + "]";
    }

    
    
}
