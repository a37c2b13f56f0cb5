package com.dorrinia.lib.json.api.connect.admin.struct.dorrinia.jsonapi.filters;

/**
 * Represents a filter's action.
 */
public class FilterAction {

	/**
	 * Both fields stay null until set; the no-arg constructor assigns nothing.
	 */
	private FilterActionType type;
	/**
	 * The array is held by reference. The constructor and setter store the caller's array, and the
	 * getter returns that same array, so edits on either side show in both.
	 */
	private String[] parameters;

	/**
	 * Constructor. Creates an empty class.
	 */
	public FilterAction() {

	}

	/**
	 * Constructor. Creates a new class.
	 *
	 * @param type The action's type.
	 * @param parameters The action's parameter list.
	 */
	public FilterAction(FilterActionType type, String[] parameters) {
		this.type = type;
		this.parameters = parameters;
	}

	/**
	 * Sets the action's type.
	 *
	 * @param type the type to set
	 */
	public final void setType(FilterActionType type) {
		this.type = type;
	}

	/**
	 * Returns the action's type.
	 *
	 * @return the type
	 */
	public final FilterActionType getType() {
		return type;
	}

	/**
	 * Sets the action's parameter list.
	 *
	 * @param parameters the parameters to set
	 */
	public final void setParameters(String[] parameters) {
		this.parameters = parameters;
	}

	/**
	 * Returns the action's parameter list.
	 *
	 * @return the parameters
	 */
	public final String[] getParameters() {
		return parameters;
	}

	@Override
	public String toString() {
		return "FilterAction [type=" + type + ", parameters=" + parameters + "]";
	}

}
