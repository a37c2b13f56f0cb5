/*
 * Declares the mail calls as a KApiInterface, each argument tagged with the name string from its
 * KParameterName annotation, which is not always the Java parameter name. Most calls return a
 * nested holder: get pairs a Mail page with a count, getById, create and set pair Error arrays
 * with results, and remove, copy and move report only errors. Holders are mutable beans whose
 * fields stay null until set and whose setters keep the given reference. setAllSeen returns
 * nothing, and exportAttachments yields one Download for the given attachment ids.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.mails;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.Download;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.Error;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.SearchQuery;
import com.dorrinia.lib.json.api.connect.webmail.struct.mails.Mail;

public interface Mails extends KApiInterface {

    public class GetResult {
        private Mail[] list;
        /**
         * Stored apart from list and never compared with its length here; as an Integer it may be
         * null.
         */
        private Integer totalItems;

        public final void setList(Mail[] list) { this.list = list; }
        public final Mail[] getList() { return list; }

        public final void setTotalItems(Integer totalItems) { this.totalItems = totalItems; }
        public final Integer getTotalItems() { return totalItems; }
    }

    public class GetByIdResult {
        private Error[] errors;
        private Mail[] result;

        public final void setErrors(Error[] errors) { this.errors = errors; }
        public final Error[] getErrors() { return errors; }

        public final void setResult(Mail[] result) { this.result = result; }
        public final Mail[] getResult() { return result; }
    }

    public class CreateResult {
        private Error[] errors;
        /**
         * The full package is needed because the nested CreateResult declared here hides the
         * struct type of the same simple name.
         */
        private com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result;

        public final void setErrors(Error[] errors) { this.errors = errors; }
        public final Error[] getErrors() { return errors; }

        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result) { this.result = result; }
        public final com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] getResult() { return result; }
    }

    public class RemoveResult {
        private Error[] errors;

        public final void setErrors(Error[] errors) { this.errors = errors; }
        public final Error[] getErrors() { return errors; }
    }

    public class SetResult {
        private Error[] errors;
        /**
         * Same reason as above: the nested SetResult shadows the struct SetResult inside this
         * interface.
         */
        private com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] result;

        public final void setErrors(Error[] errors) { this.errors = errors; }
        public final Error[] getErrors() { return errors; }

        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] result) { this.result = result; }
        public final com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] getResult() { return result; }
    }

    /**
     * Copy and move carry only an Error array; they hand back no ids or mails for the copies or
     * moved items.
     */
    public class CopyResult {
        private Error[] errors;

        public final void setErrors(Error[] errors) { this.errors = errors; }
        public final Error[] getErrors() { return errors; }
    }

    public class MoveResult {
        private Error[] errors;

        public final void setErrors(Error[] errors) { this.errors = errors; }
        public final Error[] getErrors() { return errors; }
    }

    /**
     * Holds one Download however many attachment ids were passed to exportAttachments.
     */
    public class ExportAttachmentsResult {
        private Download fileDownload;

        public final void setFileDownload(Download fileDownload) { this.fileDownload = fileDownload; }
        public final Download getFileDownload() { return fileDownload; }
    }

    public GetResult get(@KParameterName("folderIds") String[] folderIds, @KParameterName("query") SearchQuery query);
    public GetByIdResult getById(@KParameterName("ids") String[] ids);
    public CreateResult create(@KParameterName("mails") Mail[] mails);
    /**
     * Unlike create and set, which take whole Mail objects, remove takes only ids.
     */
    public RemoveResult remove(@KParameterName("ids") String[] ids);
    public SetResult set(@KParameterName("mails") Mail[] mails);
    /**
     * Takes one folder id and returns void, so no per-mail errors come back.
     */
    public void setAllSeen(@KParameterName("folderId") String folderId);
    /**
     * The Java name destFolder differs from the annotated name folder; the annotation string is
     * the one given for this argument, and move below uses the same pair.
     */
    public CopyResult copy(@KParameterName("ids") String[] ids, @KParameterName("folder") String destFolder);
    public MoveResult move(@KParameterName("ids") String[] ids, @KParameterName("folder") String destFolder);
    /**
     * The Java name ids is tagged attachmentIds, so these are attachment ids, not mail ids as in
     * remove or copy.
     */
    public ExportAttachmentsResult exportAttachments(@KParameterName("attachmentIds") String[] ids);
}
