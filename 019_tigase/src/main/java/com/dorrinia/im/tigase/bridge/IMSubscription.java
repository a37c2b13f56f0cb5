/*
 * Pairs a subscriber with a payload class, both set once at construction; IMConnection registers
 * these per request id with IMMessage or IMConversation as the type.
 */
package com.dorrinia.im.tigase.bridge;

import com.dorrinia.im.external.IMContactID;
import com.dorrinia.im.rpcserver.ISubscription;

public class IMSubscription implements ISubscription {
	private final IMContactID subscriber;
	private final Class<?> subscribtionType;
	
	public IMSubscription(IMContactID subscriber, Class<?> subscribtionType) {
		this.subscriber = subscriber;
		this.subscribtionType = subscribtionType;
	}

	@Override
	public Class<?> getType() {
		return subscribtionType;
	}

	@Override
	public IMContactID getSubscriber() {
		return subscriber;
	}

}
