package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Adds company, user count and per-component expirations to regType and Id. It repeats those two
 * fields from RegistrationStatus but does not extend it, so code written for one type does not
 * accept the other.
 */
public class RegistrationFullStatus {
	// info on registration type
	private RegistrationType regType;
	// registration ID
	private String Id;
	// company name
	private String company;
	// number of users set for product
	private Integer users;
	// registration component expiration details
	private ExpireInfo[] expirations;

	public RegistrationFullStatus() {
	}

	public RegistrationFullStatus(RegistrationType regType, String Id,
			String company, Integer users, ExpireInfo[] expirations) {
		super();

		this.regType = regType;
		// The field is named Id with a capital letter, while the accessors are getId and setId.
		// toString prints it as Id.
		this.Id = Id;
		this.company = company;
		this.users = users;
		this.expirations = expirations;
	}

	/*
	 * Method 'setRegType'
	 * 
	 * @param RegistrationType regType
	 */
	public final void setRegType(RegistrationType regType) {
		this.regType = regType;
	}

	/*
	 * Method 'getRegType'
	 * 
	 * @returns RegistrationType
	 */
	public final RegistrationType getRegType() {
		return regType;
	}

	/*
	 * Method 'setId'
	 * 
	 * @param String Id
	 */
	public final void setId(String Id) {
		this.Id = Id;
	}

	/*
	 * Method 'getId'
	 * 
	 * @returns String
	 */
	public final String getId() {
		return Id;
	}

	/*
	 * Method 'setCompany'
	 * 
	 * @param String company
	 */
	public final void setCompany(String company) {
		this.company = company;
	}

	/*
	 * Method 'getCompany'
	 * 
	 * @returns String
	 */
	public final String getCompany() {
		return company;
	}

	/*
	 * Method 'setUsers'
	 * 
	 * @param Integer users
	 */
	public final void setUsers(Integer users) {
		this.users = users;
	}

	/*
	 * Method 'getUsers'
	 * 
	 * @returns Integer
	 */
	public final Integer getUsers() {
		return users;
	}

	/*
	 * Method 'setExpirations'
	 * 
	 * @param ExpireInfo[] expirations
	 */
	public final void setExpirations(ExpireInfo[] expirations) {
		// Stores the caller's array itself, not a copy.
		this.expirations = expirations;
	}

	/*
	 * Method 'getExpirations'
	 * 
	 * @returns ExpireInfo[]
	 */
	public final ExpireInfo[] getExpirations() {
		// Returns that same array. It may be null or empty.
		return expirations;
	}

	@Override
	public String toString() {
		return "RegistrationFullStatus [regType=" + regType + ", Id=" + Id
				+ ", company=" + company + ", users=" + users
				+ ", expirations=" + expirations + "]";
	}
}
