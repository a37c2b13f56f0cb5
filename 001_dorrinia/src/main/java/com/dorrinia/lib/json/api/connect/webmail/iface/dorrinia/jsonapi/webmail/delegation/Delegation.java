/*
 * Declares the delegation calls of the webmail API. get and set work on outbound entries, while
 * getInbound and setInbound work on inbound ones. Each set call takes a whole list, and each get
 * call returns its list inside a one-field holder.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.dorrinia.jsonapi.webmail.delegation;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.delegation.InboundDelegation;
import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.delegation.OutboundDelagation;

/**
 * jsonapi/webmail Delegation
 */
public interface Delegation extends KApiInterface {

    GetResult get();

    void set(
            @KParameterName("list") OutboundDelagation[] list
    );

    GetInboundResult getInbound();

    void setInbound(
            @KParameterName("list") InboundDelegation[] list
    );

    class GetResult {
        /**
         * Holds the outbound entries returned by get. They have the same element type that set
         * accepts, so a list that was read can be edited and passed back to set.
         */
        private OutboundDelagation[] list;

        public final void setList(OutboundDelagation[] value) {
            list = value;
        }

        public final OutboundDelagation[] getList() {
            return list;
        }
    }

    class GetInboundResult {
        private InboundDelegation[] list;

        public final void setList(InboundDelegation[] value) {
            list = value;
        }

        public final InboundDelegation[] getList() {
            return list;
        }
    }
}
