package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Holds just the registration type and Id. RegistrationFullStatus carries the same two fields as a
 * separate class. Both fields may be null.
 */
public class RegistrationStatus {
	// info on registration type
	private RegistrationType regType;
	// registration ID
	private String Id;

	public RegistrationStatus() {
	}

	public RegistrationStatus(RegistrationType regType, String Id) {
		super();

		this.regType = regType;
		this.Id = Id;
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

	@Override
	public String toString() {
		return "RegistrationStatus [regType=" + regType + ", Id=" + Id + "]";
	}
}
