/*
 * Turns pushed notifications into IM events. Each messages entry holds a JSON string; its id
 * selects the subscription, and each element of result.list is read into the subscription's type
 * and enqueued with its subscriber. Content without an id, with an unknown subscription or without
 * a result is logged at FINE and skipped. An exception from parsing or from enqueue ends the call,
 * but events enqueued before it stay queued.
 */
package com.dorrinia.im.methods;

import com.dorrinia.im.external.IMEvent;
import com.dorrinia.im.rpcserver.IEventsConsumer;
import com.dorrinia.im.rpcserver.ISubscription;
import com.dorrinia.im.rpcserver.ISubscriptionResolver;
import com.dorrinia.im.rpcserver.RpcMethod;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;

import java.util.Collections;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * InstantMessagingServer.publish: each message's content is a JSON-RPC response to a subscription;
 * each entry of its result list becomes an event of the subscription's type for the subscriber.
 * Fields and enum values the bridge does not know are left out.
 */
public class Publish implements RpcMethod {

	private static final Logger LOG = Logger.getLogger(Publish.class.getName());
	private final ObjectMapper mapper;
	private final IEventsConsumer<IMEvent> consumer;
	private final ISubscriptionResolver resolver;

	public Publish(ObjectMapper mapper, IEventsConsumer<IMEvent> consumer, ISubscriptionResolver resolver) {
		this.mapper = mapper;
		this.consumer = consumer;
		this.resolver = resolver;
	}

	@Override
	public String getName() {
		return "InstantMessagingServer.publish";
	}

	@Override
	public boolean needsLogin() {
		return true;
	}

	@Override
	public Object execute(JsonNode params, Set<String> tokens, String token) throws Exception {
		// A missing messages field iterates over nothing, and the answer is still an empty object.
		for (JsonNode message : params.path("messages")) {
			JsonNode content = mapper.readTree(message.path("content").asText());
			// The id is read with asInt before the lookup; a null from the resolver counts as
			// unknown.
			ISubscription subscription = content.hasNonNull("id") ? resolver.getSubscription(content.get("id").asInt()) : null;
			if (subscription == null || !content.hasNonNull("result")) {
				LOG.log(Level.FINE, "Published content without a known subscription: {0}", content);
				continue;
			}
			// A reader is built per message from the subscription's type: unknown properties are
			// ignored and unknown enum constants become null instead of failing.
			ObjectReader reader = mapper.readerFor(subscription.getType())
					.without(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
					.with(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL);
			// A result without a list yields no events.
			for (JsonNode item : content.get("result").path("list")) {
				consumer.enqueue(new IMEvent(reader.readValue(item), subscription.getSubscriber()));
			}
		}
		return Collections.emptyMap();
	}
}
