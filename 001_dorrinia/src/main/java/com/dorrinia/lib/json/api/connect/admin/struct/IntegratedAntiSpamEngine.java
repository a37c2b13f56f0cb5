/*
 * Holds the configuration and reported state of an anti-spam engine in one mutable object, mixing
 * score thresholds, on-off flags and a status value. Every field is boxed, so null marks a value
 * that was never set. No method relates one field to another: enabled can be true while the status
 * is AntiSpamNotLicenced or isLicensed is false.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class IntegratedAntiSpamEngine {

	private Boolean enabled;
	/**
	 * Scores are stored unchecked, and nothing here compares score with negativeScore or
	 * scoreWithBayes or limits their sign or range.
	 */
	private Integer score;
	private Integer negativeScore;
	private Integer scoreWithBayes;
	private Boolean submitSpam;
	private Boolean submitLegit;
	private IntegratedAntiSpamStatus status;
	private Boolean isLicensed;

	public IntegratedAntiSpamEngine() {
	}

	/**
	 * Takes eight arguments whose types repeat, three Integer and four Boolean in scattered
	 * positions, so a swapped pair of the same type compiles and is stored silently.
	 */
	public IntegratedAntiSpamEngine(Boolean enabled, Integer score, Integer negativeScore, Integer scoreWithBayes,
			Boolean submitSpam, Boolean submitLegit, IntegratedAntiSpamStatus status, Boolean isLicensed) {
		this.enabled = enabled;
		this.score = score;
		this.negativeScore = negativeScore;
		this.scoreWithBayes = scoreWithBayes;
		this.submitSpam = submitSpam;
		this.submitLegit = submitLegit;
		this.status = status;
		this.isLicensed = isLicensed;
	}

	public final void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public final Boolean getEnabled() {
		return enabled;
	}

	public final void setScore(Integer score) {
		this.score = score;
	}

	public final Integer getScore() {
		return score;
	}

	public final void setNegativeScore(Integer negativeScore) {
		this.negativeScore = negativeScore;
	}

	public final Integer getNegativeScore() {
		return negativeScore;
	}

	public final void setScoreWithBayes(Integer scoreWithBayes) {
		this.scoreWithBayes = scoreWithBayes;
	}

	public final Integer getScoreWithBayes() {
		return scoreWithBayes;
	}

	public final void setSubmitSpam(Boolean submitSpam) {
		this.submitSpam = submitSpam;
	}

	public final Boolean getSubmitSpam() {
		return submitSpam;
	}

	public final void setSubmitLegit(Boolean submitLegit) {
		this.submitLegit = submitLegit;
	}

	public final Boolean getSubmitLegit() {
		return submitLegit;
	}

	public final void setStatus(IntegratedAntiSpamStatus status) {
		this.status = status;
	}

	public final IntegratedAntiSpamStatus getStatus() {
		return status;
	}

	public final void setIsLicensed(Boolean isLicensed) {
		this.isLicensed = isLicensed;
	}

	public final Boolean getIsLicensed() {
		return isLicensed;
	}

	@Override
	public String toString() {
		return "IntegratedAntiSpamEngine [enabled=" + enabled + ", score=" + score + ", negativeScore=" + negativeScore +
				", scoreWithBayes=" + scoreWithBayes + ", submitSpam=" + submitSpam + ", submitLegit=" + submitLegit +
				", status=" + status + ", isLicensed=" + isLicensed + "]";
	}

}
