package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.filters;

/**
 * Filter action description. If an action cannot have any parameters, set then as null.
 * 
 */
public class FilterAction {

	private FilterActionType type;
	/**
	 * The number and meaning of parameters depend on type. For example, FaAddHeader takes two and
	 * FaDiscard takes none. Nothing here checks the count against the type.
	 */
	private String[] parameters;

	public FilterAction() {
	}

	/**
	 * The constructor.
	 */
	public FilterAction(FilterActionType type, String[] parameters) {
		this.type = type;
		this.parameters = parameters;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public final void setType(FilterActionType type) {
		this.type = type;
	}

	/**
	 * @return the type
	 */
	public final FilterActionType getType() {
		return this.type;
	}

	/**
	 * @param parameters
	 *            the parameters to set
	 */
	public final void setParameters(String[] parameters) {
		this.parameters = parameters;
	}

	/**
	 * @return the parameters
	 */
	public final String[] getParameters() {
		return this.parameters;
	}

	@Override
	public String toString() {
		return "FilterAction [type=" + type + ", parameters=" + java.util.Arrays.toString(parameters) + "]";
	}

}
