package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.filters;

/**
 * <p>Structure represents filtering rule defined by user's SIEVE script.</p>
 */
public class FilterRawRule {
    private String id;
    /**
     * Boxed, so null means unset, distinct from false. Unboxing null throws NullPointerException.
     */
    private Boolean isEnabled;
    private String description;
    /**
     * The script is kept as a plain string. Nothing here parses it or checks its syntax.
     */
    private String script;

    public FilterRawRule() {
    }

    /**
     * Fields are assigned as given, and any of them may be null.
     */
    public FilterRawRule(String id, Boolean isEnabled, String description, String script) {
        this.id = id;
        this.isEnabled = isEnabled;
        this.description = description;
        this.script = script;
    }

    /**
     * <p>Sets ID of the filter.</p>
     */
    public final void setId(String id) {
        this.id = id;
    }

    /**
     * <p>Gets ID of the filter.</p>
     */
    public final String getId() {
        return id;
    }

    /**
     * <p>Sets true when rule is enabled.</p>
     */
    public final void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * <p>Gets true when rule is enabled.</p>
     */
    public final Boolean getIsEnabled() {
        return isEnabled;
    }

    /**
     * <p>Sets filter's description.</p>
     */
    public final void setDescription(String description) {
        this.description = description;
    }

    /**
     * <p>Gets filter's description.</p>
     */
    public final String getDescription() {
        return description;
    }

    /**
     * <p>Sets content of the filter's SIEVE script</p>
     * <p>The script will be used only if this FilterRawRule object is a part of the entire
     * list in [Webmail::Filters::setRawSetting].</p>
     * <p>The script will be updated only when its term field is set to modified.</p>
     */
    public final void setScript(String script) {
        this.script = script;
    }

    /**
     * <p>Gets content of the filter's SIEVE script</p>
     * <p>The script will be used only if this FilterRawRule object is a part of the entire
     * list in [Webmail::Filters::setRawSetting].</p>
     * <p>The script will be updated only when its term field is set to modified.</p>
     */
    public final String getScript() {
        return script;
    }

    /**
     * The whole script text is included, so the output grows with the length of the script.
     */
    @Override
    public String toString() {
        return "FilterRawRule [id=" + id + ", isEnabled=" + isEnabled + ", description=" + description + ", script="
                + script + "]";
    }

}
