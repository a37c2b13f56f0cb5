/*
 * Declares the calls a client can make on time range entries and groups. create takes an array of
 * entries, and get filters with a SearchQuery. getGroupList takes nothing, remove takes id
 * strings, and set pairs id strings with a single entry of details. Each parameter carries a
 * KParameterName string equal to its own Java name. Every call returns its own nested holder
 * class, whose private fields are written through setters and read through getters, so each field
 * stays null until it is set.
 */
package com.dorrinia.lib.json.api.connect.admin.iface.common;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SearchQuery;
import com.dorrinia.lib.json.api.connect.admin.struct.common.TimeRangeEntry;
import com.dorrinia.lib.json.api.connect.admin.struct.common.TimeRangeGroup;

public interface TimeRanges extends KApiInterface {

    CreateResult create(@KParameterName("ranges") TimeRangeEntry[] ranges);
    
    GetResult get(@KParameterName("query") SearchQuery query);
    
    GetGroupListResult getGroupList();
    
    RemoveResult remove(@KParameterName("rangeIds") String[] rangeIds);
    
    SetResult set(@KParameterName("rangeIds") String[] rangeIds, @KParameterName("details") TimeRangeEntry details);


    /**
     * This is the result of create, and its name hides the struct CreateResult inside this
     * interface, so the struct type has to be written with its full package.
     */
    class CreateResult {
        /**
         * Error is fully qualified because a bare Error would resolve to java.lang.Error, which
         * Java imports implicitly.
         */
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;
        private com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] result;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors){
            this.errors = errors;
        }
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors(){
            return errors;
        }

        public final void setResult(com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] result){
            this.result = result;
        }
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] getResult(){
            return result;
        }    }

    class GetResult {
        private TimeRangeEntry[] list;
        /**
         * A boxed Integer rather than int, so it remains null when no value has been set.
         */
        private Integer totalItems;

        public final void setList(TimeRangeEntry[] list){
            this.list = list;
        }
        public final TimeRangeEntry[] getList(){
            return list;
        }

        public final void setTotalItems(Integer totalItems){
            this.totalItems = totalItems;
        }
        public final Integer getTotalItems(){
            return totalItems;
        }    }

    class GetGroupListResult {
        private TimeRangeGroup[] groups;

        public final void setGroups(TimeRangeGroup[] groups){
            this.groups = groups;
        }
        public final TimeRangeGroup[] getGroups(){
            return groups;
        }    }

    class RemoveResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors){
            this.errors = errors;
        }
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors(){
            return errors;
        }    }

    /**
     * Like RemoveResult, it carries only an errors array and no data.
     */
    class SetResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors){
            this.errors = errors;
        }
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors(){
            return errors;
        }    }
}
