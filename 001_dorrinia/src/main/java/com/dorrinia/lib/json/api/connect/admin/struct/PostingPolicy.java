/*
 * Groups the posting settings that Ml keeps in its posting field: MlPermission values for members
 * and non-members, a ModeratorPermission, and two Boolean flags for user posting notification and
 * for sending errors to the moderator. It is a plain holder. No code here decides whether a sender
 * may post, so these values take effect only where other code reads them.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class PostingPolicy {
	/**
	 * Members and non-members share the MlPermission type, but moderators use ModeratorPermission,
	 * so a value for one of the first two fields can't be passed to setModeratorPosting.
	 */
	private MlPermission memberPosting;
	private MlPermission nonMemberPosting;
	private ModeratorPermission moderatorPosting;
	/**
	 * Boxed flags: null means not set and differs from false, and unboxing a null one throws
	 * NullPointerException.
	 */
	private Boolean userPostingNotification;
	private Boolean sendErrorsToModerator;
	
	public PostingPolicy() {}
	
	public PostingPolicy(MlPermission memberPosting,
			MlPermission nonMemberPosting,
			ModeratorPermission moderatorPosting,
			Boolean userPostingNotification, Boolean sendErrorsToModerator) {
		super();
		this.memberPosting = memberPosting;
		this.nonMemberPosting = nonMemberPosting;
		this.moderatorPosting = moderatorPosting;
		this.userPostingNotification = userPostingNotification;
		this.sendErrorsToModerator = sendErrorsToModerator;
	}

	public final void setMemberPosting(MlPermission memberPosting) {
		this.memberPosting = memberPosting;
	}

	public final MlPermission getMemberPosting() {
		return memberPosting;
	}

	public final void setNonMemberPosting(MlPermission nonMemberPosting) {
		this.nonMemberPosting = nonMemberPosting;
	}

	public final MlPermission getNonMemberPosting() {
		return nonMemberPosting;
	}

	public final void setModeratorPosting(ModeratorPermission moderatorPosting) {
		this.moderatorPosting = moderatorPosting;
	}

	public final ModeratorPermission getModeratorPosting() {
		return moderatorPosting;
	}

	public final void setUserPostingNotification(Boolean userPostingNotification) {
		this.userPostingNotification = userPostingNotification;
	}

	public final Boolean getUserPostingNotification() {
		return userPostingNotification;
	}

	public final void setSendErrorsToModerator(Boolean sendErrorsToModerator) {
		this.sendErrorsToModerator = sendErrorsToModerator;
	}

	public final Boolean getSendErrorsToModerator() {
		return sendErrorsToModerator;
	}

	@Override
	public String toString() {
		return "PostingPolicy [memberPosting=" + memberPosting
				+ ", nonMemberPosting=" + nonMemberPosting
				+ ", moderatorPosting=" + moderatorPosting
				+ ", userPostingNotification=" + userPostingNotification
				+ ", sendErrorsToModerator=" + sendErrorsToModerator + "]";
	}
	
	
}
