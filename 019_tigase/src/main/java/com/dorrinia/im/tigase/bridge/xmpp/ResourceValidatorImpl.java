package com.dorrinia.im.tigase.bridge.xmpp;

import tigase.xmpp.ResourceValidator;

/**
 * Refuses client-chosen resources in the format of the bridge's own resources.
 */
public class ResourceValidatorImpl implements ResourceValidator {

	public boolean isValid(String resource) {
		return !XmppIdGenerator.isResourceIdInRightFormat(resource);
	}
}
