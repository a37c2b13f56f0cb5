package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Target of a trustee.
 */
public class TrusteeTarget{

	/**
	 * Target identifier.
	 */
	private String id;

	/**
	 * Enumeration of possible trustee options.
	 */
	private TrusteeKind type;

	/**
	 * Target name.
	 */
	private String name;

	/**
	 * Full target name.
	 */
	private String fullName;

	/**
	 * Item description.
	 */
	private String description;

	/**
	 * State of the account.
	 */
	private Boolean isEnabled;

	/**
	 * Source the account belongs to.
	 */
	private DataSource itemSource;

	/**
	 * Home server of mobile accounts.
	 */
	private HomeServer homeServer;

	/**
	 * Leaves every field null; values are then filled in through the setters.
	 */
	public TrusteeTarget() {
	}

	/**
	 * All eight values are stored as given, without checks; homeServer is kept even where it does
	 * not apply, and any argument may be null.
	 */
	public TrusteeTarget(/**
		 * Target identifier.
		 */
		String id,
		/**
		 * Enumeration of possible trustee options.
		 */
		TrusteeKind type,
		/**
		 * Target name.
		 */
		String name,
		/**
		 * Full target name.
		 */
		String fullName,
		/**
		 * Item description.
		 */
		String description,
		/**
		 * State of the account.
		 */
		Boolean isEnabled,
		/**
		 * Source the account belongs to.
		 */
		DataSource itemSource,
		/**
		 * Home server of mobile accounts.
		 */
		HomeServer homeServer
	) {
		this.id = id;
		this.type = type;
		this.name = name;
		this.fullName = fullName;
		this.description = description;
		this.isEnabled = isEnabled;
		this.itemSource = itemSource;
		this.homeServer = homeServer;
	}

	/**
	 * Target identifier.
	 */
	public final void setId(String id) {
		this.id = id;
	}
	/**
	 * Target identifier.
	 */

	public final String getId() {
		return id;
	}		

	/**
	 * Enumeration of possible trustee options.
	 */
	public final void setType(TrusteeKind type) {
		// This field is named type, while Trustee names its TrusteeKind field kind, so code that
		// copies between the two classes must pair getType with setKind, or getKind with setType.
		this.type = type;
	}
	/**
	 * Enumeration of possible trustee options.
	 */

	public final TrusteeKind getType() {
		return type;
	}		

	/**
	 * Target name.
	 */
	public final void setName(String name) {
		this.name = name;
	}
	/**
	 * Target name.
	 */

	public final String getName() {
		return name;
	}		

	/**
	 * Full target name.
	 */
	public final void setFullName(String fullName) {
		this.fullName = fullName;
	}
	/**
	 * Full target name.
	 */

	public final String getFullName() {
		return fullName;
	}		

	/**
	 * Item description.
	 */
	public final void setDescription(String description) {
		this.description = description;
	}
	/**
	 * Item description.
	 */

	public final String getDescription() {
		return description;
	}		

	/**
	 * State of the account.
	 */
	public final void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
	/**
	 * State of the account.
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

	/**
	 * Home server of mobile accounts.
	 */
	public final void setHomeServer(HomeServer homeServer) {
		this.homeServer = homeServer;
	}
	/**
	 * Home server of mobile accounts.
	 */

	public final HomeServer getHomeServer() {
		return homeServer;
	}		

	@Override
	public String toString() {
		// Fields print in declaration order. itemSource and homeServer are rendered by their own
		// toString, and an unset field shows as null.
		return "TrusteeTarget [id=" + id + ", "
				 + "type=" + type + ", "
				 + "name=" + name + ", "
				 + "fullName=" + fullName + ", "
				 + "description=" + description + ", "
				 + "isEnabled=" + isEnabled + ", "
				 + "itemSource=" + itemSource + ", "
				 + "homeServer=" + homeServer + ""
				+ "]";
	}	

}
