/*
 * Contract for keeping one repository per domain, with add, remove and existence checks, plus
 * exceptions for a duplicate domain and an unknown domain; both put the domain in their message
 * and use a resource-error code.
 */
package com.dorrinia.im.tigase;

import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.xmpp.api.XmppException;

public interface RepositoryManager {

	void addRepository(String domain);

	void removeRepository(String domain);

	boolean exist(String domain);

	static class DuplicateException extends XmppException {
		private static final String MESSAGE = "Repository for domain {0} already exists";

		public DuplicateException(String domain) {
			super(MESSAGE, Code.RESOURCE_ERROR, domain);
		}
	}

	static class NotFoundException extends XmppException {
		private static final String MESSAGE = "Repository for domain {0} not found";

		public NotFoundException(String domain) {
			super(MESSAGE, Code.RESOURCE_ERROR, domain);
		}
	}

}
