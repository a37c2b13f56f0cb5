/*
 * Holds one blacklist entry: an id, an enabled flag, a DNS suffix string, a description, a
 * BlockOrScore action with a score, and an askDirectly flag. Values are stored as given, and score
 * is kept whichever action is chosen.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * 
 * Binds to BlackList structure described in Admin API documentation.
 *
 */
public class BlackList {

	/**
	 * id carries no type note and, like every field, is null after the no-argument constructor.
	 */
	private String id;
	private Boolean enabled; // bool
	private String dnsSuffix; // str
	private String description; // str
	/**
	 * action and score are separate fields; this class does not clear or check score when action
	 * changes.
	 */
	private BlockOrScore action; // BlockOrScore
	private Integer score; // int
	private Boolean askDirectly; // bool

	public BlackList() {
	}

	/**
	 * The parameters follow field order. dnsSuffix and description are adjacent Strings, so
	 * swapping them compiles without error.
	 */
	public BlackList(
			String id,
			Boolean enabled,
			String dnsSuffix,
			String description,
			BlockOrScore action,
			Integer score,
			Boolean askDirectly
	) {
		this.id = id;
		this.enabled = enabled; // bool
		this.dnsSuffix = dnsSuffix; // str
		this.description = description; // str
		this.action = action; // BlockOrScore
		this.score = score; // int
		this.askDirectly = askDirectly; // bool
	}

	public final void setId(final String id) {
		this.id = id;
	}

	public final String getId() {
		return id;
	}

	public final void setEnabled(final Boolean enabled) {
		this.enabled = enabled;
	}

	public final Boolean getEnabled() {
		return enabled;
	}

	public final void setDnsSuffix(final String dnsSuffix) {
		this.dnsSuffix = dnsSuffix;
	}

	public final String getDnsSuffix() {
		return dnsSuffix;
	}

	public final void setDescription(final String description) {
		this.description = description;
	}

	public final String getDescription() {
		return description;
	}

	public final void setAction(final BlockOrScore action) {
		this.action = action;
	}

	public final BlockOrScore getAction() {
		return action;
	}

	public final void setScore(final Integer score) {
		this.score = score;
	}

	public final Integer getScore() {
		return score;
	}

	public final void setAskDirectly(final Boolean askDirectly) {
		this.askDirectly = askDirectly;
	}

	public final Boolean getAskDirectly() {
		return askDirectly;
	}

	/**
	 * Prints all seven fields in declaration order.
	 */
	@Override
	public String toString() {
		return "BlackList [id=" + id + ", enabled=" + enabled + ", dnsSuffix=" + dnsSuffix + ", description="
				+ description + ", action=" + action + ", score=" + score + ", askDirectly=" + askDirectly + "]";
	}

}
