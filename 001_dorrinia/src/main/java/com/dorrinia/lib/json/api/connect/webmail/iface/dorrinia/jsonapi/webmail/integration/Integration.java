/*
 * Declares sync-folder calls of the webmail API in two parallel pairs, one for the ASync folder
 * list and one for the IPhone folder list. Each pair reads a list of SyncFolder and writes one
 * back. The read calls return their list in a holder, and the write calls return a holder of Error
 * entries.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.dorrinia.jsonapi.webmail.integration;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.Error;
import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.integration.SyncFolder;

/**
 * jsonapi/webmail Integration
 */
public interface Integration extends KApiInterface {

    GetASyncFolderListResult getASyncFolderList();

    /**
     * Takes the same SyncFolder element type that getASyncFolderList returns, so a list that was
     * read can be changed and sent back. setIPhoneSyncFolderList follows the same shape for the
     * other list.
     */
    SetASyncFolderListResult setASyncFolderList(
            @KParameterName("folders") SyncFolder[] folders
    );

    GetIPhoneSyncFolderListResult getIPhoneSyncFolderList();

    SetIPhoneSyncFolderListResult setIPhoneSyncFolderList(
            @KParameterName("folders") SyncFolder[] folders
    );

    class GetASyncFolderListResult {
        private SyncFolder[] list;

        public final void setList(SyncFolder[] value) {
            list = value;
        }

        public final SyncFolder[] getList() {
            return list;
        }
    }

    class SetASyncFolderListResult {
        /**
         * Error here is the imported common.Error type. That single-type import takes precedence
         * over java.lang.Error for the simple name throughout this file.
         */
        private Error[] errors;

        public final void setErrors(Error[] value) {
            errors = value;
        }

        public final Error[] getErrors() {
            return errors;
        }
    }

    class GetIPhoneSyncFolderListResult {
        private SyncFolder[] list;

        public final void setList(SyncFolder[] value) {
            list = value;
        }

        public final SyncFolder[] getList() {
            return list;
        }
    }

    class SetIPhoneSyncFolderListResult {
        private Error[] errors;

        public final void setErrors(Error[] value) {
            errors = value;
        }

        public final Error[] getErrors() {
            return errors;
        }
    }
}
