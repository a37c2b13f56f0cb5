/*
 * Declares calls to list extensions, dial a phone number from an extension, log in, hang up and
 * read a call's status, as KApiInterface methods whose arguments are tagged by name with
 * KParameterName. Each reply is held in a nested class that only stores and returns one field.
 * DialResult carries a callId with the same name as the parameter of hangup and getCallStatus.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.OperatorCallStatus;
import com.dorrinia.lib.json.api.connect.webmail.struct.OperatorExtension;

public interface CallManager extends KApiInterface {

	public GetExtensionsResult getExtensions();

	public DialResult dial(@KParameterName("extensionId") String extensionId, @KParameterName("phoneNumber") String
			phoneNumber);

	public void login(@KParameterName("userName") String userName, @KParameterName("password") String password);

	public void hangup(@KParameterName("callId") String callId);

	/**
	 * The status in a GetCallStatusResult has the same OperatorCallStatus type as lastStatus, so
	 * one reply's status can be passed straight into the next poll.
	 */
	public GetCallStatusResult getCallStatus(@KParameterName("lastStatus") OperatorCallStatus lastStatus, @KParameterName("callId") String callId);

	public static class GetExtensionsResult {
		private OperatorExtension[] extensions;


		public final void setExtensions(OperatorExtension[] extensions) {
			this.extensions = extensions;

		}

		public final OperatorExtension[] getExtensions() {
			return extensions;

		}
	}

	public static class DialResult {
		private String callId;


		public final void setCallId(String callId) {
			this.callId = callId;

		}

		public final String getCallId() {
			return callId;

		}
	}

	public static class GetCallStatusResult {
		private OperatorCallStatus status;


		public final void setStatus(OperatorCallStatus status) {
			this.status = status;

		}

		public final OperatorCallStatus getStatus() {
			return status;

		}
	}
}
