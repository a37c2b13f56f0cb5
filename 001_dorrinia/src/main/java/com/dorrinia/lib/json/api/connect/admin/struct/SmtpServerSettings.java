/*
 * Holds one set of SMTP server settings as a mutable bean. Values go in through either constructor
 * or the setters, come back out through the matching getters, and toString renders them all as one
 * line. Every field is a reference type, so any setting can be left null. Nothing here checks or
 * copies values, so a getter hands back the same object that its setter or the constructor
 * received, and no call order is required.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.SizeLimit;

public class SmtpServerSettings {

	/**
	 * Fields are declared in the same order in which the full constructor takes its arguments and
	 * toString prints them.
	 */
	private Relay relayControl;
	
	private IpLimit ipBasedLimit;
	
	/**
	 * Boolean rather than boolean, so an unset flag reads back as null, and using the getter
	 * result directly in an if statement then throws NullPointerException on unboxing.
	 */
	private Boolean blockUnknownDns;
	
	private Boolean verifyClientRDnsEntry;
	
	private Boolean requireLocalDomainSenderAuth;
	
	private ItemCountLimit maximumRecipients;
	
	private ItemCountLimit maximumSmtpFailures;
	
	private SizeLimit messageSize;
	
	/**
	 * The same holds here and for maximumThreads: auto-unboxing a null Integer into int throws.
	 */
	private Integer readerHops;
	
	private Boolean useSSL;
	
	private Integer maximumThreads;
	
	private TimeLimit retryInterval;
	
	private TimeLimit bounceInterval;
	
	private TimeLimit warningInterval;
	
	private String reportLanguage;
	
    /**
     * Leaves every field null until setters are called.
     */
    public SmtpServerSettings() {}
	
    /**
     * Several neighbouring parameters share a type (the two ItemCountLimit values and the three
     * TimeLimit values), so swapping them still compiles and silently stores each value in the
     * wrong field.
     */
    public SmtpServerSettings(Relay relayControl, IpLimit ipBasedLimit, Boolean blockUnknownDns, Boolean verifyClientRDnsEntry,
    		Boolean requireLocalDomainSenderAuth, ItemCountLimit maximumRecipients, ItemCountLimit maximumSmtpFailures,
    		SizeLimit messageSize, Integer readerHops, Boolean useSSL, Integer maximumThreads, TimeLimit retryInterval,
    		TimeLimit bounceInterval, TimeLimit warningInterval, String reportLanguage)
    {
		// Arguments are stored as given, with no validation, so null or out-of-range values pass
		// straight through.
		this.relayControl = relayControl;
		this.ipBasedLimit = ipBasedLimit;
		this.blockUnknownDns = blockUnknownDns;
		this.verifyClientRDnsEntry = verifyClientRDnsEntry;
		this.requireLocalDomainSenderAuth = requireLocalDomainSenderAuth;
		this.maximumRecipients = maximumRecipients;
		this.maximumSmtpFailures = maximumSmtpFailures;
		this.messageSize = messageSize;
		this.readerHops = readerHops;
		this.useSSL = useSSL;
		this.maximumThreads = maximumThreads;
		this.retryInterval = retryInterval;
		this.bounceInterval = bounceInterval;
		this.warningInterval = warningInterval;
		this.reportLanguage = reportLanguage;
    }
    
	/**
	 * Accessors are final, so a subclass cannot override them to add checks or conversions.
	 */
	public final void setRelayControl(Relay relayControl) {
		this.relayControl = relayControl;
	}

	/**
	 * Returns the stored reference itself, so changes made to a returned mutable object show up in
	 * this instance.
	 */
	public final Relay getRelayControl() {
		return this.relayControl;
	}
	
	public final void setIpBasedLimit(IpLimit ipBasedLimit) {
		this.ipBasedLimit = ipBasedLimit;
	}

	public final IpLimit getIpBasedLimit() {
		return this.ipBasedLimit;
	}
	
	public final void setBlockUnknownDns(Boolean blockUnknownDns) {
		this.blockUnknownDns = blockUnknownDns;
	}

	public final Boolean getBlockUnknownDns() {
		return this.blockUnknownDns;
	}
	
	public final void setVerifyClientRDnsEntry(Boolean verifyClientRDnsEntry) {
		this.verifyClientRDnsEntry = verifyClientRDnsEntry;
	}

	public final Boolean getVerifyClientRDnsEntry() {
		return this.verifyClientRDnsEntry;
	}
	
	public final void setRequireLocalDomainSenderAuth(Boolean requireLocalDomainSenderAuth) {
		this.requireLocalDomainSenderAuth = requireLocalDomainSenderAuth;
	}

	public final Boolean getRequireLocalDomainSenderAuth() {
		return this.requireLocalDomainSenderAuth;
	}
	
	public final void setMaximumRecipients(ItemCountLimit maximumRecipients) {
		this.maximumRecipients = maximumRecipients;
	}

	public final ItemCountLimit getMaximumRecipients() {
		return this.maximumRecipients;
	}
	
	public final void setMaximumSmtpFailures(ItemCountLimit maximumSmtpFailures) {
		this.maximumSmtpFailures = maximumSmtpFailures;
	}

	public final ItemCountLimit getMaximumSmtpFailures() {
		return this.maximumSmtpFailures;
	}
	
	public final void setMessageSize(SizeLimit messageSize) {
		this.messageSize = messageSize;
	}

	public final SizeLimit getMessageSize() {
		return this.messageSize;
	}
	
	public final void setReaderHops(Integer readerHops) {
		this.readerHops = readerHops;
	}

	public final Integer getReaderHops() {
		return this.readerHops;
	}
	
	public final void setUseSSL(Boolean useSSL) {
		this.useSSL = useSSL;
	}

	public final Boolean getUseSSL() {
		return this.useSSL;
	}
	
	public final void setMaximumThreads(Integer maximumThreads) {
		this.maximumThreads = maximumThreads;
	}

	public final Integer getMaximumThreads() {
		return this.maximumThreads;
	}
	
	public final void setRetryInterval(TimeLimit retryInterval) {
		this.retryInterval = retryInterval;
	}

	public final TimeLimit getRetryInterval() {
		return this.retryInterval;
	}
	
	public final void setBounceInterval(TimeLimit bounceInterval) {
		this.bounceInterval = bounceInterval;
	}

	public final TimeLimit getBounceInterval() {
		return this.bounceInterval;
	}
	
	public final void setWarningInterval(TimeLimit warningInterval) {
		this.warningInterval = warningInterval;
	}

	public final TimeLimit getWarningInterval() {
		return this.warningInterval;
	}
	
	public final void setReportLanguage(String reportLanguage) {
		this.reportLanguage = reportLanguage;
	}

	public final String getReportLanguage() {
		return this.reportLanguage;
	}
	
	/**
	 * Prints every field as name=value, separated by ", ", with no class name or brackets, and a
	 * null field prints as null. For example, after new SmtpServerSettings() and setUseSSL(true),
	 * the output begins relayControl=null, ipBasedLimit=null and includes useSSL=true.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("relayControl=").append(this.relayControl);
		sb.append(", ipBasedLimit=").append(this.ipBasedLimit);
		sb.append(", blockUnknownDns=").append(this.blockUnknownDns);
		sb.append(", verifyClientRDnsEntry=").append(this.verifyClientRDnsEntry);
		sb.append(", requireLocalDomainSenderAuth=").append(this.requireLocalDomainSenderAuth);
		sb.append(", maximumRecipients=").append(this.maximumRecipients);
		sb.append(", maximumSmtpFailures=").append(this.maximumSmtpFailures);
		sb.append(", messageSize=").append(this.messageSize);
		sb.append(", readerHops=").append(this.readerHops);
		sb.append(", useSSL=").append(this.useSSL);
		sb.append(", maximumThreads=").append(this.maximumThreads);
		sb.append(", retryInterval=").append(this.retryInterval);
		sb.append(", bounceInterval=").append(this.bounceInterval);
		sb.append(", warningInterval=").append(this.warningInterval);
		// reportLanguage is appended last without a separator after it, so the string has no
		// trailing comma.
		sb.append(", reportLanguage=").append(this.reportLanguage);

		return sb.toString();
    }
}
