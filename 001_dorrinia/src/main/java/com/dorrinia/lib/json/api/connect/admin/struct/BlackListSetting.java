/*
 * A setting form of a blacklist entry, with an enabled flag, an id, a name, a BlockOrScore action
 * and a score. Here id is tagged str and comes second, after enabled, so the constructor order
 * differs from BlackList.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * 
 * Binds to BlackListSetting structure described in Admin API documentation.
 *
 */
public class BlackListSetting {

	private Boolean enabled; // bool
	private String id; // str
	private String name; // str
	private BlockOrScore action; // BlockOrScore
	/**
	 * A boxed Integer kept alongside action without any check, so any value or null is stored.
	 */
	private Integer score; // int

	public BlackListSetting() {
	}

	/**
	 * id and name are both Strings in adjacent positions, so passing them swapped compiles without
	 * error.
	 */
	public BlackListSetting(
			Boolean enabled,
			String id,
			String name,
			BlockOrScore action,
			Integer score
	) {
		this.enabled = enabled; // bool
		this.id = id; // str
		this.name = name; // str
		this.action = action; // BlockOrScore
		this.score = score; // int
	}

	public final void setEnabled(final Boolean enabled) {
		this.enabled = enabled;
	}

	public final Boolean getEnabled() {
		return enabled;
	}

	public final void setId(final String id) {
		this.id = id;
	}

	public final String getId() {
		return id;
	}

	public final void setName(final String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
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

	@Override
	public String toString() {
		return "BlackListSetting [enabled=" + enabled + ", id=" + id + ", name=" + name + ", action=" + action
				+ ", score=" + score + "]";
	}

}
