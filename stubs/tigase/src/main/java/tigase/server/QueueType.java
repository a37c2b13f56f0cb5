// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

public enum QueueType {
	IN_QUEUE, OUT_QUEUE
}
