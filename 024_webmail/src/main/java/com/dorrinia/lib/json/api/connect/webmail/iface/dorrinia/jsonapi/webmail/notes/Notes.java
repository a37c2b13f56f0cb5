/*
 * Declares the note calls of the webmail API. get searches notes in the given folders with a
 * SearchQuery, and getById fetches notes by id. create and set write whole Note objects, while
 * remove, copy and move act on ids, with copy and move also naming a target folder. Each call
 * returns its own nested holder; most holders carry an errors array, and get, getById, create and
 * set also carry a result list or a total.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.dorrinia.jsonapi.webmail.notes;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.Error;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.SearchQuery;
import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.notes.Note;

/**
 * jsonapi/webmail Notes
 */
public interface Notes extends KApiInterface {

    GetResult get(
            @KParameterName("folderIds") String[] folderIds,
            @KParameterName("query") SearchQuery query
    );

    GetByIdResult getById(
            @KParameterName("ids") String[] ids
    );

    RemoveResult remove(
            @KParameterName("ids") String[] ids
    );

    CopyResult copy(
            @KParameterName("ids") String[] ids,
            @KParameterName("folder") String folder
    );

    CreateResult create(
            @KParameterName("notes") Note[] notes
    );

    SetResult set(
            @KParameterName("notes") Note[] notes
    );

    /**
     * move has the same parameters as copy, and its holder has the same single errors field, so
     * the two calls differ only by name.
     */
    MoveResult move(
            @KParameterName("ids") String[] ids,
            @KParameterName("folder") String folder
    );

    class GetResult {
        private Note[] list;
        /**
         * totalItems is a separate boxed field with no link to list.length in this class, and it
         * stays null if it is never set.
         */
        private Integer totalItems;

        public final void setList(Note[] value) {
            list = value;
        }

        public final Note[] getList() {
            return list;
        }

        public final void setTotalItems(Integer value) {
            totalItems = value;
        }

        public final Integer getTotalItems() {
            return totalItems;
        }
    }

    class GetByIdResult {
        /**
         * errors and result are separate fields with no check between them. A reader should
         * therefore look at both rather than infer one from the other.
         */
        private Error[] errors;
        private Note[] result;

        public final void setErrors(Error[] value) {
            errors = value;
        }

        public final Error[] getErrors() {
            return errors;
        }

        public final void setResult(Note[] value) {
            result = value;
        }

        public final Note[] getResult() {
            return result;
        }
    }

    class RemoveResult {
        private Error[] errors;

        public final void setErrors(Error[] value) {
            errors = value;
        }

        public final Error[] getErrors() {
            return errors;
        }
    }

    class CopyResult {
        private Error[] errors;

        public final void setErrors(Error[] value) {
            errors = value;
        }

        public final Error[] getErrors() {
            return errors;
        }
    }

    /**
     * Inside this interface, the simple name CreateResult means this nested class and shadows the
     * struct class of the same name. That is why the result field below writes
     * com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult in full.
     */
    class CreateResult {
        private Error[] errors;
        private com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result;

        public final void setErrors(Error[] value) {
            errors = value;
        }

        public final Error[] getErrors() {
            return errors;
        }

        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] value) {
            result = value;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] getResult() {
            return result;
        }
    }

    /**
     * The same shadowing applies here: inside Notes, SetResult means this nested class, so the
     * struct SetResult element type has to be fully qualified.
     */
    class SetResult {
        private Error[] errors;
        private com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] result;

        public final void setErrors(Error[] value) {
            errors = value;
        }

        public final Error[] getErrors() {
            return errors;
        }

        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] value) {
            result = value;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] getResult() {
            return result;
        }
    }

    class MoveResult {
        private Error[] errors;

        public final void setErrors(Error[] value) {
            errors = value;
        }

        public final Error[] getErrors() {
            return errors;
        }
    }
}
