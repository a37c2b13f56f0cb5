package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * <h2>Description: </h2>
 * Address binding of a listening network interface.
 */
public class Listener {

	/** Network protocol version. */
	private AddressType type;
	/** Address to listen on. */
	private String address;
	/** A port number for listening */
	private Integer port;

	/**
	 * All fields start null. address is not parsed and port has no range check, so neither is
	 * checked against type.
	 */
	public Listener() {}

	public Listener(AddressType type, String address, Integer port) {
		this.type = type;
		this.address = address;
		this.port = port;
	}

	public final void setType(AddressType type) {
		this.type = type;
	}

	public final AddressType getType() {
		return type;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getAddress() {
		return address;
	}

	/**
	 * Any Integer is accepted, including null, negative values and values above 65535.
	 */
	public final void setPort(Integer port) {
		this.port = port;
	}

	public final Integer getPort() {
		return port;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Listener [type=")
		  .append(type)
		  .append(", address=")
		  .append(address)
		  .append(", port=")
		  .append(port)
		  .append("]");
		return sb.toString();
	}
}
