/*
 * Keeps a map from request id to an IMSubscription holding the subscriber and payload class, and
 * resolves ids back to it for ISubscriptionResolver. Every method locks the instance, so
 * IMConnection can add and remove entries while lookups run.
 */
package com.dorrinia.im.tigase.bridge;

import com.dorrinia.im.external.IMContactID;
import com.dorrinia.im.rpcserver.ISubscription;
import com.dorrinia.im.rpcserver.ISubscriptionResolver;

import java.util.HashMap;
import java.util.Map;

public class IMSubscribctionsMamager implements ISubscriptionResolver {

	private final Map<Integer, IMSubscription> subscribctions = new HashMap<>();
	public IMSubscribctionsMamager() {
	}
	
	/**
	 * Reusing an id replaces its earlier entry.
	 */
	synchronized public void addSubscription(Integer subscriptionId, Class<?> subsctiptionType, IMContactID subscriber) {
		subscribctions.put(subscriptionId, new IMSubscription(subscriber, subsctiptionType));
	}
	
	synchronized public void removeSubscription(Integer subscriptionId) {
		subscribctions.remove(subscriptionId);
	}
	
	synchronized public void clear() {
		subscribctions.clear();
	}

	@Override
	synchronized public ISubscription getSubscription(Integer subscriptionId) {
		return subscribctions.get(subscriptionId);
	}

}
