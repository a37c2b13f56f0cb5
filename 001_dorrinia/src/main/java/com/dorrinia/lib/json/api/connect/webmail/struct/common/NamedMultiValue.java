package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * One name paired with several values. The array is stored and returned by reference, and a null
 * or empty array is accepted unchanged.
 */
public class NamedMultiValue {
	
	/**
	 * Header name.
	 */
	private String name;
	
	/**
	 * Header values.
	 */
	private String[] value;
	
	/**
	 * Default constructor.
	 */
	public NamedMultiValue() {
	}

	/**
	 * Constructor.
	 * @param name Header name.
	 * @param value Header values.
	 */
	public NamedMultiValue(String name, String[] value) {
		this.name = name;
		this.value = value;
	}

	/**
	 * Sets name.
	 * @param name Header name.
	 */
	public final void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns name.
	 * @return Header name.
	 */
	public final String getName() {
		return name;
	}

	/**
	 * Sets value.
	 * @param value Header values.
	 */
	public final void setValue(String[] value) {
		this.value = value;
	}

	/**
	 * Returns value.
	 * @return Header values.
	 */
	public final String[] getValue() {
		return value;
	}

	@Override
	public String toString() {
		return "NamedMultiValue [name=" + name + ", value="
				+ value + "]";
	}

}
