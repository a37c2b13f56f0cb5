/*
 * Declares the calls on an interface extending KApiInterface that work on Note structs: a listing
 * by folder ids and a SearchQuery, plus calls keyed by id strings or Note arrays. Every call
 * returns its own nested holder, a plain class with private fields that start null and public
 * final setters and getters and no other logic. Every holder except GetResult carries an Error
 * array. Every holder except GetResult and RemoveResult also carries a result array of Note,
 * CreateResult or SetResult structs.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.dorrinia.jsonapi.webmail.notes;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.Error;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.SearchQuery;
import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.notes.Note;

public interface Notes extends KApiInterface {

    class GetResult {

        // struct Note[]
        private Note[] list;

        // Integer 
        private Integer totalItems;

        /**
         * Nothing ties totalItems to list.length; each setter stores whatever it is given, null
         * included.
         */
        public final void setList       (Note[] list) { this.list = list; }
        public final void setTotalItems   (Integer totalItems) { this.totalItems = totalItems; }

        public final Note[] getList() { return this.list; }
        /**
         * A null totalItems throws NullPointerException if unboxed into an int, so check it before
         * arithmetic.
         */
        public final Integer getTotalItems() { return this.totalItems; }

    } // GetResult 

    class GetByIdResult {

        // struct Error[] 
        private Error[] errors;

        // struct Note[]
        private Note[] result;

        /**
         * Error here is the imported struct type, not java.lang.Error, because a single-type
         * import shadows the java.lang class of the same name.
         */
        public final void setErrors   (Error[] errors) { this.errors = errors; }
        public final void setResult   (Note[] result) { this.result = result; }

        public final Error[] getErrors   () { return this.errors; }
        public final Note[] getResult() { return this.result; }

    } // GetByIdResult 

    /**
     * Holds only errors, with no result array, unlike the other id-based holders here.
     */
    class RemoveResult {

        // struct Error[] 
        private Error[] errors;

        public final void setErrors   (Error[] errors) { this.errors = errors; }

        public final Error[] getErrors   () { return this.errors; }

    } // RemoveResult 

    class CopyResult {

        // struct Error[] 
        private Error[] errors;

        // struct CreateResult[]
        private com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result;

        public final void setErrors   (Error[] errors) { this.errors = errors; }
        /**
         * The struct type is written out in full because the nested class Notes.CreateResult has
         * the same simple name and would be chosen instead inside this interface.
         */
        public final void setResult   (com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result) { this.result = result; }

        public final Error[] getErrors   () { return this.errors; }
        public final com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] getResult() { return this.result; }

    } // CopyResult 

    /**
     * Despite its name, this holder is a separate class from the struct CreateResult that its
     * result array holds.
     */
    class CreateResult {

        // struct Error[] 
        private Error[] errors;

        // struct CreateResult[]
        private com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result;

        public final void setErrors   (Error[] errors) { this.errors = errors; }
        public final void setResult   (com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result) { this.result = result; }

        public final Error[] getErrors   () { return this.errors; }
        public final com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] getResult() { return this.result; }

    } // CreateResult 

    class SetResult {

        // struct Error[] 
        private Error[] errors;

        // struct SetResult[]
        private com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] result;

        public final void setErrors   (Error[] errors) { this.errors = errors; }
        /**
         * The fully qualified name is needed for the same reason as in CopyResult: the nested
         * SetResult class hides the struct's simple name here.
         */
        public final void setResult   (com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] result) { this.result = result; }

        public final Error[] getErrors   () { return this.errors; }
        public final com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] getResult() { return this.result; }

    } // SetResult 

    class MoveResult {

        // struct Error[] 
        private Error[] errors;

        // struct CreateResult[]
        private com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result;

        public final void setErrors   (Error[] errors) { this.errors = errors; }
        public final void setResult   (com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result) { this.result = result; }

        public final Error[] getErrors   () { return this.errors; }
        public final com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] getResult() { return this.result; }

    } // MoveResult 
    
    // interface methods
    
    GetResult get (@KParameterName("folderIds") String[] folderIds, @KParameterName("query") SearchQuery query);
    /**
     * Returns per-id errors alongside the found notes, so a caller should read both arrays and not
     * assume one note per id.
     */
    GetByIdResult getById (@KParameterName("ids") String[] ids);
    RemoveResult remove (@KParameterName("ids") String[] ids);
    /**
     * Takes the same parameters as move and returns a holder with the same fields, so only the
     * method called tells the two apart.
     */
    CopyResult copy (@KParameterName("ids") String[] ids, @KParameterName("folder") String folder);
    /**
     * Both create and set take a Note array, but create's holder carries CreateResult structs and
     * set's holder carries SetResult structs.
     */
    CreateResult create (@KParameterName("notes") Note[] notes);
    SetResult set (@KParameterName("notes") Note[] notes);
    MoveResult move (@KParameterName("ids") String[] ids, @KParameterName("folder") String folder);

} // Notes
