package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Holds one name with several string values. Both fields may be null.
 */
public class NamedMultiValue {
	// name of parameter
	private String name;
	// array of values
	private String[] value;

	public NamedMultiValue() {
	}

	public NamedMultiValue(String name, String[] value) {
		super();

		this.name = name;
		// The array is stored as passed, not copied, so the caller and this object share it.
		this.value = value;
	}

	/*
	 * Method 'setName'
	 * 
	 * @param String name
	 */
	public final void setName(String name) {
		this.name = name;
	}

	/*
	 * Method 'getName'
	 * 
	 * @returns String
	 */
	public final String getName() {
		return name;
	}

	/*
	 * Method 'setValue'
	 * 
	 * @param String[] value
	 */
	public final void setValue(String[] value) {
		this.value = value;
	}

	/*
	 * Method 'getValue'
	 * 
	 * @returns String[]
	 */
	public final String[] getValue() {
		// Returns the stored array itself. Writing to its elements changes this object.
		return value;
	}

	@Override
	public String toString() {
		return "NamedMultiValue [name=" + name + ", value=" + value + "]";
	}

}
