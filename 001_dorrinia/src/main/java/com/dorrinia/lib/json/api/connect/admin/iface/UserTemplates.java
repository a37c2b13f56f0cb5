package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.UserTemplate;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SearchQuery;

/**
 * Methods for accessing the User templates.
 */
public interface UserTemplates extends KApiInterface {
    /**
     * Holder for create(). errors and result are separate arrays, each set on its own. Either may
     * be null or empty while the other is filled, so check both.
     */
    class CreateResult {
        /**
         * Written with the full package because a bare Error would resolve to java.lang.Error,
         * which java.lang imports implicitly.
         */
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;
        /**
         * Written with the full package because a bare CreateResult here would name this enclosing
         * class.
         */
        private com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] result;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] value) {
            errors = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setResult(com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] value) {
            result = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] getResult() {
            return result;
        }
    }

    /**
     * Holder for get(). totalItems counts every template matching the query, while
     * userTemplateList holds only the items returned. The two can differ when the query limits the
     * list.
     */
    class GetResult {
        private UserTemplate[] userTemplateList;
        /**
         * This is a boxed Integer, so it is null rather than zero when never set. Unboxing it
         * directly then throws NullPointerException.
         */
        private Integer totalItems;

        public final void setUserTemplateList(UserTemplate[] value) {
            userTemplateList = value;
        }

        public final UserTemplate[] getUserTemplateList() {
            return userTemplateList;
        }

        public final void setTotalItems(Integer value) {
            totalItems = value;
        }

        public final Integer getTotalItems() {
            return totalItems;
        }
    }

    /**
     * Holder for getAvailable(). Unlike GetResult it has no total count, and the call takes a
     * domain ID rather than a query.
     */
    class GetAvailableResult {
        private UserTemplate[] userTemplateList;

        public final void setUserTemplateList(UserTemplate[] value) {
            userTemplateList = value;
        }

        public final UserTemplate[] getUserTemplateList() {
            return userTemplateList;
        }
    }

    /**
     * Holder for remove(). It holds nothing but errors, with no per-ID list of removed templates.
     */
    class RemoveResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] value) {
            errors = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    /**
     * Holder for set(). Like RemoveResult, it carries only errors and no list of changed
     * templates.
     */
    class SetResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] value) {
            errors = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }
    }


    /**
     * Adds User templates.
     *
     * @param userTemplates User templates
     *
     * @return List of error(s) and result.
     */
    CreateResult create(
        @KParameterName("userTemplates") UserTemplate[] userTemplates
    );

    /**
     * Returns a list of User templates according to a query filter.
     *
     * @param query Criteria for filtering, sorting and limiting the User template list.
     *
     * @return List of User templates and total number items matching input criteria.
     */
    GetResult get(
        @KParameterName("query") SearchQuery query
    );

    /**
     * Returns a list of User templates available in the given domain.
     *
     * @param domainId ID of the domain containing the User templates.
     *
     * @return List of available User templates.
     */
    GetAvailableResult getAvailable(
        @KParameterName("domainId") String domainId
    );

    /**
     * Deletes User templates.
     *
     * @param idList List of User template IDs to delete.
     *
     * @return List of error(s), if any occurred.
     */
    RemoveResult remove(
        @KParameterName("idList") String[] idList
    );

    /**
     * Overwrites values in selected User templates with values from a template structure.
     *
     * @param idList  List of User templates to change.
     * @param pattern Template for overwriting values.
     *
     * @return List of error(s), if any occurred.
     */
    SetResult set(
        @KParameterName("idList") String[] idList,
        @KParameterName("pattern") UserTemplate pattern
    );
}
