package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;

/**
 * Methods for creating or resetting account for operator.
 */
public interface Operator extends KApiInterface {

    /**
     * Resets an operator account or creates a new one.
     * 
     * 
     */
    CreateAccountResult createAccount();

    /**
     * Resets whole operator account.
     * 
     */
    void resetAccount();

    /**
     * {@link Operator@createAccount()} method's result.
     */
    class CreateAccountResult {

        /**
         * Null until setAdminName is called.
         */
        private String adminName;

        /**
         * Null until setPassword is called. The string is stored exactly as given.
         */
        private String password;

        /**
         * Name of the reseted account that has administration account
         */
        public final void setAdminName(final String adminName) {
            this.adminName = adminName;
        }

        /**
         * Name of the reseted account that has administration account
         */
        public final String getAdminName() {
            return this.adminName;
        }

        /**
         * Password for login
         */
        public final void setPassword(final String password) {
            // No check is made, so null or an empty string is stored as is.
            this.password = password;
        }

        /**
         * Password for login
         */
        public final String getPassword() {
            // Returns the stored string unchanged.
            return this.password;
        }
    }
}
