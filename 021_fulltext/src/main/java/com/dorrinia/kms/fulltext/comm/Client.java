/*
 * Contract for one connected peer: it has a role type and a lifecycle state, sends messages,
 * passes incoming ones to a MessageHandler and reports events to registered listeners.
 */
package com.dorrinia.kms.fulltext.comm;

public interface Client extends MessageSender {

    public enum Type {
        UNKNOWN, COMMAND, SEARCH, INDEXING
    }

    public enum State {
        /**
         * Each state carries an explicit sequence number, 0 to 5 in declaration order.
         */
        INITIALIZED(0), RUNNING(1), END_OF_LINE(2), STOPPING(3), STOPPED(4), ERROR(5);
        private final int sequence;

        private State(int sequence) {
            this.sequence = sequence;
        }

        public int getSequence() {
            return sequence;
        }
    }

    public State getState();

    public Type getType();

    public void setType(Type type);

    public void start();

    public void stop();

    public void halt();

    public void sendMessage(Message message);

    public void setMessageHandler(MessageHandler handler);

    public void addClientEventsListener(ClientEventsListener listener);
}
