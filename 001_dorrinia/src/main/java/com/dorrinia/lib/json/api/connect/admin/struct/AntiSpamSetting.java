/*
 * Holds one mutable set of anti-spam settings as plain fields, each with its own getter and
 * setter, plus an empty constructor, an all-fields constructor and a toString that lists every
 * field. Each getter and setter touches only its own field, so the fields share no state and can
 * be set in any order. Every field is a reference type, so each starts as null under the empty
 * constructor and stays null until it is set. Values are stored and returned as given, with no
 * copying and no checks.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.OptionalEntity;
import com.dorrinia.lib.json.api.connect.admin.struct.common.OptionalString;

/**
 * Every getter and setter is final, so a subclass can add members but cannot change how any field
 * is stored or read.
 */
public class AntiSpamSetting {
	/**
	 * Using Boolean rather than boolean lets null stand apart from false. Unboxing a flag that was
	 * never set into a boolean throws NullPointerException.
	 */
	private Boolean isRatingEnabled;
	private Boolean isBayesEnabled;
	private Boolean isRatingRelayEnabled;
	/**
	 * tagScore and blockScore are independent. Nothing here keeps one below the other, rejects
	 * negative values or replaces null with a default.
	 */
	private Integer tagScore;
	private Integer blockScore;
	/**
	 * OptionalString and OptionalEntity values are kept by reference. This class calls none of
	 * their methods, apart from the implicit toString during string concatenation.
	 */
	private OptionalString subjectPrefix;
	private Boolean sendBounce;
	private OptionalString quarantineAddress;
	private OptionalEntity customWhiteList;
	/**
	 * The two custom list fields have different types, OptionalEntity and BlackListSetting, so a
	 * value meant for one cannot be assigned to the other.
	 */
	private BlackListSetting customBlackList;
	/**
	 * sendBounceCustom and quarantineAddressCustom are separate from sendBounce and
	 * quarantineAddress. Setting one pair leaves the other pair as it was.
	 */
	private Boolean sendBounceCustom;
	private OptionalString quarantineAddressCustom;
	private Boolean useSurbl;
	private BayesState filterStatus;
	/**
	 * learnedAsSpam and learnedAsNotSpam are separate Integers with no shared total, and either
	 * may be null.
	 */
	private Integer learnedAsSpam;
	private Integer learnedAsNotSpam;
	private Boolean isCustomSigningKey;
	private CallerId callerSetting;
	/**
	 * callerUrl is the only plain String field. It is stored with no format check, so empty or
	 * malformed text passes through unchanged.
	 */
	private String callerUrl;
	private Spf spfSetting;
	private Repellent repellentSetting;
	private Greylisting greylistingStatus;
	private Boolean useCustomRulesInSmtp;
	private IntegratedAntiSpamEngine integratedAntiSpamSetting;

	// Constructors
	public AntiSpamSetting() {
	}

	/**
	 * Assigns each argument to the field of the same name, in declaration order, and checks
	 * nothing, so null arguments are kept. Neighbouring parameters often share a type, such as the
	 * three leading Booleans and then two Integers. A swapped argument therefore still compiles
	 * but lands in the wrong field.
	 */
	public AntiSpamSetting(Boolean isRatingEnabled, Boolean isBayesEnabled, Boolean isRatingRelayEnabled,
			Integer tagScore, Integer blockScore, OptionalString subjectPrefix, Boolean sendBounce,
			OptionalString quarantineAddress, OptionalEntity customWhiteList, BlackListSetting customBlackList,
			Boolean sendBounceCustom, OptionalString quarantineAddressCustom, Boolean useSurbl,
			BayesState filterStatus, Integer learnedAsSpam, Integer learnedAsNotSpam, Boolean isCustomSigningKey,
			CallerId callerSetting, String callerUrl, Spf spfSetting, Repellent repellentSetting,
			Greylisting greylistingStatus, Boolean useCustomRulesInSmtp,
			IntegratedAntiSpamEngine integratedAntiSpamSetting) {
		this.isRatingEnabled = isRatingEnabled;
		this.isBayesEnabled = isBayesEnabled;
		this.isRatingRelayEnabled = isRatingRelayEnabled;
		this.tagScore = tagScore;
		this.blockScore = blockScore;
		this.subjectPrefix = subjectPrefix;
		this.sendBounce = sendBounce;
		this.quarantineAddress = quarantineAddress;
		this.customWhiteList = customWhiteList;
		this.customBlackList = customBlackList;
		this.sendBounceCustom = sendBounceCustom;
		this.quarantineAddressCustom = quarantineAddressCustom;
		this.useSurbl = useSurbl;
		this.filterStatus = filterStatus;
		this.learnedAsSpam = learnedAsSpam;
		this.learnedAsNotSpam = learnedAsNotSpam;
		this.isCustomSigningKey = isCustomSigningKey;
		this.callerSetting = callerSetting;
		this.callerUrl = callerUrl;
		this.spfSetting = spfSetting;
		this.repellentSetting = repellentSetting;
		this.greylistingStatus = greylistingStatus;
		this.useCustomRulesInSmtp = useCustomRulesInSmtp;
		this.integratedAntiSpamSetting = integratedAntiSpamSetting;
	}

	/**
	 * Replaces the stored value outright, null included. There is no merge with the previous
	 * value.
	 */
	public final void setIsRatingEnabled(Boolean isRatingEnabled) {
		this.isRatingEnabled = isRatingEnabled;
	}

	/**
	 * Returns null when neither the constructor nor the setter supplied a value. For example, if
	 * (getIsRatingEnabled()) on an empty instance throws NullPointerException.
	 */
	public final Boolean getIsRatingEnabled() {
		return this.isRatingEnabled;
	}

	public final void setIsBayesEnabled(Boolean isBayesEnabled) {
		this.isBayesEnabled = isBayesEnabled;
	}

	public final Boolean getIsBayesEnabled() {
		return this.isBayesEnabled;
	}

	public final void setIsRatingRelayEnabled(Boolean isRatingRelayEnabled) {
		this.isRatingRelayEnabled = isRatingRelayEnabled;
	}

	public final Boolean getIsRatingRelayEnabled() {
		return this.isRatingRelayEnabled;
	}

	public final void setTagScore(Integer tagScore) {
		this.tagScore = tagScore;
	}

	/**
	 * Returns the boxed Integer. Comparing it with == against another Integer tests identity, not
	 * value, outside the small cached range.
	 */
	public final Integer getTagScore() {
		return this.tagScore;
	}

	public final void setBlockScore(Integer blockScore) {
		this.blockScore = blockScore;
	}

	public final Integer getBlockScore() {
		return this.blockScore;
	}

	public final void setSubjectPrefix(OptionalString subjectPrefix) {
		this.subjectPrefix = subjectPrefix;
	}

	public final OptionalString getSubjectPrefix() {
		return this.subjectPrefix;
	}

	public final void setSendBounce(Boolean sendBounce) {
		this.sendBounce = sendBounce;
	}

	public final Boolean getSendBounce() {
		return this.sendBounce;
	}

	public final void setQuarantineAddress(OptionalString quarantineAddress) {
		this.quarantineAddress = quarantineAddress;
	}

	public final OptionalString getQuarantineAddress() {
		return this.quarantineAddress;
	}

	/**
	 * Keeps the caller's reference rather than a copy.
	 */
	public final void setCustomWhiteList(OptionalEntity customWhiteList) {
		this.customWhiteList = customWhiteList;
	}

	public final OptionalEntity getCustomWhiteList() {
		return this.customWhiteList;
	}

	public final void setCustomBlackList(BlackListSetting customBlackList) {
		this.customBlackList = customBlackList;
	}

	public final BlackListSetting getCustomBlackList() {
		return this.customBlackList;
	}

	public final void setSendBounceCustom(Boolean sendBounceCustom) {
		this.sendBounceCustom = sendBounceCustom;
	}

	public final Boolean getSendBounceCustom() {
		return this.sendBounceCustom;
	}

	public final void setQuarantineAddressCustom(OptionalString quarantineAddressCustom) {
		this.quarantineAddressCustom = quarantineAddressCustom;
	}

	public final OptionalString getQuarantineAddressCustom() {
		return this.quarantineAddressCustom;
	}

	public final void setUseSurbl(Boolean useSurbl) {
		this.useSurbl = useSurbl;
	}

	public final Boolean getUseSurbl() {
		return this.useSurbl;
	}

	/**
	 * BayesState is stored as given. No check ties it to isBayesEnabled or to the learned
	 * counters.
	 */
	public final void setFilterStatus(BayesState filterStatus) {
		this.filterStatus = filterStatus;
	}

	public final BayesState getFilterStatus() {
		return this.filterStatus;
	}

	public final void setLearnedAsSpam(Integer learnedAsSpam) {
		this.learnedAsSpam = learnedAsSpam;
	}

	public final Integer getLearnedAsSpam() {
		return this.learnedAsSpam;
	}

	public final void setLearnedAsNotSpam(Integer learnedAsNotSpam) {
		this.learnedAsNotSpam = learnedAsNotSpam;
	}

	public final Integer getLearnedAsNotSpam() {
		return this.learnedAsNotSpam;
	}

	public final void setIsCustomSigningKey(Boolean isCustomSigningKey) {
		this.isCustomSigningKey = isCustomSigningKey;
	}

	public final Boolean getIsCustomSigningKey() {
		return this.isCustomSigningKey;
	}

	public final void setCallerSetting(CallerId callerSetting) {
		this.callerSetting = callerSetting;
	}

	public final CallerId getCallerSetting() {
		return this.callerSetting;
	}

	public final void setCallerUrl(String callerUrl) {
		this.callerUrl = callerUrl;
	}

	public final String getCallerUrl() {
		return this.callerUrl;
	}

	public final void setSpfSetting(Spf spfSetting) {
		this.spfSetting = spfSetting;
	}

	public final Spf getSpfSetting() {
		return this.spfSetting;
	}

	/**
	 * Each nested setting object, such as Repellent, Spf or Greylisting, is held by reference and
	 * can be null.
	 */
	public final void setRepellentSetting(Repellent repellentSetting) {
		this.repellentSetting = repellentSetting;
	}

	public final Repellent getRepellentSetting() {
		return this.repellentSetting;
	}

	public final void setGreylistingStatus(Greylisting greylistingStatus) {
		this.greylistingStatus = greylistingStatus;
	}

	public final Greylisting getGreylistingStatus() {
		return this.greylistingStatus;
	}

	public final void setUseCustomRulesInSmtp(Boolean useCustomRulesInSmtp) {
		this.useCustomRulesInSmtp = useCustomRulesInSmtp;
	}

	public final Boolean getUseCustomRulesInSmtp() {
		return this.useCustomRulesInSmtp;
	}

	public final void setIntegratedAntiSpamSetting(IntegratedAntiSpamEngine integratedAntiSpamSetting) {
		this.integratedAntiSpamSetting = integratedAntiSpamSetting;
	}

	public final IntegratedAntiSpamEngine getIntegratedAntiSpamSetting() {
		return this.integratedAntiSpamSetting;
	}

	/**
	 * Builds the text by string concatenation in declaration order. Null fields appear as "null",
	 * and nested struct fields appear through their own toString.
	 */
	@Override
	public String toString() {
		return "AntiSpamSetting [isRatingEnabled=" + isRatingEnabled + ", isBayesEnabled=" + isBayesEnabled
				+ ", isRatingRelayEnabled=" + isRatingRelayEnabled + ", tagScore=" + tagScore + ", blockScore="
				+ blockScore + ", subjectPrefix=" + subjectPrefix + ", sendBounce=" + sendBounce
				+ ", quarantineAddress=" + quarantineAddress + ", customWhiteList=" + customWhiteList
				+ ", customBlackList=" + customBlackList + ", sendBounceCustom=" + sendBounceCustom
				+ ", quarantineAddressCustom=" + quarantineAddressCustom + ", useSurbl=" + useSurbl + ", filterStatus="
				+ filterStatus + ", learnedAsSpam=" + learnedAsSpam + ", learnedAsNotSpam=" + learnedAsNotSpam
				+ ", isCustomSigningKey=" + isCustomSigningKey + ", callerSetting=" + callerSetting + ", callerUrl="
				+ callerUrl + ", spfSetting=" + spfSetting + ", repellentSetting=" + repellentSetting
				+ ", greylistingStatus=" + greylistingStatus + ", useCustomRulesInSmtp=" + useCustomRulesInSmtp
				+ ", integratedAntiSpamSetting=" + integratedAntiSpamSetting + "]";
	}
}
