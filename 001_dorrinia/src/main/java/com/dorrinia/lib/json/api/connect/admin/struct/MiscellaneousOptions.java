/*
 * Collects five independent on/off settings: host-name logging, product name and version in the
 * SMTP response, an X-Envelope-To header, TNEF decoding and uuencoded conversion. Each is a boxed
 * Boolean, so besides true and false a field can be null, which is what the no-argument
 * constructor leaves in all five. The setters change one flag at a time, and the constructor sets
 * all five in declaration order.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class MiscellaneousOptions {

	/**
	 * Determines whether to log host names instead of just IP addresses. The lookup may slow down the system.
	 */
	private Boolean logHostNames;
	/** Show product name and version in the SMTP response. */
	private Boolean showProgramNameAndVersion;
	/** Add an X-Envelope-To header. */
	private Boolean insertXEnvelopeTo;
	/** Enables TNEF decoding. */
	private Boolean enableTNEFDecoding;
	/** Enables conversion of uuencoded content. */
	private Boolean enableUUEncodedConversion;

	public MiscellaneousOptions() {}

	/**
	 * All five parameters are Boolean, so a swapped argument compiles silently. For example,
	 * passing the TNEF flag in the uuencode position turns on the wrong setting.
	 */
	public MiscellaneousOptions(Boolean logHostNames, Boolean showProgramNameAndVersion, Boolean insertXEnvelopeTo, Boolean enableTNEFDecoding, Boolean enableUUEncodedConversion) {
		this.logHostNames = logHostNames;
		this.showProgramNameAndVersion = showProgramNameAndVersion;
		this.insertXEnvelopeTo = insertXEnvelopeTo;
		this.enableTNEFDecoding = enableTNEFDecoding;
		this.enableUUEncodedConversion = enableUUEncodedConversion;
	}

	public final void setLogHostNames(Boolean logHostNames) {
		this.logHostNames = logHostNames;
	}

	/**
	 * Returns the boxed value. Unboxing a null result into a boolean throws NullPointerException,
	 * so callers need to test for null first; the same holds for every getter here.
	 */
	public final Boolean getLogHostNames() {
		return logHostNames;
	}

	public final void setShowProgramNameAndVersion(Boolean showProgramNameAndVersion) {
		this.showProgramNameAndVersion = showProgramNameAndVersion;
	}

	public final Boolean getShowProgramNameAndVersion() {
		return showProgramNameAndVersion;
	}

	public final void setInsertXEnvelopeTo(Boolean insertXEnvelopeTo) {
		this.insertXEnvelopeTo = insertXEnvelopeTo;
	}

	public final Boolean getInsertXEnvelopeTo() {
		return insertXEnvelopeTo;
	}

	public final void setEnableTNEFDecoding(Boolean enableTNEFDecoding) {
		this.enableTNEFDecoding = enableTNEFDecoding;
	}

	public final Boolean getEnableTNEFDecoding() {
		return enableTNEFDecoding;
	}

	public final void setEnableUUEncodedConversion(Boolean enableUUEncodedConversion) {
		this.enableUUEncodedConversion = enableUUEncodedConversion;
	}

	public final Boolean getEnableUUEncodedConversion() {
		return enableUUEncodedConversion;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("MiscellaneousOptions [logHostNames=")
		  .append(logHostNames)
		  .append(", showProgramNameAndVersion=")
		  .append(showProgramNameAndVersion)
		  .append(", insertXEnvelopeTo=")
		  .append(insertXEnvelopeTo)
		  .append(", enableTNEFDecoding=")
		  .append(enableTNEFDecoding)
		  .append(", enableUUEncodedConversion=")
		  .append(enableUUEncodedConversion)
		  .append("]");
		return sb.toString();
	}
}
