package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.filters;

/**
 * This type defines filter actions. Their parameters are defined as array of strings.
 * 
 */
public enum FilterActionType {

	/**
	 * Add the specified mail header field.<br />
	 * Parameters:
	 * <ul>
	 * <li>Head of added header</li>
	 * <li>Value of added header</li>
	 * </ul>
	 */
	FaAddHeader,

	/**
	 * Replace the specified header field.<br />
	 * Parameters:
	 * <ul>
	 * <li>Name of header to replace</li>
	 * <li>New header value</li>
	 * <li>Index of desired repetition of header. If nil or empty, default is 0.</li>
	 * </ul>
	 */
	FaSetHeader,

	/**
	 * Remove the specified header field.<br />
	 * Parameters:
	 * <ul>
	 * <li>Name of header to remove.</li>
	 * </ul>
	 */
	FaRemoveHeader,

	/**
	 * Add a recipient. (Remote delivery).<br />
	 * Parameter:
	 * <ul>
	 * <li>Recipient email address.</li>
	 * </ul>
	 */
	FaAddRecipient,

	/**
	 * Client forwarding to email address.<br />
	 * Parameter:
	 * <ul>
	 * <li>Forwarding address.</li>
	 * </ul>
	 */
	FaCopyToAddress,

	/**
	 * Reject with a message.<br />
	 * Parameter:
	 * <ul>
	 * <li>Default becomes "...".</li>
	 * </ul>
	 */
	FaReject,

	/**
	 * File to specified folder.<br />
	 * Parameter:
	 * <ul>
	 * <li>Target folder name.</li>
	 * </ul>
	 */
	FaFileInto,

	/**
	 * Remote forwarding to email address.<br />
	 * Parameter:
	 * <ul>
	 * <li>Forwarding address.</li>
	 * </ul>
	 */
	FaRedirect,

	/**
	 * Discard.<br />
	 * No parameters.
	 */
	FaDiscard,

	/**
	 * Keep.<br />
	 * No parameters.
	 */
	FaKeep,

	/**
	 * Notify.<br />
	 * Parameters:
	 * <ul>
	 * <li>E-mail address</li>
	 * <li>Subject "Email notification" is in default.</li>
	 * </ul>
	 */
	FaNotify,

	/**
	 * Set mail as read.<br />
	 * No parameters.
	 */
	FaSetReadFlag,

	/**
	 * Automatic reply.<br />
	 * Parameters:
	 * <ul>
	 * <li>Message Text Default becomes "...".</li>
	 * </ul>
	 */
	FaAutoReply,

	/**
	 * Stop processing.<br />
	 * No parameters.
	 */
	FaStop;
}
