/*
 * Stores a button's colours: an isEnabled flag plus text and background colour strings. The colour
 * strings are not parsed or validated here, so any text, including null, is accepted.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * 
 * Binds to ButtonColor structure described in Admin API documentation.
 *
 */
public class ButtonColor {

	/**
	 * A boxed Boolean, so the null left by the no-argument constructor is distinct from false.
	 */
	private Boolean isEnabled; // bool
	private String textColor;
	private String backgroundColor;

	public ButtonColor() {
	}

	/**
	 * textColor comes before backgroundColor; both are Strings, so the compiler does not check
	 * their order.
	 */
	public ButtonColor(
			Boolean isEnabled,
			String textColor,
			String backgroundColor
	) {
		this.isEnabled = isEnabled; // bool
		this.textColor = textColor;
		this.backgroundColor = backgroundColor;
	}

	public final void setIsEnabled(final Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public final Boolean getIsEnabled() {
		return isEnabled;
	}

	public final void setTextColor(final String textColor) {
		this.textColor = textColor;
	}

	public final String getTextColor() {
		return textColor;
	}

	public final void setBackgroundColor(final String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public final String getBackgroundColor() {
		return backgroundColor;
	}

	@Override
	public String toString() {
		return "ButtonColor [isEnabled=" + isEnabled + ", textColor=" + textColor + ", backgroundColor="
				+ backgroundColor + "]";
	}

}
