package com.dorrinia.im.methods;

import com.dorrinia.im.external.IMEvent;
import com.dorrinia.im.rpcserver.IEventsConsumer;
import com.dorrinia.im.rpcserver.ISubscription;
import com.dorrinia.im.rpcserver.ISubscriptionResolver;
import com.dorrinia.im.rpcserver.RpcMethod;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collections;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * InstantMessagingServer.publish: each message's content is a JSON-RPC response to a subscription;
 * its result becomes an event of the subscription's type for the subscriber.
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
		for (JsonNode message : params.path("messages")) {
			JsonNode content = mapper.readTree(message.path("content").asText());
			ISubscription subscription = content.hasNonNull("id") ? resolver.getSubscription(content.get("id").asInt()) : null;
			if (subscription == null || !content.hasNonNull("result")) {
				LOG.log(Level.FINE, "Published content without a known subscription: {0}", content);
				continue;
			}
			JsonNode result = content.get("result");
			for (JsonNode item : result.isArray() ? result : Collections.singletonList(result)) {
				consumer.enqueue(new IMEvent(mapper.treeToValue(item, subscription.getType()), subscription.getSubscriber()));
			}
		}
		return Collections.emptyMap();
	}
}
