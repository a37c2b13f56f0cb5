package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.XMPPConfiguration;
import com.dorrinia.lib.json.api.connect.admin.struct.XmppSettings;

/**
 * Methods for IM settings management.
 */
public interface InstantMessaging extends KApiInterface {

    /**
     * {@link InstantMessaging@get()} method's result.
     */
    class GetResult {

        /**
         * Null until setSettings is called. The settings object is held by reference, not copied.
         */
        private XmppSettings settings;

        /**
         * Instant messaging settings.
         */
        public final void setSettings(final XmppSettings settings) {
            this.settings = settings;
        }

        /**
         * Instant messaging settings.
         */
        public final XmppSettings getSettings() {
            // Returns the same object that was set, so edits through it change this result.
            return this.settings;
        }
    }

    /**
     * {@link InstantMessaging@checkXMPPConfiguration()} method's result.
     */
    class CheckXMPPConfigurationResult {

        /**
         * Null until set. The reference is kept as given, and the return code inside is not
         * checked here.
         */
        private XMPPConfiguration configuration;

        /**
         * Value containing a return code and the desired domain settings (the SRV records).
         */
        public final void setConfiguration(final XMPPConfiguration configuration) {
            this.configuration = configuration;
        }

        /**
         * Value containing a return code and the desired domain settings (the SRV records).
         */
        public final XMPPConfiguration getConfiguration() {
            // Returns the stored reference, possibly null.
            return this.configuration;
        }
    }

    /**
     * Returns IM configuration.
     * 
     */
    GetResult get();

    /**
     * Sets up the IM settings.
     * 
     * @param settings
     *            Instant messaging settings.
     */
    void set(@KParameterName("settings") final XmppSettings settings);

    /**
     * Checks the SRV records of a specified domain.
     * 
     * @param domainId
     *            ID of an already existing domain.
     */
    CheckXMPPConfigurationResult checkXMPPConfiguration(@KParameterName("domainId") final String domainId);
}
