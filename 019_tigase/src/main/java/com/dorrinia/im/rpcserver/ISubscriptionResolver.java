package com.dorrinia.im.rpcserver;

/**
 * Finds a subscription by the request id it was made with.
 */
public interface ISubscriptionResolver {

	ISubscription getSubscription(Integer subscriptionId);
}
