package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Holds one answer keyed by its question ID. Nothing here checks that the ID exists, or that the
 * answer is non-null or non-empty.
 */
public class SurveyAnswer {
	// question ID
	private String questionID;
	// answer
	private String answer;

	public SurveyAnswer() {
	}

	/**
	 * Both arguments are Strings, so passing the answer first still compiles.
	 */
	public SurveyAnswer(String questionID, String answer) {
		super();

		this.questionID = questionID;
		this.answer = answer;
	}

	/*
	 * Method 'setQuestionID'
	 * 
	 * @param String questionID
	 */
	public final void setQuestionID(String questionID) {
		this.questionID = questionID;
	}

	/*
	 * Method 'getQuestionID'
	 * 
	 * @returns String
	 */
	public final String getQuestionID() {
		return questionID;
	}

	/*
	 * Method 'setAnswer'
	 * 
	 * @param String answer
	 */
	public final void setAnswer(String answer) {
		this.answer = answer;
	}

	/*
	 * Method 'getAnswer'
	 * 
	 * @returns String
	 */
	public final String getAnswer() {
		return answer;
	}

	@Override
	public String toString() {
		return "SurveyAnswer [questionID=" + questionID + ", answer=" + answer
				+ "]";
	}
}
