/*
 * Holds a message text and its recipient list. The recipients array is stored and returned by
 * reference without copying, so edits to the array after it is set show through this object.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class IMMessage {

	private String[] recipients;
	private String content;

	public IMMessage() {
	}

	public IMMessage(String[] recipients, String content) {
		this.recipients = recipients;
		this.content = content;
	}

	public final void setRecipients(String[] recipients) {
		this.recipients = recipients;
	}

	public final String[] getRecipients() {
		return recipients;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final String getContent() {
		return content;
	}

	@Override
	public String toString() {
		return "IMMessage [recipients=" + recipients + ", content=" + content + "]";
	}

}
