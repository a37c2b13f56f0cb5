/*
 * Groups antivirus configuration into two Boolean flags, a status value, an array of
 * AntivirusPlugin entries, a selected id and three nested setting objects. Each field is written
 * by the all-fields constructor or its own setter and read back unchanged. No method checks one
 * field against another.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class AntivirusSetting {
	private Boolean useIntegrated;
	/**
	 * useIntegrated and useExternal are independent. Both may be true, both false, or null.
	 */
	private Boolean useExternal;
	private AntivirusStatus status;
	private AntivirusPlugin[] plugins;
	/**
	 * selectedId is a plain String. Nothing here checks that it matches the id of any entry in
	 * plugins.
	 */
	private String selectedId;
	private IntegratedEngine engine;
	private FoundVirusBehavior virusReaction;
	private ReactionOnNotScanned notScannedReaction;

	public AntivirusSetting() {
	}

	/**
	 * Parameters follow the field order. The two leading Booleans can be swapped without a compile
	 * error.
	 */
	public AntivirusSetting(Boolean useIntegrated, Boolean useExternal, AntivirusStatus status,
			AntivirusPlugin[] plugins, String selectedId, IntegratedEngine engine, FoundVirusBehavior virusReaction,
			ReactionOnNotScanned notScannedReaction) {
		this.useIntegrated = useIntegrated;
		this.useExternal = useExternal;
		this.status = status;
		this.plugins = plugins;
		this.selectedId = selectedId;
		this.engine = engine;
		this.virusReaction = virusReaction;
		this.notScannedReaction = notScannedReaction;
	}

	public final void setUseIntegrated(Boolean useIntegrated) {
		this.useIntegrated = useIntegrated;
	}

	public final Boolean getUseIntegrated() {
		return this.useIntegrated;
	}

	public final void setUseExternal(Boolean useExternal) {
		this.useExternal = useExternal;
	}

	public final Boolean getUseExternal() {
		return this.useExternal;
	}

	public final void setStatus(AntivirusStatus status) {
		this.status = status;
	}

	public final AntivirusStatus getStatus() {
		return this.status;
	}

	public final void setPlugins(AntivirusPlugin[] plugins) {
		this.plugins = plugins;
	}

	/**
	 * Returns the array reference held by this object, not a copy.
	 */
	public final AntivirusPlugin[] getPlugins() {
		return this.plugins;
	}

	public final void setSelectedId(String selectedId) {
		this.selectedId = selectedId;
	}

	public final String getSelectedId() {
		return this.selectedId;
	}

	public final void setEngine(IntegratedEngine engine) {
		this.engine = engine;
	}

	public final IntegratedEngine getEngine() {
		return this.engine;
	}

	public final void setVirusReaction(FoundVirusBehavior virusReaction) {
		this.virusReaction = virusReaction;
	}

	public final FoundVirusBehavior getVirusReaction() {
		return this.virusReaction;
	}

	public final void setNotScannedReaction(ReactionOnNotScanned notScannedReaction) {
		this.notScannedReaction = notScannedReaction;
	}

	public final ReactionOnNotScanned getNotScannedReaction() {
		return this.notScannedReaction;
	}

	@Override
	public String toString() {
		// plugins is concatenated as an array, so the text shows its type and identity hash rather
		// than each plugin.
		return "AntivirusSetting [useIntegrated=" + useIntegrated + ", useExternal=" + useExternal + ", status="
				+ status + ", plugins=" + plugins + ", selectedId=" + selectedId + ", engine=" + engine
				+ ", virusReaction=" + virusReaction + ", notScannedReaction=" + notScannedReaction + "]";
	}
}
