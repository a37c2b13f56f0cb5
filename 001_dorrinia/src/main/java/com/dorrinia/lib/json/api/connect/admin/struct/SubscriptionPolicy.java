package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Policy for subscription.
 */
public class SubscriptionPolicy{

	/**
	 * Enumeration of possible permission/deny options.
	 */
	private MlPermission type;

	/**
	 * Moderate the message first. A moderator must manually confirm the message before it is
	 * distributed to the whole mailing list. Require confirmation from subscribed user.
	 */
	private Boolean moderatorReview;

	/**
	 * Moderator should be notified when users do something.
	 */
	private Boolean moderatorNotification;

	/**
	 * Policy for subscription.
	 */
	public SubscriptionPolicy() {
	}
	/**
	 * Policy for subscription.
	 */
	public SubscriptionPolicy(/**
		 * Enumeration of possible permission/deny options.
		 */
		MlPermission type,
		/**
		 * Moderate the message first. A moderator must manually confirm the message before it is
		 * distributed to the whole mailing list. Require confirmation from subscribed user.
		 */
		Boolean moderatorReview,
		/**
		 * Moderator should be notified when users do something.
		 */
		Boolean moderatorNotification
	) {
		// Values are stored without checks, and a null type or flag stays null, so "not set"
		// remains distinguishable from false.
		this.type = type;
		this.moderatorReview = moderatorReview;
		this.moderatorNotification = moderatorNotification;
	}

	/**
	 * Enumeration of possible permission/deny options.
	 */
	public final void setType(MlPermission type) {
		this.type = type;
	}
	/**
	 * Enumeration of possible permission/deny options.
	 */

	public final MlPermission getType() {
		return type;
	}		

	/**
	 * Moderate the message first. A moderator must manually confirm the message before it is
	 * distributed to the whole mailing list. Require confirmation from subscribed user.
	 */
	public final void setModeratorReview(Boolean moderatorReview) {
		// The two flags are independent. Setting moderatorReview does not change
		// moderatorNotification, and neither depends on type.
		this.moderatorReview = moderatorReview;
	}
	/**
	 * Moderate the message first. A moderator must manually confirm the message before it is
	 * distributed to the whole mailing list. Require confirmation from subscribed user.
	 */

	public final Boolean getModeratorReview() {
		return moderatorReview;
	}		

	/**
	 * Moderator should be notified when users do something.
	 */
	public final void setModeratorNotification(Boolean moderatorNotification) {
		this.moderatorNotification = moderatorNotification;
	}
	/**
	 * Moderator should be notified when users do something.
	 */

	public final Boolean getModeratorNotification() {
		return moderatorNotification;
	}		

	@Override
	public String toString() {
		// With type unset and both flags false, this gives "SubscriptionPolicy [type=null,
		// moderatorReview=false, moderatorNotification=false]".
		return "SubscriptionPolicy [type=" + type + ", "
				 + "moderatorReview=" + moderatorReview + ", "
				 + "moderatorNotification=" + moderatorNotification + ""
				+ "]";
	}	

}
