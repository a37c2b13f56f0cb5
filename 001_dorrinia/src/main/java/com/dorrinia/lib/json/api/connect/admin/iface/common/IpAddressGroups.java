/*
 * Declares calls over IP address groups for a JSON API client. Entries travel as IpAddressEntry in
 * create, get, set and validateSet, while getGroupList takes no arguments and answers with the
 * separate IpAddressGroup type. set and remove address many groups at once through a groupIds
 * string array, and validateSet and validateRemove take exactly the same arguments as set and
 * remove. The answers of create, set, remove and both validate calls each carry an Error array.
 */
package com.dorrinia.lib.json.api.connect.admin.iface.common;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.common.IpAddressEntry;
import com.dorrinia.lib.json.api.connect.admin.struct.common.IpAddressGroup;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SearchQuery;

public interface IpAddressGroups extends KApiInterface {

    /**
     * Takes an array of entries and answers with an Error array plus a result array of the struct
     * CreateResult type, while set and remove answer with errors only.
     */
    CreateResult create(@KParameterName("groups") IpAddressEntry[] groups);

    GetResult get(@KParameterName("query") SearchQuery query);

    GetGroupListResult getGroupList();

    RemoveResult remove(@KParameterName("groupIds") String[] groupIds);

    /**
     * Pairs the whole groupIds array with one details entry rather than one entry per id.
     */
    SetResult set(@KParameterName("groupIds") String[] groupIds,
                       @KParameterName("details") IpAddressEntry details);

    /**
     * Takes the same groupIds array as remove and answers with the same shape, an Error array, in
     * a class of its own.
     */
    ValidateRemoveResult validateRemove(@KParameterName("groupIds") String[] groupIds);

    ValidateSetResult validateSet(@KParameterName("groupIds") String[] groupIds,
                                           @KParameterName("details") IpAddressEntry details);

    /**
     * Inside this class the simple name CreateResult means the class itself, so the struct of the
     * same name is written out in full; Error is also written in full so that it does not resolve
     * to java.lang.Error.
     */
    class CreateResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;
        private com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] result;

        /**
        * @param errors the errors to set
        */
        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors) {
            this.errors = errors;
        }

        /**
        * @return the errors
        */
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }

        /**
        * @param result the result to set
        */
        public final void setResult(com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] result) {
            this.result = result;
        }

        /**
        * @return the result
        */
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] getResult() {
            return result;
        }
    }

    class GetResult {
        /**
         * Held by reference and independent of totalItems; both start null because no constructor
         * sets them.
         */
        private IpAddressEntry[] list;
        private Integer totalItems;

        /**
        * @param list the list to set
        */
        public final void setList(IpAddressEntry[] list) {
            this.list = list;
        }

        /**
        * @return the list
        */
        public final IpAddressEntry[] getList() {
            return list;
        }

        /**
        * @param totalItems the totalItems to set
        */
        public final void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }

        /**
        * @return the totalItems
        */
        public final Integer getTotalItems() {
            return totalItems;
        }
    }

    class GetGroupListResult {
        private IpAddressGroup[] groups;

        /**
        * @param groups the groups to set
        */
        public final void setGroups(IpAddressGroup[] groups) {
            this.groups = groups;
        }

        /**
        * @return the groups
        */
        public final IpAddressGroup[] getGroups() {
            return groups;
        }
    }

    /**
     * RemoveResult, SetResult, ValidateRemoveResult and ValidateSetResult share one shape but
     * extend only Object, so code handling their errors cannot take one common parameter type and
     * must read each getErrors separately. This class is also distinct from
     * Certificates.RemoveResult, so code using both must qualify the name.
     */
    class RemoveResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;

        /**
        * @param errors the errors to set
        */
        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors) {
            this.errors = errors;
        }

        /**
        * @return the errors
        */
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    class SetResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;

        /**
        * @param errors the errors to set
        */
        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors) {
            this.errors = errors;
        }

        /**
        * @return the errors
        */
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    class ValidateRemoveResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;

        /**
        * @param errors the errors to set
        */
        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors) {
            this.errors = errors;
        }

        /**
        * @return the errors
        */
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    class ValidateSetResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;

        /**
        * @param errors the errors to set
        */
        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors) {
            this.errors = errors;
        }

        /**
        * @return the errors
        */
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }
    }

}
