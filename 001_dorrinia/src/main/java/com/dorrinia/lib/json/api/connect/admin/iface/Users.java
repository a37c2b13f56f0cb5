package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.AuthResult;
import com.dorrinia.lib.json.api.connect.admin.struct.EffectiveUserRights;
import com.dorrinia.lib.json.api.connect.admin.struct.FileFormatType;
import com.dorrinia.lib.json.api.connect.admin.struct.ImportServer;
import com.dorrinia.lib.json.api.connect.admin.struct.Importee;
import com.dorrinia.lib.json.api.connect.admin.struct.MailboxCount;
import com.dorrinia.lib.json.api.connect.admin.struct.PublicFolder;
import com.dorrinia.lib.json.api.connect.admin.struct.QuotaUsage;
import com.dorrinia.lib.json.api.connect.admin.struct.RemovalRequest;
import com.dorrinia.lib.json.api.connect.admin.struct.ResultTriplet;
import com.dorrinia.lib.json.api.connect.admin.struct.User;
import com.dorrinia.lib.json.api.connect.admin.struct.UserStats;
import com.dorrinia.lib.json.api.connect.admin.struct.common.Download;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SearchQuery;
import com.dorrinia.lib.json.api.connect.admin.struct.contacts.PersonalContact;
import com.dorrinia.lib.json.api.connect.admin.struct.mobile.MobileDevice;

/**
 * Methods for accessing the user accounts.
 */
public interface Users extends KApiInterface {
    /**
     * Holder for activate(). It carries only errors. ActivateOnServerResult has the same field,
     * but it is a distinct type, so the two cannot be swapped.
     */
    class ActivateResult {
        /**
         * Written with the full package because a bare Error would resolve to java.lang.Error.
         */
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] value) {
            errors = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    /**
     * Holder for activateOnServer(). Its only field is errors, just as in ActivateResult.
     */
    class ActivateOnServerResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] value) {
            errors = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    /**
     * Holder for connectFromExternalService(). result is a Boolean, so null (never set) differs
     * from false, and unboxing it unchecked throws NullPointerException.
     */
    class ConnectFromExternalServiceResult {
        private Boolean result;

        public final void setResult(Boolean value) {
            result = value;
        }

        public final Boolean getResult() {
            return result;
        }
    }

    /**
     * Holder for authenticateConnectionFromExternalService(). Unlike
     * ConnectFromExternalServiceResult, its outcome is an AuthResult structure rather than a
     * Boolean.
     */
    class AuthenticateConnectionFromExternalServiceResult {
        private AuthResult result;

        public final void setResult(AuthResult value) {
            result = value;
        }

        public final AuthResult getResult() {
            return result;
        }
    }

    /**
     * Holder for create(). errors and result are filled independently, and nothing here ties an
     * entry in one to an entry in the other, so read both arrays.
     */
    class CreateResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;
        /**
         * Written with the full package because a bare CreateResult here would name this enclosing
         * class, not the common structure.
         */
        private com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] result;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] value) {
            errors = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setResult(com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] value) {
            result = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] getResult() {
            return result;
        }
    }

    /**
     * Holder for createLdap(). Its fields match CreateResult, but it is a separate type, so a
     * value of one cannot be assigned to the other.
     */
    class CreateLdapResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;
        private com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] result;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] value) {
            errors = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setResult(com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] value) {
            result = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] getResult() {
            return result;
        }
    }

    /**
     * Holder for exportStatistics(). It holds a Download for the exported file, not the file
     * contents.
     */
    class ExportStatisticsResult {
        private Download fileDownload;

        public final void setFileDownload(Download value) {
            fileDownload = value;
        }

        public final Download getFileDownload() {
            return fileDownload;
        }
    }

    /**
     * Holder for exportToCsv(). It has the same single-Download shape as ExportStatisticsResult.
     */
    class ExportToCsvResult {
        private Download fileDownload;

        public final void setFileDownload(Download value) {
            fileDownload = value;
        }

        public final Download getFileDownload() {
            return fileDownload;
        }
    }

    /**
     * Holder for get(). totalItems is kept apart from list, so do not assume it equals
     * list.length. It is a boxed Integer and stays null until set.
     */
    class GetResult {
        private User[] list;
        private Integer totalItems;

        public final void setList(User[] value) {
            list = value;
        }

        public final User[] getList() {
            return list;
        }

        public final void setTotalItems(Integer value) {
            totalItems = value;
        }

        public final Integer getTotalItems() {
            return totalItems;
        }
    }

    /**
     * Holder for getContactPublicFolderList(). publicFolders is returned by reference, so changes
     * to the returned array show up in this holder.
     */
    class GetContactPublicFolderListResult {
        private PublicFolder[] publicFolders;

        public final void setPublicFolders(PublicFolder[] value) {
            publicFolders = value;
        }

        public final PublicFolder[] getPublicFolders() {
            return publicFolders;
        }
    }

    /**
     * Holder for getFromServer(). The found accounts are Importee entries rather than User
     * objects. create() and createLdap() take User arrays, so these cannot be passed to them
     * directly.
     */
    class GetFromServerResult {
        private Importee[] newUsers;

        public final void setNewUsers(Importee[] value) {
            newUsers = value;
        }

        public final Importee[] getNewUsers() {
            return newUsers;
        }
    }

    /**
     * Holder for getMailboxCount(). The count is a MailboxCount structure, not a plain number.
     */
    class GetMailboxCountResult {
        private MailboxCount count;

        public final void setCount(MailboxCount value) {
            count = value;
        }

        public final MailboxCount getCount() {
            return count;
        }
    }

    /**
     * Holder for getMobileDeviceList(). As in GetResult, totalItems is separate from list and may
     * be null.
     */
    class GetMobileDeviceListResult {
        private MobileDevice[] list;
        private Integer totalItems;

        public final void setList(MobileDevice[] value) {
            list = value;
        }

        public final MobileDevice[] getList() {
            return list;
        }

        public final void setTotalItems(Integer value) {
            totalItems = value;
        }

        public final Integer getTotalItems() {
            return totalItems;
        }
    }

    /**
     * Holder for getNotActivated(). It uses the same Importee array and field name as
     * GetFromServerResult, but it is a distinct type.
     */
    class GetNotActivatedResult {
        private Importee[] newUsers;

        public final void setNewUsers(Importee[] value) {
            newUsers = value;
        }

        public final Importee[] getNewUsers() {
            return newUsers;
        }
    }

    /**
     * Holder for getRecoveryDeletedItemsSize(). errors and sizeList are independent arrays.
     * Nothing here links a QuotaUsage entry to a user ID, so do not assume sizeList follows the
     * order of the IDs passed in.
     */
    class GetRecoveryDeletedItemsSizeResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;
        private QuotaUsage[] sizeList;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] value) {
            errors = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setSizeList(QuotaUsage[] value) {
            sizeList = value;
        }

        public final QuotaUsage[] getSizeList() {
            return sizeList;
        }
    }

    /**
     * Holder for getStatistics(). It has a single UserStats array and no errors field, so this
     * object reports no per-user failures.
     */
    class GetStatisticsResult {
        private UserStats[] list;

        public final void setList(UserStats[] value) {
            list = value;
        }

        public final UserStats[] getList() {
            return list;
        }
    }

    /**
     * Holder for parseFromCsv(). users are Importee entries ready to be imported, not accounts
     * that already exist.
     */
    class ParseFromCsvResult {
        private Importee[] users;

        public final void setUsers(Importee[] value) {
            users = value;
        }

        public final Importee[] getUsers() {
            return users;
        }
    }

    /**
     * Holder for recoverDeletedItems(). errors and recoveryMessages are separate arrays, set
     * independently, and either may be null.
     */
    class RecoverDeletedItemsResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;
        private ResultTriplet[] recoveryMessages;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] value) {
            errors = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setRecoveryMessages(ResultTriplet[] value) {
            recoveryMessages = value;
        }

        public final ResultTriplet[] getRecoveryMessages() {
            return recoveryMessages;
        }
    }

    /**
     * Holder for remove(). It carries errors only, with no list of removed accounts.
     */
    class RemoveResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] value) {
            errors = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    /**
     * Holder for getEffectiveUserRights(). errors and result are filled independently, so a user
     * ID may appear in neither, one or both; check each array.
     */
    class GetEffectiveUserRightsResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;
        private EffectiveUserRights[] result;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] value) {
            errors = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setResult(EffectiveUserRights[] value) {
            result = value;
        }

        public final EffectiveUserRights[] getResult() {
            return result;
        }
    }

    /**
     * Holder for set(). It carries errors only, so it gives no list of the accounts that changed.
     */
    class SetResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] value) {
            errors = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    /**
     * Holder for getPersonalContact(). errors and contacts are independent arrays, and nothing
     * here matches a contact to the user ID it came from.
     */
    class GetPersonalContactResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;
        private PersonalContact[] contacts;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] value) {
            errors = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setContacts(PersonalContact[] value) {
            contacts = value;
        }

        public final PersonalContact[] getContacts() {
            return contacts;
        }
    }

    /**
     * Holder for setPersonalContact(). It carries errors only, and a null or empty errors array is
     * the only sign in this object that nothing failed.
     */
    class SetPersonalContactResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] value) {
            errors = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }
    }


    /**
     * Activates users on a home server.
     *
     * @param userIds List of user IDs to activate.
     *
     * @return List of error(s), if any occurred.
     */
    ActivateResult activate(
        @KParameterName("userIds") String[] userIds
    );

    /**
     * Activates users on a specified home server.
     *
     * @param userIds      List of user IDs to activate.
     * @param homeServerId ID of the new home server.
     *
     * @return List of error(s), if any occurred.
     */
    ActivateOnServerResult activateOnServer(
        @KParameterName("userIds") String[] userIds,
        @KParameterName("homeServerId") String homeServerId
    );

    /**
     * Triggers a connection from external service.
     *
     * @param service         Connected service.
     * @param connectionId    Connection identifier.
     * @param clientIpAddress Client IP address.
     * @param port            Server port.
     * @param isSecure        Indicates whether the connection is secure.
     *
     * @return Result.
     */
    ConnectFromExternalServiceResult connectFromExternalService(
        @KParameterName("service") String service,
        @KParameterName("connectionId") String connectionId,
        @KParameterName("clientIpAddress") String clientIpAddress,
        @KParameterName("port") Integer port,
        @KParameterName("isSecure") Boolean isSecure
    );

    /**
     * Authenticates connection when external service is used.
     *
     * @param userName     User login.
     * @param password     User password.
     * @param service      Connected service.
     * @param connectionId Connection identifier.
     * @param isSecure     Indicates whether the connection is secure.
     *
     * @return Result.
     */
    AuthenticateConnectionFromExternalServiceResult authenticateConnectionFromExternalService(
        @KParameterName("userName") String userName,
        @KParameterName("password") String password,
        @KParameterName("service") String service,
        @KParameterName("connectionId") String connectionId,
        @KParameterName("isSecure") Boolean isSecure
    );

    /**
     * Disconnect from a service.
     *
     * @param service      Service name.
     * @param connectionId Connection identifier.
     */
    void disconnectFromExternalService(
        @KParameterName("service") String service,
        @KParameterName("connectionId") String connectionId
    );

    /**
     * Cancels wipe of data from a mobile device configured for user.
     *
     * @param userId   ID of the user.
     * @param deviceId ID of the mobile device that should not be wiped.
     */
    void cancelWipeMobileDevice(
        @KParameterName("userId") String userId,
        @KParameterName("deviceId") String deviceId
    );

    /**
     * Checks integrity of mailboxes.
     *
     * @param userIds List of user IDs to check.
     */
    void checkMailboxIntegrity(
        @KParameterName("userIds") String[] userIds
    );

    /**
     * Adds new user accounts.
     *
     * @param users List of user structures with the new users to add.
     *
     * @return List of error(s) and result.
     */
    CreateResult create(
        @KParameterName("users") User[] users
    );

    /**
     * Imports new LDAP user accounts.
     *
     * @param users List of user structures with the new users to import.
     *
     * @return List of error(s) and result.
     */
    CreateLdapResult createLdap(
        @KParameterName("users") User[] users
    );

    /**
     * Exports user statistics into a file.
     *
     * @param userIds List of user IDs to export.
     * @param format  Specifies file type of the export.
     *
     * @return A wrapper carrying the download of the exported file.
     */
    ExportStatisticsResult exportStatistics(
        @KParameterName("userIds") String[] userIds,
        @KParameterName("format") FileFormatType format
    );

    /**
     * Exports list of user accounts into a CSV file.
     *
     * @param filename The filename for the generated CSV file.
     * @param query The structure carries the information about sorting and filtering the exported users.
     * @param domainId ID of the domain containing the users to export into CSV.
     *
     * @return A wrapper carrying the download of the exported file.
     */
    ExportToCsvResult exportToCsv(
        @KParameterName("filename") String filename,
        @KParameterName("query") SearchQuery query,
        @KParameterName("domainId") String domainId
    );

    /**
     * Retrieves a list of user accounts and total items number.
     *
     * @param query Struct carries the information about sorting and filtering the users.
     * @param domainId ID of the domain containing the users to provide.
     *
     * @return List of user accounts and total items number.
     */
    GetResult get(
        @KParameterName("query") SearchQuery query,
        @KParameterName("domainId") String domainId
    );

    /**
     * Returns list of contact public folders.
     *
     * @param domainId ID of the domain containing the public folders.
     *
     * @return List of public folders.
     */
    GetContactPublicFolderListResult getContactPublicFolderList(
        @KParameterName("domainId") String domainId
    );

    /**
     * Retrieves users to import from the specified external server.
     *
     * @param importServer   Contains authentication data for the external server.
     * @param domainToImport ID of the domain to contain the imported users.
     *
     * @return List of found accounts.
     */
    GetFromServerResult getFromServer(
        @KParameterName("importServer") ImportServer importServer,
        @KParameterName("domainToImport") String domainToImport
    );

    /**
     * Retrieves count of mailboxes.
     *
     * @return Count of mailboxes.
     */
    GetMailboxCountResult getMailboxCount();

    /**
     * Retrieves list of mobile devices for user.
     *
     * @param userId ID of the user.
     * @param query  Struct carries the information about sorting and filtering the items.
     *
     * @return List of mobile device objects and total items number.
     */
    GetMobileDeviceListResult getMobileDeviceList(
        @KParameterName("userId") String userId,
        @KParameterName("query") SearchQuery query
    );

    /**
     * Lists users who have not been activated.
     *
     * @param domainId ID of the domain containing the users.
     *
     * @return List of not activated users.
     */
    GetNotActivatedResult getNotActivated(
        @KParameterName("domainId") String domainId
    );

    /**
     * Retrieves size of deleted items of selected users.
     *
     * @param userIds List of IDs of users to obtain size of deleted items for.
     *
     * @return List of error(s) and deleted items sizes.
     */
    GetRecoveryDeletedItemsSizeResult getRecoveryDeletedItemsSize(
        @KParameterName("userIds") String[] userIds
    );

    /**
     * Returns user statistics for selected users.
     *
     * @param userIds List of user IDs.
     * @param query   Struct carries the information about sorting and filtering the users.
     *
     * @return List of user statistics.
     */
    GetStatisticsResult getStatistics(
        @KParameterName("userIds") String[] userIds,
        @KParameterName("query") SearchQuery query
    );

    /**
     * Parses an uploaded CSV file with users.
     *
     * @param fileId         Upload ID of the CSV file with users.
     * @param domainToImport ID of the domain to contain the users imported from the parsed CSV file.
     *
     * @return List of user accounts ready to be imported.
     */
    ParseFromCsvResult parseFromCsv(
        @KParameterName("fileId") String fileId,
        @KParameterName("domainToImport") String domainToImport
    );

    /**
     * Recovers users' deleted items.
     *
     * @param userIds List of users whose deleted items should be recovered.
     *
     * @return List of error(s) and recovery messages.
     */
    RecoverDeletedItemsResult recoverDeletedItems(
        @KParameterName("userIds") String[] userIds
    );

    /**
     * Deletes user accounts.
     *
     * @param requests Removal requests.
     *
     * @return List of error(s), if any occurred.
     */
    RemoveResult remove(
        @KParameterName("requests") RemovalRequest[] requests
    );

    /**
     * Deletes a mobile device from the list of mobile devices configured for user.
     *
     * @param userId   ID of the user.
     * @param deviceId ID of the mobile device to remove.
     */
    void removeMobileDevice(
        @KParameterName("userId") String userId,
        @KParameterName("deviceId") String deviceId
    );

    /**
     * Resets buddy list of the given users.
     *
     * @param userIds List of user IDs to reset buddy list for.
     */
    void resetBuddyList(
        @KParameterName("userIds") String[] userIds
    );

    /**
     * Returns the list of effective permissions of specified user accounts.
     *
     * @param userIds List of user IDs.
     *
     * @return List of error(s) and effective rights.
     */
    GetEffectiveUserRightsResult getEffectiveUserRights(
        @KParameterName("userIds") String[] userIds
    );

    /**
     * Overwrites values in selected user accounts with values from a template structure.
     *
     * @param userIds List of user IDs to change.
     * @param pattern Template for overwriting values.
     *
     * @return List of error(s), if any occurred.
     */
    SetResult set(
        @KParameterName("userIds") String[] userIds,
        @KParameterName("pattern") User pattern
    );

    /**
     * Requests wipe of data from a mobile device configured for user.
     *
     * @param userId   ID of the user.
     * @param deviceId ID of the mobile device whose data should be wiped.
     */
    void wipeMobileDevice(
        @KParameterName("userId") String userId,
        @KParameterName("deviceId") String deviceId
    );

    /**
     * Returns list of personal contacts associated with mailboxes.
     *
     * @param userIds List of user IDs.
     *
     * @return List of error(s) and contacts associated with mailboxes.
     */
    GetPersonalContactResult getPersonalContact(
        @KParameterName("userIds") String[] userIds
    );

    /**
     * Updates or adds personal contact into the mailboxes.
     *
     * @param userIds List of user IDs.
     * @param contact New contact to the mailboxes.
     *
     * @return List of error(s), if any occurred.
     */
    SetPersonalContactResult setPersonalContact(
        @KParameterName("userIds") String[] userIds,
        @KParameterName("contact") PersonalContact contact
    );
}
