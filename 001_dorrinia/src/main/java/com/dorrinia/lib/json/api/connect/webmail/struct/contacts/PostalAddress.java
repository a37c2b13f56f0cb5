/*
 * Holds one postal address as eleven nullable fields: a Boolean preference flag, eight strings, a
 * PostalAddressType and an ABExtension. Values go in through the full constructor or the setters
 * and come back out unchanged through the matching getters. No field is checked, trimmed or
 * derived from another, so a null or empty string stays exactly as given. toString joins every
 * field into one bracketed line of text.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

/**
 * PostalAddress è¤‡åˆã‚¿ã‚¤ãƒ—æ§‹é€ ä½“
 */
public class PostalAddress {

	/**
	 * Kept as a Boolean rather than a boolean, so null is a third state distinct from false;
	 * unboxing a null result of getPreferred into a boolean throws NullPointerException.
	 */
	private Boolean preferred;
	private String pobox;
	private String extendedAddress;
	private String street;
	private String locality;
	private String state;
	private String zip;
	private String country;
	private String label;
	private PostalAddressType type;
	/**
	 * Stored by reference, and getExtension hands back that same object, so changes made through
	 * the returned value are seen by this address.
	 */
	private ABExtension extension;

	/** ãƒ‡ãƒ•ã‚©ãƒ«ãƒˆã‚³ãƒ³ã‚¹ãƒˆãƒ©ã‚¯ã‚¿ */
	public PostalAddress() {}

	/** æŒ‡å®šã—ãŸå¼•æ•°ã§åˆæœŸåŒ–ã™ã‚‹ã‚³ãƒ³ã‚¹ãƒˆãƒ©ã‚¯ã‚¿ */
	public PostalAddress(Boolean preferred, String pobox, String extendedAddress, String street, String locality, String state, String zip, String country,
			String label, PostalAddressType type, ABExtension extension) {
		// Each argument is assigned to the field of the same name with no null check; since eight
		// parameters are strings, passing two in the wrong position, for example street and
		// locality, compiles and silently swaps the values.
		this.preferred = preferred;
		this.pobox = pobox;
		this.extendedAddress = extendedAddress;
		this.street = street;
		this.locality = locality;
		this.state = state;
		this.zip = zip;
		this.country = country;
		this.label = label;
		this.type = type;
		this.extension = extension;
	}

	/** å„ªå…ˆãƒ•ãƒ©ã‚°ã‚’è¨­å®šã™ã‚‹ */
	public final void setPreferred(Boolean preferred) {
		// The setters and getters are final, so a subclass can add members but cannot change how
		// any of these fields is read or written.
		this.preferred = preferred;
	}

	/** å„ªå…ˆãƒ•ãƒ©ã‚°ã‚’å–å¾—ã™ã‚‹ */
	public final Boolean getPreferred() {
		return this.preferred;
	}

	/** ç§æ›¸å«ã‚’è¨­å®šã™ã‚‹ */
	public final void setPobox(String pobox) {
		this.pobox = pobox;
	}

	/** ç§æ›¸å«ã‚’å–å¾—ã™ã‚‹ */
	public final String getPobox() {
		return this.pobox;
	}

	/** (æ‹¡å¼µ)ä½æ‰€ã‚’è¨­å®šã™ã‚‹ */
	public final void setExtendedAddress(String extendedAddress) {
		this.extendedAddress = extendedAddress;
	}

	/** (æ‹¡å¼µ)ä½æ‰€ã‚’å–å¾—ã™ã‚‹ */
	public final String getExtendedAddress() {
		return this.extendedAddress;
	}

	/** ä¸ç›®ç•ªåœ°ã‚’è¨­å®šã™ã‚‹ */
	public final void setStreet(String street) {
		this.street = street;
	}

	/** ä¸ç›®ç•ªåœ°ã‚’å–å¾—ã™ã‚‹ */
	public final String getStreet() {
		return this.street;
	}

	/** å¸‚åŒºç”ºæ‘ã‚’è¨­å®šã™ã‚‹ */
	public final void setLocality(String locality) {
		this.locality = locality;
	}

	/** å¸‚åŒºç”ºæ‘ã‚’å–å¾—ã™ã‚‹ */
	public final String getLocality() {
		return this.locality;
	}

	/** éƒ½é“åºœçœŒã‚’è¨­å®šã™ã‚‹ */
	public final void setState(String state) {
		this.state = state;
	}

	/** éƒ½é“åºœçœŒã‚’å–å¾—ã™ã‚‹ */
	public final String getState() {
		return this.state;
	}

	/** é„éƒµä¾¿/éƒµä¾¿ç•ªå·ã‚’è¨­å®šã™ã‚‹ */
	public final void setZip(String zip) {
		this.zip = zip;
	}

	/** é„éƒµä¾¿/éƒµä¾¿ç•ªå·ã‚’å–å¾—ã™ã‚‹ */
	public final String getZip() {
		return this.zip;
	}

	/** å›½ã‚’è¨­å®šã™ã‚‹ */
	public final void setCountry(String country) {
		this.country = country;
	}

	/** å›½ã‚’å–å¾—ã™ã‚‹ */
	public final String getCountry() {
		return this.country;
	}

	/** ãƒ©ãƒ™ãƒ«ã‚’è¨­å®šã™ã‚‹ */
	public final void setLabel(String label) {
		this.label = label;
	}

	/** ãƒ©ãƒ™ãƒ«ã‚’å–å¾—ã™ã‚‹ */
	public final String getLabel() {
		return this.label;
	}

	/** ãƒ¦ãƒ¼ã‚¶ã‚¿ã‚¤ãƒ—ã‚’è¨­å®šã™ã‚‹ */
	public final void setType(PostalAddressType type) {
		this.type = type;
	}

	/** ãƒ¦ãƒ¼ã‚¶ã‚¿ã‚¤ãƒ—ã‚’å–å¾—ã™ã‚‹ */
	public final PostalAddressType getType() {
		return this.type;
	}

	/** æ‹¡å¼µå±æ€§ã‚’è¨­å®šã™ã‚‹ */
	public final void setExtension(ABExtension extension) {
		this.extension = extension;
	}

	/** æ‹¡å¼µå±æ€§ã‚’å–å¾—ã™ã‚‹ */
	public final ABExtension getExtension() {
		return this.extension;
	}

	/**
	 * ãƒ¡ãƒ³ãƒå¤‰æ•°ã®å€¤ã‚’æ–‡å­—åˆ—åŒ–ã—ãŸã‚‚ã®ã‚’è¿”å´ã™ã‚‹ã€‚
	 * 
	 * @return ãƒ¡ãƒ³ãƒå¤‰æ•°ã®å€¤ã‚’æ–‡å­—åˆ—åŒ–ã—ãŸã‚‚ã®
	 */
	@Override
	public String toString() {
		// Built by string concatenation, so a null field appears as the text null and type and
		// extension are rendered by their own toString; with only zip set to 100, the output
		// begins PostalAddress [preferred=null, pobox=null and later contains zip=100.
		return "PostalAddress [preferred=" + preferred + ", pobox=" + pobox + ", extendedAddress=" + extendedAddress + ", street=" + street + ", locality="
				+ locality + ", state=" + state + ", zip=" + zip + ", country=" + country + ", label=" + label + ", type=" + type + ", extension="
				+ extension + "]";
	}

}
