package com.dorrinia.im.rpcserver;

import com.dorrinia.im.external.IMContactID;

/**
 * What a subscription delivers and to whom.
 */
public interface ISubscription {

	Class<?> getType();

	IMContactID getSubscriber();
}
