/*
 * Holds DNS resolver query statistics as four strings: hostname queries, cached hostname queries,
 * MX queries and cached MX queries. Values come in through the four-argument constructor or the
 * setters and go out through the getters; toString joins them into one line. Because the values
 * are kept as text, any arithmetic, such as comparing cached to total queries, needs the caller to
 * parse them first.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * DnsResolverStats (Struct): DNS resolver statistics
 */
public class DnsResolverStats {
	
	/**
	 * Stored as a String rather than a number; no parsing or validation happens in this class.
	 */
	private String hostnameQueries;
	private String cachedHostnameQueries;
	private String mxQueries;
	private String cachedMxQueries;
	
	/**
	 * Leaves all four values null until the setters are called.
	 */
	public DnsResolverStats() {
	}

	public DnsResolverStats(String hostnameQueries, String cachedHostnameQueries, String mxQueries,
			String cachedMxQueries) {
		super();
		this.hostnameQueries = hostnameQueries;
		this.cachedHostnameQueries = cachedHostnameQueries;
		this.mxQueries = mxQueries;
		this.cachedMxQueries = cachedMxQueries;
	}

	/**
	 * @param hostnameQueries cannot be null
	 */
	public final void setHostnameQueries(String hostnameQueries) {
		this.hostnameQueries = hostnameQueries;
	}

	public final String getHostnameQueries() {
		return hostnameQueries;
	}

	/**
	 * @param cachedHostnameQueries cannot be null
	 */
	public final void setCachedHostnameQueries(String cachedHostnameQueries) {
		this.cachedHostnameQueries = cachedHostnameQueries;
	}

	public final String getCachedHostnameQueries() {
		return cachedHostnameQueries;
	}

	/**
	 * @param mxQueries cannot be null
	 */
	public final void setMxQueries(String mxQueries) {
		this.mxQueries = mxQueries;
	}

	public final String getMxQueries() {
		return mxQueries;
	}

	/**
	 * @param cachedMxQueries cannot be null
	 */
	public final void setCachedMxQueries(String cachedMxQueries) {
		this.cachedMxQueries = cachedMxQueries;
	}

	public final String getCachedMxQueries() {
		return cachedMxQueries;
	}

	@Override
	public String toString() {
		return "DnsResolverStats [hostnameQueries=" + hostnameQueries
				+ ", cachedHostnameQueries=" + cachedHostnameQueries
				+ ", mxQueries=" + mxQueries + ", cachedMxQueries="
				+ cachedMxQueries + "]";
	}
}
