package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.CoreDump;

/**
 * Methods for working with core dumps.
 */
public interface Dumps extends KApiInterface {

    /**
     * {@link Dumps@get()} method's result.
     */
    class GetResult {

        /**
         * Stays null until setDumps is called, so a missing list and an empty array remain two
         * different states.
         */
        private CoreDump[] dumps;

        /**
         * List of core dump files
         */
        public final void setDumps(final CoreDump[] dumps) {
            this.dumps = dumps;
        }

        /**
         * List of core dump files
         */
        public final CoreDump[] getDumps() {
            // Returns the stored array itself, not a copy, so edits made through it change what
            // later callers see.
            return this.dumps;
        }
    }

    /**
     * Returns information about core dumps.
     * 
     */
    GetResult get();

    /**
     * Sends core dumps to the vendor.
     * 
     * @param description
     *            Description of problems.
     * @param email
     *            Contact email - will be used to contact the user only.
     */
    void send(
            @KParameterName("description") final String description,
            @KParameterName("email") final String email);

    /**
     * Removes all core dumps.
     */
    void remove();
}
