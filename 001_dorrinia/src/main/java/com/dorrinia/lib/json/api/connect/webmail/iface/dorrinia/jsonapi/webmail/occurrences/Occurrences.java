/*
 * Declares the occurrence calls as a KApiInterface, with each argument tagged by the name string
 * in its KParameterName annotation and every call but setPartStatus returning one of the nested
 * result holders. The holders are plain mutable beans: their fields stay null until a setter runs,
 * and the setters store the given array or object without checking or copying it. get returns a
 * page of Occurrence items with a count, getById, remove and set pair Error arrays with any
 * results, and getFromAttachment yields a single Occurrence.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.dorrinia.jsonapi.webmail.occurrences;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.PartStatusResponse;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.Error;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.SearchQuery;
import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.occurrences.Occurrence;

public interface Occurrences extends KApiInterface {

    public class GetResult {
        private Occurrence[] list;
        /**
         * Held apart from list; nothing here ties this count to list.length, and as a boxed
         * Integer it can be null.
         */
        private Integer totalItems;

        public final void setList(Occurrence[] list) { this.list = list; }
        public final Occurrence[] getList() { return list; }

        public final void setTotalItems(Integer totalItems) { this.totalItems = totalItems; }
        public final Integer getTotalItems() { return totalItems; }
    }

    /**
     * Errors and results sit in separate arrays, so either may be null or empty independently of
     * the other.
     */
    public class GetByIdResult {
        private Error[] errors;
        private Occurrence[] result;

        public final void setErrors(Error[] errors) { this.errors = errors; }
        public final Error[] getErrors() { return errors; }

        public final void setResult(Occurrence[] result) { this.result = result; }
        public final Occurrence[] getResult() { return result; }
    }

    public class GetFromAttachmentResult {
        private Occurrence result;

        public final void setResult(Occurrence result) { this.result = result; }
        public final Occurrence getResult() { return result; }
    }

    public class RemoveResult {
        private Error[] errors;

        public final void setErrors(Error[] errors) { this.errors = errors; }
        public final Error[] getErrors() { return errors; }
    }

    public class SetResult {
        private Error[] errors;
        /**
         * Written with its full package because the nested class named SetResult hides the simple
         * name of the struct type inside this interface.
         */
        private com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] result;

        public final void setErrors(Error[] errors) { this.errors = errors; }
        public final Error[] getErrors() { return errors; }

        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] result) { this.result = result; }
        public final com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] getResult() { return result; }
    }

    public GetResult get(@KParameterName("folderIds") String[] folderIds, @KParameterName("query") SearchQuery query);
    public GetByIdResult getById(@KParameterName("ids") String[] ids);
    /**
     * Takes one attachment id, not an array, and its holder carries a single Occurrence rather
     * than a list.
     */
    public GetFromAttachmentResult getFromAttachment(@KParameterName("attachmentId") String attachmentId);
    public RemoveResult remove(@KParameterName("occurrences") Occurrence[] occurrences);
    public SetResult set(@KParameterName("occurrences") Occurrence[] occurrences);
    /**
     * Returns void, so a caller gets no holder back and no per-item Error array as remove and set
     * give.
     */
    public void setPartStatus(@KParameterName("id") String id, @KParameterName("response") PartStatusResponse response);
}
