package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.MLMemberImportee;
import com.dorrinia.lib.json.api.connect.admin.struct.Ml;
import com.dorrinia.lib.json.api.connect.admin.struct.MlMembership;
import com.dorrinia.lib.json.api.connect.admin.struct.TrusteeTarget;
import com.dorrinia.lib.json.api.connect.admin.struct.UserOrEmail;
import com.dorrinia.lib.json.api.connect.admin.struct.common.Download;
import com.dorrinia.lib.json.api.connect.admin.struct.common.Error;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SearchQuery;

/**
 * Methods for creating and managing mailing lists.
 */
public interface MailingLists extends KApiInterface {

    /**
     * {@link MailingLists@addMlUserList()} method's result.
     */
    class AddMlUserListResult {

        /**
         * Null until setErrors is called. Null and an empty array are kept as distinct states.
         */
        private Error[] errors;

        /**
         * List of failed MLMemberInfo structures with reference to mlId
         */
        public final void setErrors(final Error[] errors) {
            // Keeps the caller's array reference. Later edits to it show through getErrors.
            this.errors = errors;
        }

        /**
         * List of failed MLMemberInfo structures with reference to mlId
         */
        public final Error[] getErrors() {
            return this.errors;
        }
    }

    /**
     * {@link MailingLists@create()} method's result.
     */
    class CreateResult {

        /**
         * Set independently of result, so either may be null.
         */
        private Error[] errors;

        /**
         * Fully qualified because the simple name would resolve to the nested
         * MailingLists.CreateResult class.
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
         * Unique mailing list IDs
         */
        public final void setResult(
                final com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] result) {
            // Kept by reference. Nothing checks that it has one entry per mailing list passed to
            // create.
            this.result = result;
        }

        /**
         * Unique mailing list IDs
         */
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] getResult() {
            return this.result;
        }
    }

    /**
     * {@link MailingLists@exportMlUsersToCsv()} method's result.
     */
    class ExportMlUsersToCsvResult {

        /**
         * Null until setFileDownload is called.
         */
        private Download fileDownload;

        public final void setFileDownload(final Download fileDownload) {
            // Stores the reference as given, with no copy or check.
            this.fileDownload = fileDownload;
        }

        public final Download getFileDownload() {
            // Returns the stored reference, possibly null.
            return this.fileDownload;
        }
    }

    /**
     * {@link MailingLists@get()} method's result.
     */
    class GetResult {

        /**
         * Nothing here ties the length of this array to totalItems. The two are set separately.
         */
        private Ml[] list;

        /**
         * Boxed, so an unset total reads as null, not zero.
         */
        private Integer totalItems;

        /**
         * List of mail lists
         */
        public final void setList(final Ml[] list) {
            // Array kept by reference. Order and duplicates are preserved.
            this.list = list;
        }

        /**
         * List of mail lists
         */
        public final Ml[] getList() {
            return this.list;
        }

        /**
         * Total number of mail lists based on filter requirements
         */
        public final void setTotalItems(final Integer totalItems) {
            // Accepts null, which getTotalItems returns unchanged.
            this.totalItems = totalItems;
        }

        /**
         * Total number of mail lists based on filter requirements
         */
        public final Integer getTotalItems() {
            // Returns the boxed value. Unboxing a null throws.
            return this.totalItems;
        }
    }

    /**
     * {@link MailingLists@getMlUserList()} method's result.
     */
    class GetMlUserListResult {

        /**
         * Holds UserOrEmail entries, whatever the accessor comments name. Its length is
         * independent of totalItems.
         */
        private UserOrEmail[] list;

        /**
         * Boxed. Null means the total was never set.
         */
        private Integer totalItems;

        /**
         * List of MLMemberInfo structures that are defined by specific filter
         */
        public final void setList(final UserOrEmail[] list) {
            // Stores the array reference as given, with no copy.
            this.list = list;
        }

        /**
         * List of MLMemberInfo structures that are defined by specific filter
         */
        public final UserOrEmail[] getList() {
            return this.list;
        }

        /**
         * Total number of mailing list members that are defined by specific filter
         */
        public final void setTotalItems(final Integer totalItems) {
            this.totalItems = totalItems;
        }

        /**
         * Total number of mailing list members that are defined by specific filter
         */
        public final Integer getTotalItems() {
            // Returns the boxed value, possibly null.
            return this.totalItems;
        }
    }

    /**
     * {@link MailingLists@getMlUserListFromCsv()} method's result.
     */
    class GetMlUserListFromCsvResult {

        /**
         * Null until setMembers is called. The array is kept by reference.
         */
        private MLMemberImportee[] members;

        /**
         * The information about mailing list members
         */
        public final void setMembers(final MLMemberImportee[] members) {
            this.members = members;
        }

        /**
         * The information about mailing list members
         */
        public final MLMemberImportee[] getMembers() {
            // Returns the stored array itself, so edits through it affect this result.
            return this.members;
        }
    }

    /**
     * {@link MailingLists@getSuffixes()} method's result.
     */
    class GetSuffixesResult {

        /**
         * Array kept as given. Duplicates and order are not altered here.
         */
        private String[] suffixes;

        /**
         * List of available domains
         */
        public final void setSuffixes(final String[] suffixes) {
            this.suffixes = suffixes;
        }

        /**
         * List of available domains
         */
        public final String[] getSuffixes() {
            return this.suffixes;
        }
    }

    /**
     * {@link MailingLists@getTrusteeTargetList()} method's result.
     */
    class GetTrusteeTargetListResult {

        /**
         * Nothing here ties the length of this array to totalItems. Each is set separately.
         */
        private TrusteeTarget[] list;

        /**
         * Boxed. Null means unset, and unboxing it throws.
         */
        private Integer totalItems;

        /**
         * List of possible trustees.
         */
        public final void setList(final TrusteeTarget[] list) {
            // Stores the reference as given, with no copy.
            this.list = list;
        }

        /**
         * List of possible trustees.
         */
        public final TrusteeTarget[] getList() {
            return this.list;
        }

        /**
         * Total number of possible mailing list trustees based on filter requirements.
         */
        public final void setTotalItems(final Integer totalItems) {
            this.totalItems = totalItems;
        }

        /**
         * Total number of possible mailing list trustees based on filter requirements.
         */
        public final Integer getTotalItems() {
            // Returns the boxed value, possibly null.
            return this.totalItems;
        }
    }

    /**
     * {@link MailingLists@remove()} method's result.
     */
    class RemoveResult {

        /**
         * Null until set. An empty array and null are distinct here.
         */
        private Error[] errors;

        /**
         * List of failed mail lists
         */
        public final void setErrors(final Error[] errors) {
            this.errors = errors;
        }

        /**
         * List of failed mail lists
         */
        public final Error[] getErrors() {
            return this.errors;
        }
    }

    /**
     * {@link MailingLists@removeMlUserList()} method's result.
     */
    class RemoveMlUserListResult {

        /**
         * Same null-versus-empty rule as the other error holders in this interface.
         */
        private Error[] errors;

        /**
         * List of failed MLMemberInfo structures with reference to mlId
         */
        public final void setErrors(final Error[] errors) {
            this.errors = errors;
        }

        /**
         * List of failed MLMemberInfo structures with reference to mlId
         */
        public final Error[] getErrors() {
            return this.errors;
        }
    }

    /**
     * {@link MailingLists@set()} method's result.
     */
    class SetResult {

        /**
         * Null until set. The array is kept by reference, not copied.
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
     * Adds members to an existing mailing list.
     * 
     * @param members
     *            Email addresses or login names of mailing list members to be added.
     * @param mlId
     *            Mailing list ID
     */
    AddMlUserListResult addMlUserList(
            @KParameterName("members") final UserOrEmail[] members,
            @KParameterName("mlId") final String mlId);

    /**
     * Creates new mailing lists.
     * 
     * @param mailingLists
     *            Mailing lists to create.
     */
    CreateResult create(@KParameterName("mailingLists") final Ml[] mailingLists);

    /**
     * Exports mailing list users to a CSV file.
     * 
     * @param kind
     *            A type of mailing list members that will be exported.
     * @param mlId
     *            Mailing list ID.
     */
    ExportMlUsersToCsvResult exportMlUsersToCsv(
            @KParameterName("kind") final MlMembership kind,
            @KParameterName("mlId") final String mlId);

    /**
     * Returns mailing lists based on selected filter. To list mailing list members use getMlUserList() method.
     * 
     * @param query
     *            Filter and paging info.
     * @param domainId
     *            Domain ID.
     */
    GetResult get(
            @KParameterName("query") final SearchQuery query,
            @KParameterName("domainId") final String domainId);

    /**
     * Returns mailing list members corresponding to selected criteria.
     * 
     * @param query
     *            Filter and paging info.
     * @param mlId
     *            Mail list ID.
     */
    GetMlUserListResult getMlUserList(
            @KParameterName("query") final SearchQuery query,
            @KParameterName("mlId") final String mlId);

    /**
     * Imports mailing list members from a CSV file and matches the imported members with the specified mailing list.
     * 
     * @param fileId
     *            ID of uploaded file.
     * @param mlToImport
     *            Mailing list where imported members will be added.
     */
    GetMlUserListFromCsvResult getMlUserListFromCsv(
            @KParameterName("fileId") final String fileId,
            @KParameterName("mlToImport") final String mlToImport);

    /**
     * Returns a list of account domains.
     */
    GetSuffixesResult getSuffixes();

    /**
     * Loads information about possible trustees for mailing list. Accounts and groups are merged in the result but
     * distinguished by type property.
     * 
     * @param query
     *            Filter and paging info.
     * @param domainId
     *            Filtered domain ID.
     */
    GetTrusteeTargetListResult getTrusteeTargetList(
            @KParameterName("query") final SearchQuery query,
            @KParameterName("domainId") final String domainId);

    /**
     * Deletes selected mailing lists.
     * 
     * @param mlIds
     *            IDs of mailing lists to remove.
     */
    RemoveResult remove(@KParameterName("mlIds") final String[] mlIds);

    /**
     * Removes specified mailing list members.
     * 
     * @param members
     *            List of members that should be removed.
     * @param mlId
     *            Mailing list ID.
     */
    RemoveMlUserListResult removeMlUserList(
            @KParameterName("members") final UserOrEmail[] members,
            @KParameterName("mlId") final String mlId);

    /**
     * Sets mailing lists based on defined parameters.
     * 
     * @param mlIds
     *            IDs of mailing lists changed.
     * @param pattern
     *            Required state. Some properties may be updated only.
     */
    SetResult set(
            @KParameterName("mlIds") final String[] mlIds,
            @KParameterName("pattern") final Ml pattern);
}
