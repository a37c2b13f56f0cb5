package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.DeliveryRule;
import com.dorrinia.lib.json.api.connect.admin.struct.RelayDeliveryRule;
import com.dorrinia.lib.json.api.connect.admin.struct.SmtpServerSettings;

/**
 * Configuration of SMTP server.
 */
public interface Smtp extends KApiInterface {
    /**
     * Holder for the reply of get(). Being nested in an interface, it is implicitly public and
     * static, so it can be created without an Smtp instance. server stays null until setServer is
     * called.
     */
    class GetResult {
        private SmtpServerSettings server;

        /**
         * The accessors are final, so a subclass cannot change how the value is stored or read.
         */
        public final void setServer(SmtpServerSettings value) {
            server = value;
        }

        public final SmtpServerSettings getServer() {
            return server;
        }
    }

    /**
     * Holder for getRelayDeliveryRuleList(). The setter keeps the array reference it is given and
     * the getter returns that same array, so editing the returned array also changes this holder.
     */
    class GetRelayDeliveryRuleListResult {
        private RelayDeliveryRule[] list;

        public final void setList(RelayDeliveryRule[] value) {
            list = value;
        }

        public final RelayDeliveryRule[] getList() {
            return list;
        }
    }

    /**
     * Holder for getIncomingRuleList(). It has the same shape as GetOutgoingRuleListResult, but
     * the two are separate types and one cannot be passed where the other is expected.
     */
    class GetIncomingRuleListResult {
        private DeliveryRule[] list;

        public final void setList(DeliveryRule[] value) {
            list = value;
        }

        public final DeliveryRule[] getList() {
            return list;
        }
    }

    class GetOutgoingRuleListResult {
        private DeliveryRule[] list;

        public final void setList(DeliveryRule[] value) {
            list = value;
        }

        public final DeliveryRule[] getList() {
            return list;
        }
    }


    /**
     * Retrieves Smtp settings of the server.
     *
     * @return Smtp settings of the server.
     */
    GetResult get();

    /**
     * Set Smtp server structure.
     *
     * @param server Smtp server structure
     */
    void set(
        @KParameterName("server") SmtpServerSettings server
    );

    /**
     * Retrieves the list of relay delivery rules.
     *
     * @return List of relay delivery rules.
     */
    GetRelayDeliveryRuleListResult getRelayDeliveryRuleList();

    /**
     * Sets the list of relay delivery rules.
     *
     * @param list List of relay delivery rules.
     */
    void setRelayDeliveryRuleList(
        @KParameterName("list") RelayDeliveryRule[] list
    );

    /**
     * Retrieves the list of incoming delivery rules.
     *
     * @return List of incoming delivery rules.
     */
    GetIncomingRuleListResult getIncomingRuleList();

    /**
     * Sets the list of incoming delivery rules.
     *
     * @param list List of incoming delivery rules.
     */
    void setIncomingRuleList(
        @KParameterName("list") DeliveryRule[] list
    );

    /**
     * Retrieves the list of outgoing delivery rules.
     *
     * @return List of outgoing delivery rules.
     */
    GetOutgoingRuleListResult getOutgoingRuleList();

    /**
     * Sets the list of outgoing delivery rules.
     *
     * @param list List of outgoing delivery rules.
     */
    void setOutgoingRuleList(
        @KParameterName("list") DeliveryRule[] list
    );
}
