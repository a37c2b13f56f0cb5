package com.dorrinia.lib.json.api.connect.webmail.iface.folders;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.folders.Folder;
import com.dorrinia.lib.json.api.connect.webmail.struct.folders.FolderPermission;
import com.dorrinia.lib.json.api.connect.webmail.struct.folders.SharedMailbox;

/**
 * Class Folders is intended for working with folders in mailbox.
 */
public interface Folders extends KApiInterface {

    /**
     * Clears messages from the folder up to the given item id.
     *
     * @param itemId item id
     */
    void clearToItemId(@KParameterName("itemId") String itemId);

    /**
     * Creates the given folders.
     *
     * @return object containing errors and ids of created folders
     */
    CreateResult create(@KParameterName("folders") Folder[] folder);

    /**
     * Returns all folders assigned to the account.
     *
     * @return object containing an array of folders
     */
    GetResult get();

    /**
     * Returns folders assigned to given shared mailbox.
     *
     * @return object containing an array of folders
     */
    GetSharedResult getShared(@KParameterName("mailboxId") String mailboxId);

    /**
     * Returns available public folders.
     *
     * @return object containing an array of public folders
     */
    GetPublicResult getPublic();

    /**
     * Returns subscribed shared mailboxes.
     *
     * @return object containing an array of subscribed mailboxes
     */
    GetSubscribedResult getSubscribed();

    /**
     * Return contacts folder in which contacts from auto-complete are stored.
     *
     * @return object containing autocomplete folder id
     */
    GetAutoCompleteContactsFolderIdResult getAutoCompleteContactsFolderId();

    /**
     * Returns available shared mailboxes.
     *
     * @return object containing an array of shared mailboxes
     */
    GetSharedMailboxListResult getSharedMailboxList();

    /**
     * Moves messages marked by type to the target folder.
     *
     * @return object containing an array of errors
     */
    MoveByTypeResult moveByType(@KParameterName("targetId") String targetId, @KParameterName("ids") String[] ids);

    /**
     * Changes parameters of the specified folders.
     *
     * @return object containing an array of errors
     */

    SetResult set(@KParameterName("folders") Folder[] folders);

    /**
     * Removes the specified folders.
     *
     * @return object containing an array of errors
     */
    RemoveResult remove(@KParameterName("ids") String[] ids, @KParameterName("recursive") Boolean recursive);

    /**
     * Removes messages marked by type from the specified folders.
     *
     * @return object containing an array of errors
     */
    RemoveByTypeResult removeByType(@KParameterName("ids") String[] ids);

    /**
     * Gets permissions of folder.
     *
     * @return object containing an array of folder permissions
     */
    GetPermissionsResult getPermissions(@KParameterName("folderId") String folderId);

    /**
     * Sets folder permissions.
     */
    void setPermissions(@KParameterName("permissions") FolderPermission[] permissions,
            @KParameterName("folderId") String folderId,
            @KParameterName("recursive") Boolean recursive);

    /**
     * Returns ids of subscribed folders.
     *
     * @return object containing an array of ids
     */
    GetSubscriptionListResult getSubscriptionList();

    /**
     * Sets ids of subscribed folders.
     */
    void setSubscriptionList(@KParameterName("folderIds") String[] folderIds);

    /**
     * Copies or moves all messages from the sourceId folder to the destId folder.
     *
     * @param sourceFolderId  source folder
     * @param destFolderId    target folder
     * @param moveCopyParam   whether to move the messages
     */
    void copyAllMessages(@KParameterName("sourceId") String sourceFolderId,
            @KParameterName("destId") String destFolderId,
            @KParameterName("doMove") Boolean moveCopyParam);

    /**
     * The element type comes from the struct.common package, not the struct package that the
     * Events holders use; the nested name CreateResult hides it, so it stays fully qualified.
     */
    static class CreateResult {

        private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;

        private com.dorrinia.lib.json.api.connect.webmail.struct.common.CreateResult[] result;

        public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) {
            this.errors = errors;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.common.CreateResult[] result) {
            this.result = result;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.CreateResult[] getResult() {
            return result;
        }
    }

    /**
     * Holds all account folders under the name list; the field is null until setList has been
     * called.
     */
    static class GetResult {

        private Folder[] list;

        public final void setList(Folder[] list) {
            this.list = list;
        }

        public final Folder[] getList() {
            return list;
        }
    }

    /**
     * Same shape as GetResult; kept separate so getShared has its own return type.
     */
    static class GetSharedResult {

        private Folder[] list;

        public final void setList(Folder[] list) {
            this.list = list;
        }

        public final Folder[] getList() {
            return list;
        }
    }

    /**
     * Same shape as GetResult; kept separate so getPublic has its own return type.
     */
    static class GetPublicResult {

        private Folder[] list;

        public final void setList(Folder[] list) {
            this.list = list;
        }

        public final Folder[] getList() {
            return list;
        }
    }

    /**
     * Holds SharedMailbox entries under the name list, while GetSharedMailboxListResult stores the
     * same element type under the name mailboxes.
     */
    static class GetSubscribedResult {

        private SharedMailbox[] list;

        public final void setList(SharedMailbox[] list) {
            this.list = list;
        }

        public final SharedMailbox[] getList() {
            return list;
        }
    }

    /**
     * Holds a single folder id string; it stays null until setFolderId has been called.
     */
    static class GetAutoCompleteContactsFolderIdResult {

        private String folderId;

        public final void setFolderId(String folderId) {
            this.folderId = folderId;
        }

        public final String getFolderId() {
            return folderId;
        }
    }

    /**
     * The field is named mailboxes, not list, so its accessors are setMailboxes and getMailboxes.
     */
    static class GetSharedMailboxListResult {

        private SharedMailbox[] mailboxes;

        public final void setMailboxes(SharedMailbox[] mailboxes) {
            this.mailboxes = mailboxes;
        }

        public final SharedMailbox[] getMailboxes() {
            return mailboxes;
        }
    }

    /**
     * Holds only errors. Like the other holders, the getter returns the stored array itself, so
     * callers share one array with this object.
     */
    static class MoveByTypeResult {

        private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) {
            this.errors = errors;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    /**
     * Holds only errors; set carries no per-folder result array, unlike Events.SetResult.
     */
    static class SetResult {

        private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) {
            this.errors = errors;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    /**
     * Holds only errors; remove takes a recursive flag, but nothing in this holder reflects it.
     */
    static class RemoveResult {

        private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) {
            this.errors = errors;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    /**
     * Holds only errors, with the same shape as MoveByTypeResult, SetResult and RemoveResult.
     */
    static class RemoveByTypeResult {

        private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) {
            this.errors = errors;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    /**
     * Holds the permissions of one folder; the array is null until setPermissions has been called.
     */
    static class GetPermissionsResult {

        private FolderPermission[] permissions;

        public final void setPermissions(FolderPermission[] permissions) {
            this.permissions = permissions;
        }

        public final FolderPermission[] getPermissions() {
            return permissions;
        }
    }

    /**
     * Holds only identifiers, which are of the same kind setSubscriptionList accepts.
     */
    static class GetSubscriptionListResult {

        private String[] folderIds;

        public final void setFolderIds(String[] folderIds) {
            this.folderIds = folderIds;
        }

        public final String[] getFolderIds() {
            return folderIds;
        }
    }

}
