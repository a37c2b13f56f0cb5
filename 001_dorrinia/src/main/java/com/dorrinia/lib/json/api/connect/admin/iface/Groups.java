package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.Group;
import com.dorrinia.lib.json.api.connect.admin.struct.GroupRemovalRequest;
import com.dorrinia.lib.json.api.connect.admin.struct.common.Error;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SearchQuery;

/**
 * Methods for working with groups.
 */
public interface Groups extends KApiInterface {

    /**
     * {@link Groups@activate()} method's result.
     */
    class ActivateResult {

        /**
         * Null until setErrors is called. Null and an empty array are never converted into each
         * other here.
         */
        private Error[] errors;

        /**
         * List of failed CfgItem
         */
        public final void setErrors(final Error[] errors) {
            // Keeps the caller's array reference as given. Later edits to that array show through
            // getErrors.
            this.errors = errors;
        }

        /**
         * List of failed CfgItem
         */
        public final Error[] getErrors() {
            return this.errors;
        }
    }

    /**
     * {@link Groups@addMemberList()} method's result.
     */
    class AddMemberListResult {

        /**
         * Holds the same kind of error array as ActivateResult. Nothing here filters null entries
         * or duplicates.
         */
        private Error[] errors;

        /**
         * List of errors - represents users for which method failed
         */
        public final void setErrors(final Error[] errors) {
            this.errors = errors;
        }

        /**
         * List of errors - represents users for which method failed
         */
        public final Error[] getErrors() {
            // Makes no defensive copy, so the result shares its array with whatever was passed to
            // setErrors.
            return this.errors;
        }
    }

    /**
     * {@link Groups@create()} method's result.
     */
    class CreateResult {

        /**
         * Errors and results are set independently, so one result object may carry both, only one,
         * or neither.
         */
        private Error[] errors;

        /**
         * Fully qualified because this nested class is itself named CreateResult, and the simple
         * name would resolve to it, not to the struct type.
         */
        private com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] result;

        /**
         * List of errors
         */
        public final void setErrors(final Error[] errors) {
            this.errors = errors;
        }

        /**
         * List of errors
         */
        public final Error[] getErrors() {
            return this.errors;
        }

        /**
         * List of CfgItem with their IDs
         */
        public final void setResult(
                final com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] result) {
            // Kept by reference. Nothing checks that its length matches the number of groups
            // passed to create.
            this.result = result;
        }

        /**
         * List of CfgItem with their IDs
         */
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] getResult() {
            return this.result;
        }
    }

    /**
     * {@link Groups@createLdap()} method's result.
     */
    class CreateLdapResult {

        /**
         * As in CreateResult, errors and results are independent, and either may be null.
         */
        private Error[] errors;

        /**
         * Fully qualified because the simple name CreateResult resolves to the nested
         * Groups.CreateResult class inside this interface.
         */
        private com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] result;

        /**
         * List of errors
         */
        public final void setErrors(final Error[] errors) {
            this.errors = errors;
        }

        /**
         * List of errors
         */
        public final Error[] getErrors() {
            return this.errors;
        }

        /**
         * List of CfgItem with their IDs
         */
        public final void setResult(
                final com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] result) {
            this.result = result;
        }

        /**
         * List of CfgItem with their IDs
         */
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] getResult() {
            return this.result;
        }
    }

    /**
     * {@link Groups@get()} method's result.
     */
    class GetResult {

        /**
         * Nothing here ties the length of this array to totalItems. Each is set on its own.
         */
        private Group[] list;

        /**
         * Boxed, so an unset total reads as null rather than zero.
         */
        private Integer totalItems;

        /**
         * List of CfgItem that was found
         */
        public final void setList(final Group[] list) {
            this.list = list;
        }

        /**
         * List of CfgItem that was found
         */
        public final Group[] getList() {
            return this.list;
        }

        /**
         * Total number of group based on filter requirements
         */
        public final void setTotalItems(final Integer totalItems) {
            // Accepts null, which getTotalItems then returns unchanged.
            this.totalItems = totalItems;
        }

        /**
         * Total number of group based on filter requirements
         */
        public final Integer getTotalItems() {
            // Returns the boxed value. Unboxing it to int throws a NullPointerException when it
            // was never set.
            return this.totalItems;
        }
    }

    /**
     * {@link Groups@remove()} method's result.
     */
    class RemoveResult {

        /**
         * Null until set. An empty array and null are kept distinct.
         */
        private Error[] errors;

        /**
         * List of failed CfgItem
         */
        public final void setErrors(final Error[] errors) {
            this.errors = errors;
        }

        /**
         * List of failed CfgItem
         */
        public final Error[] getErrors() {
            return this.errors;
        }
    }

    /**
     * {@link Groups@removeMemberList()} method's result.
     */
    class RemoveMemberListResult {

        /**
         * Same null-versus-empty rule as the other error holders in this interface.
         */
        private Error[] errors;

        /**
         * List of errors - represents users for which method failed
         */
        public final void setErrors(final Error[] errors) {
            this.errors = errors;
        }

        /**
         * List of errors - represents users for which method failed
         */
        public final Error[] getErrors() {
            return this.errors;
        }
    }

    /**
     * {@link Groups@set()} method's result.
     */
    class SetResult {

        /**
         * Null until set. Entries are kept in the order and with the duplicates they were given.
         */
        private Error[] errors;

        /**
         * List of failed CfgItems
         */
        public final void setErrors(final Error[] errors) {
            this.errors = errors;
        }

        /**
         * List of failed CfgItems
         */
        public final Error[] getErrors() {
            return this.errors;
        }
    }

    /**
     * Enables and disables group members.
     * 
     * @param groupIdList
     *            ID list of groups that will be activated or deactivated.
     */
    ActivateResult activate(@KParameterName("groupIdList") final String[] groupIdList);

    /**
     * Adds group members based on specified parameters.
     * 
     * @param groupId
     *            Group ID.
     * @param userList
     *            Strings with users logins or mail address (that can be used as login names)
     */
    AddMemberListResult addMemberList(
            @KParameterName("groupId") final String groupId,
            @KParameterName("userList") final String[] userList);

    /**
     * Creates new local groups from specified parameters.
     * 
     * @param groups
     *            New groups.
     */
    CreateResult create(@KParameterName("groups") final Group[] groups);

    /**
     * Creates new LDAP groups from specified parameters.
     * 
     * @param groups
     *            New LDAP groups.
     */
    CreateLdapResult createLdap(@KParameterName("groups") final Group[] groups);

    /**
     * Loads information about groups.
     * 
     * @param query
     *            Filter and paging info.
     * @param domainId
     *            If filter is not defined (SearchQuery==null) - searching will be limited to selected domain.
     */
    GetResult get(
            @KParameterName("query") final SearchQuery query,
            @KParameterName("domainId") final String domainId);

    /**
     * Deletes groups at selected domains from defined locations based on specific rules.
     * 
     * @param requests
     *            List of groups to be removed - IDs and locations.
     */
    RemoveResult remove(@KParameterName("requests") final GroupRemovalRequest[] requests);

    /**
     * Removes specified group members.
     * 
     * @param groupId
     *            Group ID.
     * @param userIds
     *            Account IDs.
     */
    RemoveMemberListResult removeMemberList(
            @KParameterName("groupId") final String groupId,
            @KParameterName("userIds") final String[] userIds);

    /**
     * Sets groups based on defined parameters.
     * 
     * @param groupIds
     *            List of group IDs that will be altered.
     * @param pattern
     *            Object with single item CfgItem that should be
     *            applied to all groups.
     */
    SetResult set(
            @KParameterName("groupIds") final String[] groupIds,
            @KParameterName("pattern") final Group pattern);
}
