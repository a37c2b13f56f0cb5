package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.HomeServer;
import com.dorrinia.lib.json.api.connect.admin.struct.MigrationStatus;
import com.dorrinia.lib.json.api.connect.admin.struct.MigrationTask;
import com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult;
import com.dorrinia.lib.json.api.connect.admin.struct.common.Error;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SearchQuery;

/**
 * Methods for server migration.
 */
public interface Migration extends KApiInterface {

    /**
     * {@link Migration@cancel()} method's result.
     */
    class CancelResult {

        /**
         * Null until setErrors is called. Null and an empty array remain distinct.
         */
        private Error[] errors;

        /**
         * An array of potential errors.
         */
        public final void setErrors(final Error[] errors) {
            this.errors = errors;
        }

        /**
         * An array of potential errors.
         */
        public final Error[] getErrors() {
            // Returns the stored array itself, not a copy.
            return this.errors;
        }
    }

    /**
     * {@link Migration@get()} method's result.
     */
    class GetResult {

        /**
         * Nothing here ties the length of this array to totalItems. Each is set on its own.
         */
        private MigrationTask[] list;

        /**
         * Boxed, so an unset total reads as null rather than zero.
         */
        private Integer totalItems;

        /**
         * Migration task queue.
         */
        public final void setList(final MigrationTask[] list) {
            this.list = list;
        }

        /**
         * Migration task queue.
         */
        public final MigrationTask[] getList() {
            return this.list;
        }

        /**
         * Total number of migration tasks.
         */
        public final void setTotalItems(final Integer totalItems) {
            this.totalItems = totalItems;
        }

        /**
         * Total number of migration tasks.
         */
        public final Integer getTotalItems() {
            // Returns the boxed value. Unboxing a null throws.
            return this.totalItems;
        }
    }

    /**
     * {@link Migration@getCurrentHomeServer()} method's result.
     */
    class GetCurrentHomeServerResult {

        /**
         * Null until setHomeServer is called. The object is held by reference.
         */
        private HomeServer homeServer;

        public final void setHomeServer(final HomeServer homeServer) {
            this.homeServer = homeServer;
        }

        public final HomeServer getHomeServer() {
            return this.homeServer;
        }
    }

    /**
     * {@link Migration@getCurrentStatus()} method's result.
     */
    class GetCurrentStatusResult {

        /**
         * Set separately from status. Nothing keeps the two consistent or requires both to be
         * present.
         */
        private String taskId;

        /**
         * May be null even when taskId is set.
         */
        private MigrationStatus status;

        public final void setTaskId(final String taskId) {
            this.taskId = taskId;
        }

        public final String getTaskId() {
            return this.taskId;
        }

        public final void setStatus(final MigrationStatus status) {
            this.status = status;
        }

        public final MigrationStatus getStatus() {
            return this.status;
        }
    }

    /**
     * {@link Migration@getStatus()} method's result.
     */
    class GetStatusResult {

        /**
         * Null until setStatus is called.
         */
        private MigrationStatus status;

        public final void setStatus(final MigrationStatus status) {
            this.status = status;
        }

        public final MigrationStatus getStatus() {
            return this.status;
        }
    }

    /**
     * {@link Migration@isInProgress()} method's result.
     */
    class IsInProgressResult {

        /**
         * Boxed Boolean, so it has three states: true, false, and null when never set.
         */
        private Boolean isInProgress;

        /**
         * <b>true</b> if migration progress is currently active<br>
         * <b>false</b> otherwise
         */
        public final void setIsInProgress(final Boolean isInProgress) {
            // Accepts null, which the getter then returns.
            this.isInProgress = isInProgress;
        }

        /**
         * <b>true</b> if migration progress is currently active<br>
         * <b>false</b> otherwise
         */
        public final Boolean getIsInProgress() {
            // Unboxing a null into a primitive boolean throws a NullPointerException.
            return this.isInProgress;
        }
    }

    /**
     * {@link Migration@start()} method's result.
     */
    class StartResult {

        /**
         * Set independently of result, so either may be null.
         */
        private Error[] errors;

        /**
         * The simple name works here, unlike in Groups or MailingLists, because Migration declares
         * no nested CreateResult class.
         */
        private CreateResult[] result;

        public final void setErrors(final Error[] errors) {
            this.errors = errors;
        }

        public final Error[] getErrors() {
            return this.errors;
        }

        /**
         * IDs created migration tasks.
         */
        public final void setResult(final CreateResult[] result) {
            // Kept by reference. Nothing checks that its length matches the user IDs passed to
            // start.
            this.result = result;
        }

        /**
         * IDs created migration tasks.
         */
        public final CreateResult[] getResult() {
            return this.result;
        }
    }

    /**
     * Cancels migration tasks.
     * 
     * @param taskIdList
     *            An array of IDs of migration tasks to be canceled.
     */
    CancelResult cancel(@KParameterName("taskIdList") final String[] taskIdList);

    /**
     * Returns the list of migration tasks.
     * 
     * @param query
     *            The query specifies the range that the method will return (itemsPerPage).
     */
    GetResult get(@KParameterName("query") final SearchQuery query);

    /**
     * Returns an identifier of the current home server.
     * 
     */
    GetCurrentHomeServerResult getCurrentHomeServer();

    /**
     * Returns the status of the current task.
     * 
     */
    GetCurrentStatusResult getCurrentStatus();

    /**
     * Returns the status of a task specified by the taskId parameter.
     * 
     * @param taskId
     *            ID of a migration task.
     */
    GetStatusResult getStatus(@KParameterName("taskId") final String taskId);

    /**
     * Checks whether a task is currently in progress.
     * 
     */
    IsInProgressResult isInProgress();

    /**
     * Starts migration of the given accounts.
     * 
     * @param userIds
     *            An array of IDs of user accounts to be migrated.
     */
    StartResult start(@KParameterName("userIds") final String[] userIds);
}
