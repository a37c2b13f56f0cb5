package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * subscription period informations
 */
public class SubscriptionInfo{

	/**
	 * Product is unlimited
	 */
	private Boolean isUnlimited;

	/**
	 * Display subscription-related alert
	 */
	private Boolean showAlert;

	/**
	 * Number of days remaining
	 */
	private Integer remainingDays;

	/**
	 * Exact expiration date
	 */
	private String subscriptionDate;

	/**
	 * subscription period informations
	 */
	public SubscriptionInfo() {
	}
	/**
	 * subscription period informations
	 */
	public SubscriptionInfo(/**
		 * Product is unlimited
		 */
		Boolean isUnlimited,
		/**
		 * Display subscription-related alert
		 */
		Boolean showAlert,
		/**
		 * Number of days remaining
		 */
		Integer remainingDays,
		/**
		 * Exact expiration date
		 */
		String subscriptionDate
	) {
		// The four values are stored independently. Nothing keeps remainingDays consistent with
		// subscriptionDate, or clears either of them when isUnlimited is true.
		this.isUnlimited = isUnlimited;
		this.showAlert = showAlert;
		this.remainingDays = remainingDays;
		this.subscriptionDate = subscriptionDate;
	}

	/**
	 * Product is unlimited
	 */
	public final void setIsUnlimited(Boolean isUnlimited) {
		this.isUnlimited = isUnlimited;
	}
	/**
	 * Product is unlimited
	 */

	public final Boolean getIsUnlimited() {
		return isUnlimited;
	}		

	/**
	 * Display subscription-related alert
	 */
	public final void setShowAlert(Boolean showAlert) {
		this.showAlert = showAlert;
	}
	/**
	 * Display subscription-related alert
	 */

	public final Boolean getShowAlert() {
		return showAlert;
	}		

	/**
	 * Number of days remaining
	 */
	public final void setRemainingDays(Integer remainingDays) {
		// Zero, negative and null values are all accepted and stored as passed.
		this.remainingDays = remainingDays;
	}
	/**
	 * Number of days remaining
	 */

	public final Integer getRemainingDays() {
		return remainingDays;
	}		

	/**
	 * Exact expiration date
	 */
	public final void setSubscriptionDate(String subscriptionDate) {
		// The date is kept as an unparsed string, so its format is whatever the sender supplied.
		this.subscriptionDate = subscriptionDate;
	}
	/**
	 * Exact expiration date
	 */

	public final String getSubscriptionDate() {
		return subscriptionDate;
	}		

	@Override
	public String toString() {
		return "SubscriptionInfo [isUnlimited=" + isUnlimited + ", "
				 + "showAlert=" + showAlert + ", "
				 + "remainingDays=" + remainingDays + ", "
				 + "subscriptionDate=" + subscriptionDate + ""
				+ "]";
	}	

}
