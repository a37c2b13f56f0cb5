/*
 * Declares the calls on an interface extending KApiInterface that work on Mail structs and their
 * attachments, keyed by folder ids, a SearchQuery, id strings or Mail arrays. Every call except
 * setAllSeen returns its own nested holder, a plain class whose private fields start null and are
 * read and written only through public final setters and getters. Six of the nine holders carry an
 * Error array, and five of those pair it with a result array. Each parameter's name is repeated as
 * a string through KParameterName.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.mails;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.Download;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.Error;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.SearchQuery;
import com.dorrinia.lib.json.api.connect.webmail.struct.mails.Mail;

public interface Mails extends KApiInterface {

    class GetResult {

        // struct Mail[]
        private Mail[] list;

        // Integer 
        private Integer totalItems;

        public final void setList       (Mail[] list) { this.list = list; }
        public final void setTotalItems   (Integer totalItems) { this.totalItems = totalItems; }

        /**
         * Returns the stored array reference itself, so a caller that changes its elements also
         * changes this holder's contents.
         */
        public final Mail[] getList() { return this.list; }
        public final Integer getTotalItems() { return this.totalItems; }

    } // GetResult 

    /**
     * Carries the same list and totalItems fields as GetResult plus a start Integer. getPageWithId
     * takes the same folderIds and query as get, plus one id string.
     */
    class GetPageWithIdResult {

        // struct Mail[]
        private Mail[] list;

        // Integer 
        private Integer start;

        // Integer 
        private Integer totalItems;

        public final void setList       (Mail[] list) { this.list = list; }
        public final void setStart        (Integer start) { this.start = start; }
        public final void setTotalItems   (Integer totalItems) { this.totalItems = totalItems; }

        public final Mail[] getList() { return this.list; }
        /**
         * start is a boxed Integer and may be null, so unboxing it into an int before checking
         * throws NullPointerException.
         */
        public final Integer getStart () { return this.start; }
        public final Integer getTotalItems() { return this.totalItems; }

    } // GetPageWithIdResult 

    class GetByIdResult {

        // struct Error[] 
        private Error[] errors;

        // struct Mail[]
        private Mail[] result;

        public final void setErrors   (Error[] errors) { this.errors = errors; }
        public final void setResult   (Mail[] result) { this.result = result; }

        public final Error[] getErrors   () { return this.errors; }
        public final Mail[] getResult() { return this.result; }

    } // GetByIdResult 

    /**
     * Named like the struct it stores in its result array, which is why that struct type is
     * written out with its full package name.
     */
    class CreateResult {

        // struct Error[] 
        private Error[] errors;

        // struct CreateResult[]
        private com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result;

        public final void setErrors   (Error[] errors) { this.errors = errors; }
        /**
         * Without the full package name, CreateResult would resolve to this nested class and the
         * array would hold holders instead of structs.
         */
        public final void setResult   (com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result) { this.result = result; }

        public final Error[] getErrors   () { return this.errors; }
        public final com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] getResult() { return this.result; }

    } // CreateResult 

    /**
     * Holds only errors, so remove reports no per-id result beyond what this array holds.
     */
    class RemoveResult {

        // struct Error[] 
        private Error[] errors;

        public final void setErrors   (Error[] errors) { this.errors = errors; }

        public final Error[] getErrors   () { return this.errors; }

    } // RemoveResult 

    class SetResult {

        // struct Error[] 
        private Error[] errors;

        // struct SetResult[]
        private com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] result;

        public final void setErrors   (Error[] errors) { this.errors = errors; }
        /**
         * The fully qualified name avoids the nested Mails.SetResult class, which would otherwise
         * hide the struct of the same name.
         */
        public final void setResult   (com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] result) { this.result = result; }

        public final Error[] getErrors   () { return this.errors; }
        public final com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] getResult() { return this.result; }

    } // SetResult 

    /**
     * CopyResult and MoveResult have the same fields as CreateResult, each storing an Error array
     * and an array of the CreateResult struct.
     */
    class CopyResult {

        // struct Error[] 
        private Error[] errors;

        // struct CreateResult[]
        private com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result;

        public final void setErrors   (Error[] errors) { this.errors = errors; }
        public final void setResult   (com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result) { this.result = result; }

        public final Error[] getErrors   () { return this.errors; }
        public final com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] getResult() { return this.result; }

    } // CopyResult 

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

    /**
     * Has no Error array; its only field is a single Download struct, which stays null until set.
     */
    class ExportAttachmentsResult {

        // struct Download 
        private Download fileDownload;

        public final void setFileDownload   (Download fileDownload) { this.fileDownload = fileDownload; }

        public final Download getFileDownload   () { return this.fileDownload; }

    } // ExportAttachmentsResult 
    
    // interface methods
    
    GetResult get (@KParameterName("folderIds") String[] folderIds, @KParameterName("query") SearchQuery query);
    GetPageWithIdResult getPageWithId (@KParameterName("folderIds") String[] folderIds, @KParameterName("query") SearchQuery query, @KParameterName("id") String id);
    /**
     * Returns per-id errors next to the found mails, so the two arrays must be read together.
     */
    GetByIdResult getById (@KParameterName("ids") String[] ids);
    /**
     * Both create and set take a Mail array, but their holders carry different result struct
     * types: CreateResult for create and SetResult for set.
     */
    CreateResult create (@KParameterName("mails") Mail[] mails);
    RemoveResult remove (@KParameterName("ids") String[] ids);
    SetResult set (@KParameterName("mails") Mail[] mails);
    /**
     * This is the only call in the interface that returns nothing, so no holder, errors or result
     * reach the caller through it.
     */
    void setAllSeen   (@KParameterName("folderId") String folderId);
    /**
     * Takes the same parameters as move and yields a holder of the same shape; only the method
     * called distinguishes them.
     */
    CopyResult copy (@KParameterName("ids") String[] ids, @KParameterName("folder") String folder);
    MoveResult move (@KParameterName("ids") String[] ids, @KParameterName("folder") String folder);
    /**
     * Takes attachment id strings, not mail ids, and answers with one Download however many ids
     * are passed.
     */
    ExportAttachmentsResult exportAttachments (@KParameterName("attachmentIds") String[] attachmentIds);

} // Mails
