package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Holds registration data: license details, expiration, counts, a question flag, survey answers
 * and extensions. Every field is boxed or an array, so each may be null.
 */
public class Registration {
	// registration details
	private LicenseDetail details;
	// expiration date
	private RegDate expirationDate;
	// maximum number of subscribers
	private Integer subscribers;
	// flag indicating whether registration form shows questions
	private Boolean showQuestions;
	// form type
	private Integer registrationType;
	// registration tag
	private String eduInfo;
	// array of registration numbers
	private RegistrationNumber[] regNumbers;
	// array of answers on questions
	private SurveyAnswer[] surveyAnswers;
	// array of registration extensions
	private Extension[] extensions;

	public Registration() {
	}

	/**
	 * Takes nine positional arguments, three of them arrays. The arrays are stored by reference,
	 * not copied, so later changes by the caller to regNumbers, surveyAnswers or extensions show
	 * up here.
	 */
	public Registration(LicenseDetail details, RegDate expirationDate,
			Integer subscribers, Boolean showQuestions,
			Integer registrationType, String eduInfo,
			RegistrationNumber[] regNumbers, SurveyAnswer[] surveyAnswers,
			Extension[] extensions) {
		super();

		this.details = details;
		this.expirationDate = expirationDate;
		this.subscribers = subscribers;
		this.showQuestions = showQuestions;
		// registrationType is a plain Integer, so any number is accepted. Nothing in this class
		// maps values to form types.
		this.registrationType = registrationType;
		this.eduInfo = eduInfo;
		this.regNumbers = regNumbers;
		this.surveyAnswers = surveyAnswers;
		this.extensions = extensions;
	}

	/*
	 * Method 'setDetails'
	 * 
	 * @param LicenseDetail details
	 */
	public final void setDetails(LicenseDetail details) {
		this.details = details;
	}

	/*
	 * Method 'getDetails'
	 * 
	 * @returns LicenseDetail
	 */
	public final LicenseDetail getDetails() {
		return details;
	}

	/*
	 * Method 'setExpirationDate'
	 * 
	 * @param RegDate expirationDate
	 */
	public final void setExpirationDate(RegDate expirationDate) {
		this.expirationDate = expirationDate;
	}

	/*
	 * Method 'getExpirationDate'
	 * 
	 * @returns RegDate
	 */
	public final RegDate getExpirationDate() {
		return expirationDate;
	}

	/*
	 * Method 'setSubscribers'
	 * 
	 * @param Integer subscribers
	 */
	public final void setSubscribers(Integer subscribers) {
		this.subscribers = subscribers;
	}

	/*
	 * Method 'getSubscribers'
	 * 
	 * @returns Integer
	 */
	public final Integer getSubscribers() {
		return subscribers;
	}

	/*
	 * Method 'setShowQuestions'
	 * 
	 * @param Boolean showQuestions
	 */
	public final void setShowQuestions(Boolean showQuestions) {
		this.showQuestions = showQuestions;
	}

	/*
	 * Method 'getShowQuestions'
	 * 
	 * @returns Boolean
	 */
	public final Boolean getShowQuestions() {
		return showQuestions;
	}

	/*
	 * Method 'setRegistrationType'
	 * 
	 * @param Integer registrationType
	 */
	public final void setRegistrationType(Integer registrationType) {
		this.registrationType = registrationType;
	}

	/*
	 * Method 'getRegistrationType'
	 * 
	 * @returns Integer
	 */
	public final Integer getRegistrationType() {
		return registrationType;
	}

	/*
	 * Method 'setEduInfo'
	 * 
	 * @param String eduInfo
	 */
	public final void setEduInfo(String eduInfo) {
		this.eduInfo = eduInfo;
	}

	/*
	 * Method 'getEduInfo'
	 * 
	 * @returns String
	 */
	public final String getEduInfo() {
		return eduInfo;
	}

	/*
	 * Method 'setRegNumbers'
	 * 
	 * @param RegistrationNumber[] regNumbers
	 */
	public final void setRegNumbers(RegistrationNumber[] regNumbers) {
		this.regNumbers = regNumbers;
	}

	/*
	 * Method 'getRegNumbers'
	 * 
	 * @returns RegistrationNumber[]
	 */
	public final RegistrationNumber[] getRegNumbers() {
		// Returns the stored array itself, so writing to its elements changes this object. Callers
		// must handle both a null array and an empty one.
		return regNumbers;
	}

	/*
	 * Method 'setSurveyAnswers'
	 * 
	 * @param SurveyAnswer[] surveyAnswers
	 */
	public final void setSurveyAnswers(SurveyAnswer[] surveyAnswers) {
		this.surveyAnswers = surveyAnswers;
	}

	/*
	 * Method 'getSurveyAnswers'
	 * 
	 * @returns SurveyAnswer[]
	 */
	public final SurveyAnswer[] getSurveyAnswers() {
		// Returns the shared array, as getRegNumbers does.
		return surveyAnswers;
	}

	/*
	 * Method 'setExtensions'
	 * 
	 * @param Extension[] extensions
	 */
	public final void setExtensions(Extension[] extensions) {
		this.extensions = extensions;
	}

	/*
	 * Method 'getExtensions'
	 * 
	 * @returns Extension[]
	 */
	public final Extension[] getExtensions() {
		// Returns the shared array, as getRegNumbers does.
		return extensions;
	}

	@Override
	public String toString() {
		return "Registration [details=" + details + ", expirationDate="
				+ expirationDate + ", subscribers=" + subscribers
				+ ", showQuestions=" + showQuestions + ", registrationType="
				+ registrationType + ", eduInfo=" + eduInfo + ", regNumbers="
				+ regNumbers + ", surveyAnswers=" + surveyAnswers
				+ ", extensions=" + extensions + "]";
	}
}
