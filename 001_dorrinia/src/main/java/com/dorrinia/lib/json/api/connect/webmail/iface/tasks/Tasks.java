/*
 * Declares the task operations of a webmail JSON API as an interface extending KApiInterface, with
 * one nested holder class for each operation's response. Callers pass task ids, folder ids, a
 * SearchQuery or Task arrays, and each parameter carries a KParameterName annotation whose value
 * can differ from the Java parameter name. Responses come back in the nested classes, which are
 * plain mutable beans with setters and getters and no logic. Most of them pair an errors array
 * with a result array, while get returns a list with a total count.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.tasks;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.SearchQuery;
import com.dorrinia.lib.json.api.connect.webmail.struct.tasks.Task;

/**
 * Only abstract methods and static nested classes are declared here; no method has a body.
 */
public interface Tasks extends KApiInterface {
    /**
     * totalItems is an Integer rather than an int, so it stays null until setTotalItems is called
     * instead of defaulting to 0.
     */
    public static class GetResult {
        private Task[] list;
        private Integer totalItems;

        public final void setList(Task[] list) {
            this.list = list;
        }

        public final Task[] getList() {
            return list;
        }

        public final void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }

        public final Integer getTotalItems() {
            return totalItems;
        }
    }

    public static class GetByIdResult {
        /**
         * Error is written fully qualified because the simple name Error would otherwise resolve
         * to java.lang.Error.
         */
        private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;
        private Task[] result;

        public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) {
            this.errors = errors;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setResult(Task[] result) {
            this.result = result;
        }

        public final Task[] getResult() {
            return result;
        }
    }

    /**
     * Unlike the other id-based results, this holds only an errors array and no result array.
     */
    public static class RemoveResult {
        private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) {
            this.errors = errors;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    public static class CopyResult {
        private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;
        /**
         * The struct CreateResult is fully qualified because inside this interface the simple name
         * CreateResult refers to the nested Tasks.CreateResult class.
         */
        private com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result;

        public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) {
            this.errors = errors;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result) {
            this.result = result;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] getResult() {
            return result;
        }
    }

    public static class CreateResult {
        private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;
        private com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result;

        public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) {
            this.errors = errors;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result) {
            this.result = result;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] getResult() {
            return result;
        }
    }

    public static class SetResult {
        private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;
        /**
         * The struct SetResult is fully qualified for the same reason: the simple name SetResult
         * means the nested Tasks.SetResult here.
         */
        private com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] result;

        public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) {
            this.errors = errors;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] result) {
            this.result = result;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] getResult() {
            return result;
        }
    }

    public static class MoveResult {
        private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;
        private com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result;

        public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) {
            this.errors = errors;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result) {
            this.result = result;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] getResult() {
            return result;
        }
    }

    /**
     * The Java parameter foldersIds is annotated with the name folderIds, so the annotation value
     * and the Java name differ by one letter.
     */
    public GetResult get(
            @KParameterName("folderIds") String[] foldersIds,
            @KParameterName("query") SearchQuery query
    );

    /**
     * The response keeps errors and the found Task array side by side rather than failing the
     * whole call.
     */
    public GetByIdResult getById(@KParameterName("ids") String[] ids);

    public RemoveResult remove(@KParameterName("ids") String[] ids);

    /**
     * The Java parameter folderId is annotated as folder, and the copies are reported with the
     * same struct CreateResult entries that create returns.
     */
    public CopyResult copy(
            @KParameterName("ids") String[] ids,
            @KParameterName("folder") String folderId
    );

    /**
     * The call takes whole Task objects rather than ids and returns struct CreateResult entries
     * next to any errors.
     */
    public CreateResult create(@KParameterName("tasks") Task[] tasks);

    /**
     * The call takes Task objects like create, but its result entries are struct SetResult rather
     * than CreateResult.
     */
    public SetResult set(@KParameterName("tasks") Task[] tasks);

    /**
     * The call has the same parameters and result shape as copy; only the method name differs.
     */
    public MoveResult move(
            @KParameterName("ids") String[] ids,
            @KParameterName("folder") String folderId
    );
}
