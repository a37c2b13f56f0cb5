/*
 * Declares the task operations as a typed client interface. Each method names its parameters with
 * KParameterName and returns a nested holder with a setter and a getter per reply field. Batch
 * calls take arrays of ids or Task objects. Their results hold an errors array, and for create and
 * set also an array of per-item results. get returns one list of tasks together with a separate
 * totalItems count.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.tasks;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.Error;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.SearchQuery;
import com.dorrinia.lib.json.api.connect.webmail.struct.tasks.Task;

public interface Tasks extends KApiInterface {

    // get
    public static class GetResult {

        /**
         * The tasks returned by get, held as a plain array with no copy made.
         */
        private Task[] list;
        public final void setList(Task[] list) { this.list = list; }
        public final Task[] getList() { return list; }

        /**
         * The total count is kept apart from list, so it need not equal list.length.
         */
        private Integer totalItems;
        public final void setTotalItems(Integer totalItems) { this.totalItems = totalItems; }
        public final Integer getTotalItems() { return totalItems; }

    } // GetResult
    /**
     * Reads tasks from the given folders, filtered and shaped by the SearchQuery.
     */
    GetResult get(@KParameterName(value = "folderIds") String[] folderIds,
                  @KParameterName(value = "query") SearchQuery query);


    // getById
    public static class GetByIdResult {

        /**
         * Any per-id failures come here, beside the tasks in result.
         */
        private Error[] errors;
        public final void setErrors(Error[] errors) { this.errors = errors; }
        public final Error[] getErrors() { return errors; }

        private Task[] result;
        public final void setResult(Task[] result) { this.result = result; }
        public final Task[] getResult() { return result; }

    } // GetByIdResult
    /**
     * Fetches tasks by their identifiers.
     */
    GetByIdResult getById(@KParameterName(value = "ids") String[] ids);


    // remove
    public static class RemoveResult {

        private Error[] errors;
        public final void setErrors(Error[] errors) { this.errors = errors; }
        public final Error[] getErrors() { return errors; }

    } // RemoveResult
    /**
     * remove reports only errors and returns no per-item results.
     */
    RemoveResult remove(@KParameterName(value = "ids") String[] ids);


    // copy
    public static class CopyResult {

        private Error[] errors;
        public final void setErrors(Error[] errors) { this.errors = errors; }
        public final Error[] getErrors() { return errors; }

    } // CopyResult
    /**
     * copy and move take the same ids array and target folder, and both return only errors.
     */
    CopyResult copy(@KParameterName(value = "ids") String[] ids,
                    @KParameterName(value = "folder") String folder);


    // create
    public static class CreateResult {

        private Error[] errors;
        public final void setErrors(Error[] errors) { this.errors = errors; }
        public final Error[] getErrors() { return errors; }

        /**
         * The fully qualified name is needed here, because inside this nested class the plain name
         * CreateResult means the nested class itself, not struct.CreateResult.
         */
        private com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result;
        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result) { this.result = result; }
        public final com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] getResult() { return result; }

    } // CreateResult
    /**
     * Each returned struct.CreateResult carries an inputIndex that ties it back to a position in
     * the tasks array.
     */
    CreateResult create(@KParameterName(value = "tasks") Task[] tasks);


    // set
    public static class SetResult {

        private Error[] errors;
        public final void setErrors(Error[] errors) { this.errors = errors; }
        public final Error[] getErrors() { return errors; }

        /**
         * The fully qualified name is needed here for the same reason: the plain SetResult means
         * this nested class.
         */
        private com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] result;
        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] result) { this.result = result; }
        public final com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] getResult() { return result; }

    } // SetResult
    /**
     * Updates the given tasks; each struct.SetResult points back to its request item by
     * inputIndex.
     */
    SetResult set(@KParameterName(value = "tasks") Task[] tasks);


    // move
    public static class MoveResult {

        private Error[] errors;
        public final void setErrors(Error[] errors) { this.errors = errors; }
        public final Error[] getErrors() { return errors; }

    } // MoveResult
    MoveResult move(@KParameterName(value = "ids") String[] ids,
                    @KParameterName(value = "folder") String folder);


} // Tasks
