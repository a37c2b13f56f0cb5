package com.dorrinia.lib.json.api.connect.webmail.iface.folders;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.Error;
import com.dorrinia.lib.json.api.connect.webmail.struct.folders.Folder;
import com.dorrinia.lib.json.api.connect.webmail.struct.folders.FolderPermission;
import com.dorrinia.lib.json.api.connect.webmail.struct.folders.FolderType;

/**
 * setPermissions, copyAllMessages and clearToItemId return void, so no result holder or per-item
 * errors come back from them. The Boolean parameters are wrapper types, so a caller can pass null
 * as well as true or false.
 */
public interface Folders extends KApiInterface
{

    /**
     * Creates new folder.
     *
     * @param folders list of folders
     * @return {@link CreateResult result} of transaction
     */
    CreateResult create(@KParameterName("folders") Folder[] folders);

    /**
     * Returns list of folders in the mailbox.
     *
     * @return {@link GetResult result} of transaction
     */
    GetResult get();

    /**
     * Returns folder where are saved collected contacts
     *
     * @return {@link GetAutoCompleteContactsFolderIdResult result}
     */
    GetAutoCompleteContactsFolderIdResult getAutoCompleteContactsFolderId();

    /**
     * Returns list of shared folders for this user.
     *
     * @return {@link GetSharedResult result} of transaction
     */
    GetSharedResult getShared();

    /**
     * Returns list of folder that are related to the connected user and given type.
     *
     * @param type {@link FolderType}
     * @return {@link GetSharedByTypeResult}
     */
    GetSharedByTypeResult getSharedByType(@KParameterName("type") FolderType type);

    /**
     * Moves folder into another folder of the same type.
     *
     * @param targetId id of the new parent folder
     * @param ids      the folders to move. Every folder will be moved to the same parent
     * @return {@link MoveByTypeResult result} of transaction
     */
    MoveByTypeResult moveByType(@KParameterName("targetId") String targetId,
            @KParameterName("ids") String[] ids);

    /**
     * Changes folders according to the parameters sent in the object.
     *
     * @param folders list of folders
     * @return {@link SetResult result} of transaction
     */
    SetResult set(@KParameterName("folders") Folder[] folders);

    /**
     * Subscribes an IMAP folder.
     *
     * @param ids list of folder ids
     * @return {@link SubscribeResult result} of transaction
     */
    SubscribeResult subscribe(@KParameterName("ids") String[] ids);

    /**
     * Removes folders.
     *
     * @param ids list of folder ids
     * @param recursive if <code>true</code> removes subfolders of every folder in the list
     * @return {@link RemoveResult result} of transaction
     */
    RemoveResult remove(@KParameterName("ids") String[] ids,
                        @KParameterName("recursive") Boolean recursive);

    /**
     * Removes folders according to their type.
     *
     * @param ids ids of folders
     * @return {@link RemoveByTypeResult} of transaction
     */
    RemoveByTypeResult removeByType(@KParameterName("ids") String[] ids);

    /**
     * Returns list of all users with permission for parameters folder.
     *
     * @param folderId id of parameter folder
     * @return {@link GetPermissionsResult result} of transaction
     */
    GetPermissionsResult getPermissions(@KParameterName("folderId") String folderId);

    /**
     * Set list of users with permissions for parameters folder.
     *
     * @param permissions list of {@link FolderPermission permissions}
     * @param folderId    id of the folder
     * @param recursive   include all subfolders
     */
    void setPermissions(@KParameterName("permissions") FolderPermission[] permissions,
                        @KParameterName("folderId") String folderId,
                        @KParameterName("recursive") Boolean recursive);

    /**
     * Cancels the subscription to an IMAP folder.
     *
     * @param ids list of folder ids
     * @param recursive if <code>true</code> unsubscribe subfolders of every folder in the list
     * @return {@link UnsubscribeResult} of transaction
     */
    UnsubscribeResult unsubscribe(@KParameterName("ids") String[] ids,
                                  @KParameterName("recursive") Boolean recursive);

    /**
     * Copy or move all messages from source folder to destination folder
     *
     * @param sourceId source folder id
     * @param destId destination folder id
     * @param doMove if <code>true</code>, the messages will be moved instead of copied
     */
    void copyAllMessages(@KParameterName("sourceId") String sourceId,
                         @KParameterName("destId") String destId,
                         @KParameterName("doMove") Boolean doMove);

    /**
     * Removes messages from the folder up to the given item.
     *
     * @param itemId requested item
     */
    void clearToItemId(@KParameterName("itemId") String itemId);

    /**
     * The element type comes from struct.common, a different package from the struct.CreateResult
     * used by Events. It is written in full because the nested CreateResult hides the simple name.
     */
    class CreateResult {

        /**
         * Error is the imported struct.common type; the single-type import shadows java.lang.Error
         * in this file.
         */
        private Error[] errors;

        private com.dorrinia.lib.json.api.connect.webmail.struct.common.CreateResult[] result;

        /**
         * @param errors the errors to set
         */
        public final void setErrors(Error[] errors)
        {
            this.errors = errors;
        }

        /**
         * @return the errors
         */
        public final Error[] getErrors()
        {
            return errors;
        }

        /**
         * @param result the result to set
         */
        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.common.CreateResult[] result)
        {
            this.result = result;
        }

        /**
         * @return the result
         */
        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.CreateResult[] getResult()
        {
            // Returns the stored array itself, not a copy.
            return result;
        }
    }

    /**
     * Unlike Events.GetResult, this has no total count; only the folder array is carried.
     */
    class GetResult {

        private Folder[] list;

        /**
         * @param list the list to set
         */
        public final void setList(Folder[] list)
        {
            this.list = list;
        }

        /**
         * @return the list
         */
        public final Folder[] getList()
        {
            // Null until setList is called; callers must tell null apart from an empty array.
            return list;
        }
    }

    /**
     * The id is carried as a plain String and stays null until setFolderId runs.
     */
    class GetAutoCompleteContactsFolderIdResult {

        private String folderId;

        /**
         * @param folderId the folderId to set
         */
        public final void setFolderId(String folderId)
        {
            this.folderId = folderId;
        }

        /**
         * @return the folderId
         */
        public final String getFolderId()
        {
            return folderId;
        }
    }

    /**
     * The field is named folders here, while GetResult uses list. The setter and getter names
     * follow the field, so the two holders are not interchangeable.
     */
    class GetSharedResult {

        private Folder[] folders;

        /**
         * @param folders the folders to set
         */
        public final void setFolders(Folder[] folders)
        {
            this.folders = folders;
        }

        /**
         * @return the folders
         */
        public final Folder[] getFolders()
        {
            return folders;
        }
    }

    /**
     * Same shape as GetSharedResult but a separate type, so one cannot be assigned to the other.
     */
    class GetSharedByTypeResult {

        private Folder[] folders;

        /**
         * @param folders the folders to set
         */
        public final void setFolders(Folder[] folders)
        {
            this.folders = folders;
        }

        /**
         * @return the folders
         */
        public final Folder[] getFolders()
        {
            return folders;
        }
    }

    /**
     * Only errors come back. moveByType takes targetId before ids, the reverse of the argument
     * order in Events.move.
     */
    class MoveByTypeResult {

        private Error[] errors;

        /**
         * @param errors the errors to set
         */
        public final void setErrors(Error[] errors)
        {
            this.errors = errors;
        }

        /**
         * @return the errors
         */
        public final Error[] getErrors()
        {
            return errors;
        }
    }

    class SetResult {

        private Error[] errors;

        /**
         * @param errors the errors to set
         */
        public final void setErrors(Error[] errors)
        {
            this.errors = errors;
        }

        /**
         * @return the errors
         */
        public final Error[] getErrors()
        {
            return errors;
        }
    }

    class SubscribeResult {

        private Error[] errors;

        /**
         * @param errors the errors to set
         */
        public final void setErrors(Error[] errors)
        {
            this.errors = errors;
        }

        /**
         * @return the errors
         */
        public final Error[] getErrors()
        {
            return errors;
        }
    }

    /**
     * Same single-field shape as the other error-only holders in this interface, kept as a
     * distinct type per call.
     */
    class RemoveResult {

        private Error[] errors;

        /**
         * @param errors the errors to set
         */
        public final void setErrors(Error[] errors)
        {
            this.errors = errors;
        }

        /**
         * @return the errors
         */
        public final Error[] getErrors()
        {
            return errors;
        }
    }

    class RemoveByTypeResult {

        private Error[] errors;

        /**
         * @param errors the errors to set
         */
        public final void setErrors(Error[] errors)
        {
            this.errors = errors;
        }

        /**
         * @return the errors
         */
        public final Error[] getErrors()
        {
            return errors;
        }
    }

    /**
     * Holds the same FolderPermission element type that setPermissions accepts, so an array read
     * here can be edited and passed back.
     */
    class GetPermissionsResult {

        private FolderPermission[] permissions;

        /**
         * @param permissions the permissions to set
         */
        public final void setPermissions(FolderPermission[] permissions)
        {
            this.permissions = permissions;
        }

        /**
         * @return the permissions
         */
        public final FolderPermission[] getPermissions()
        {
            // Returns the stored array itself, so edits made before passing it to setPermissions
            // also change this holder.
            return permissions;
        }
    }

    class UnsubscribeResult {

        private Error[] errors;

        /**
         * @param errors the errors to set
         */
        public final void setErrors(Error[] errors)
        {
            this.errors = errors;
        }

        /**
         * @return the errors
         */
        public final Error[] getErrors()
        {
            return errors;
        }
    }

}
