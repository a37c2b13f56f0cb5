/*
 * Holds one outcome of an RPC method call: the payload, the channel to push it to, an optional
 * request id for that push, and a flag marking it as the reply body to the caller. A result can be
 * pushed to a channel, returned as the reply, or both.
 */
package com.dorrinia.connect.rpc.handler;

import com.dorrinia.connect.im.session.Channel;

public class RpcMethodResult {

    private final Channel channel;
    private final Object result;
    private final Long requestId;

    private boolean sendAsResponse;

    public RpcMethodResult(Channel channel, Object result) {
        this.channel = channel;
        this.result = result;
        this.requestId = null;
        this.sendAsResponse = false;
    }

    public RpcMethodResult(Channel channel, Object result, Long requestId) {
        this.channel = channel;
        this.result = result;
        this.requestId = requestId;
        this.sendAsResponse = false;
    }

    public RpcMethodResult() {
        this.channel = null;
        this.result = null;
        this.requestId = null;
        this.sendAsResponse = false;
    }

    public Channel getChannel() {
        return channel;
    }

    public Object getResult() {
        return result;
    }

    public Long getRequestId() {
        return requestId;
    }

    public boolean isSendAsResponse() {
        return sendAsResponse;
    }

    public void setSendAsResponse(boolean sendAsResponse) {
        this.sendAsResponse = sendAsResponse;
    }

    /**
     * Usable only with a non-null payload and a destination. A result with no channel still counts
     * when it is flagged to go back as the reply.
     */
    public boolean isValid() {
        return (channel != null || this.sendAsResponse) && result != null;
    }
}
