package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.filters;

/**
 * This type contains modules that test filters. Their parameters are defined as array of strings.
 * 
 */
public enum FilterConditionType {

	/**
	 * Envelope - recipient.<br />
	 * &#60;&#62; only email address.
	 */
	CtEnvelopeRecipient,

	/**
	 * Envelope - sender.<br />
	 * &#60;&#62; only email adresss.
	 */
	CtEnvelopeSender,

	/**
	 * Mail's Recipient
	 */
	CtRecipient,

	/**
	 * Sender of a message.
	 */
	CtSender,

	/**
	 * From:
	 */
	CtFrom,

	/**
	 * Cc:
	 */
	CtCc,

	/**
	 * To:
	 */
	CtTo,

	/**
	 * Mail subject.
	 */
	CtSubject,

	/**
	 * Attachment name.
	 */
	CtAttachment,

	/**
	 * Size of e-mail in kB.<br />
	 * Note: In this case is header compulsory.
	 */
	CtSize,

	/**
	 * Spam filter.<br />
	 * Note: In this case is header compulsory.
	 */
	CtSpam,

	/**
	 * Every mail
	 */
	CtAll;
}
