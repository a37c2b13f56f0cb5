package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Struct representing an entity that can be trusted.
 */
public class Trustee{

	/**
	 * Enumeration of possible trustee options.
	 */
	private TrusteeKind kind;

	/**
	 * For kind equals [K,W,D] this field will contain account Id.
	 */
	private String readerId;

	/**
	 * For kind equals [E] this field will contain email address.
	 */
	private String displayString;

	/**
	 * State of the trustee.
	 */
	private Boolean isEnabled;

	/**
	 * Source the account belongs to.
	 */
	private DataSource itemSource;

	/**
	 * Struct representing an entity that can be trusted.
	 */
	public Trustee() {
	}
	/**
	 * Struct representing an entity that can be trusted.
	 */
	public Trustee(/**
		 * Enumeration of possible trustee options.
		 */
		TrusteeKind kind,
		/**
		 * For kind equals [K,W,D] this field will contain account Id.
		 */
		String readerId,
		/**
		 * For kind equals [E] this field will contain email address.
		 */
		String displayString,
		/**
		 * State of the trustee.
		 */
		Boolean isEnabled,
		/**
		 * Source the account belongs to.
		 */
		DataSource itemSource
	) {
		// The constructor does not tie readerId or displayString to kind. Both may be set whatever
		// the kind is, and either may be null.
		this.kind = kind;
		this.readerId = readerId;
		this.displayString = displayString;
		this.isEnabled = isEnabled;
		this.itemSource = itemSource;
	}

	/**
	 * Enumeration of possible trustee options.
	 */
	public final void setKind(TrusteeKind kind) {
		// Changing kind leaves readerId and displayString as they were, so a caller who switches
		// kind must update the matching field as well.
		this.kind = kind;
	}
	/**
	 * Enumeration of possible trustee options.
	 */

	public final TrusteeKind getKind() {
		return kind;
	}		

	/**
	 * For kind equals [K,W,D] this field will contain account Id.
	 */
	public final void setReaderId(String readerId) {
		this.readerId = readerId;
	}
	/**
	 * For kind equals [K,W,D] this field will contain account Id.
	 */

	public final String getReaderId() {
		return readerId;
	}		

	/**
	 * For kind equals [E] this field will contain email address.
	 */
	public final void setDisplayString(String displayString) {
		this.displayString = displayString;
	}
	/**
	 * For kind equals [E] this field will contain email address.
	 */

	public final String getDisplayString() {
		return displayString;
	}		

	/**
	 * State of the trustee.
	 */
	public final void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
	/**
	 * State of the trustee.
	 */

	public final Boolean getIsEnabled() {
		return isEnabled;
	}		

	/**
	 * Source the account belongs to.
	 */
	public final void setItemSource(DataSource itemSource) {
		this.itemSource = itemSource;
	}
	/**
	 * Source the account belongs to.
	 */

	public final DataSource getItemSource() {
		return itemSource;
	}		

	@Override
	public String toString() {
		// Both readerId and displayString are printed whatever the kind is, and an unset one shows
		// as null.
		return "Trustee [kind=" + kind + ", "
				 + "readerId=" + readerId + ", "
				 + "displayString=" + displayString + ", "
				 + "isEnabled=" + isEnabled + ", "
				 + "itemSource=" + itemSource + ""
				+ "]";
	}	

}
