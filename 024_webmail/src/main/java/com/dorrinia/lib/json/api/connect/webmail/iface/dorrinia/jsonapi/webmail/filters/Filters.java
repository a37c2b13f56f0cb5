/*
 * Declares the mail-filter calls of the webmail API. get returns the filter rules together with a
 * data stamp, and set sends a full rule list with a currentDataStamp and gets a new stamp back.
 * getConditionConstraints lists constraint entries, and executeFilter runs one filter, chosen by
 * id, on one folder.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.dorrinia.jsonapi.webmail.filters;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.filters.ConditionConstraint;
import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.filters.FilterRule;

/**
 * jsonapi/webmail Filters
 */
public interface Filters extends KApiInterface {

    GetResult get();

    /**
     * currentDataStamp has the same Integer type as the dataStamp from get and the newDataStamp
     * from set, so a caller can pass the stamp it last received. Because the type is boxed, the
     * value may also be null.
     */
    SetResult set(
            @KParameterName("currentDataStamp") Integer currentDataStamp,
            @KParameterName("filters") FilterRule[] filters
    );

    GetConditionConstraintsResult getConditionConstraints();

    /**
     * Returns nothing, so the outcome of running the filter is not reported through a result
     * holder.
     */
    void executeFilter(
            @KParameterName("filterId") String filterId,
            @KParameterName("folderId") String folderId
    );

    class GetResult {
        private Integer dataStamp;
        private FilterRule[] filters;

        public final void setDataStamp(Integer value) {
            dataStamp = value;
        }

        public final Integer getDataStamp() {
            return dataStamp;
        }

        public final void setFilters(FilterRule[] value) {
            filters = value;
        }

        public final FilterRule[] getFilters() {
            return filters;
        }
    }

    class SetResult {
        private Integer newDataStamp;

        public final void setNewDataStamp(Integer value) {
            newDataStamp = value;
        }

        public final Integer getNewDataStamp() {
            return newDataStamp;
        }
    }

    class GetConditionConstraintsResult {
        private ConditionConstraint[] constraints;

        public final void setConstraints(ConditionConstraint[] value) {
            constraints = value;
        }

        public final ConditionConstraint[] getConstraints() {
            return constraints;
        }
    }
}
