/*
 * Declares five calls on an interface extending KApiInterface, each returning its own nested
 * holder whose fields start null and are read and written only through public final getters and
 * setters. Two rule shapes are used: get and set carry the whole FilterRule array, while getById,
 * generateRule and setById each deal in a single FilterRawRule. An Integer stamp links the calls:
 * get returns dataStamp, getById, set and setById take a currentDataStamp, and set and setById
 * answer with a newDataStamp.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.dorrinia.jsonapi.webmail.filters;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.filters.FilterRawRule;
import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.filters.FilterRule;

public interface Filters extends KApiInterface {

    class GetResult {

        // Integer 
        private Integer dataStamp;

        // struct FilterRule[]
        private FilterRule[] filters;

        public final void setDataStamp   (Integer dataStamp) { this.dataStamp = dataStamp; }
        public final void setFilters     (FilterRule[] filters) { this.filters = filters; }

        /**
         * dataStamp is a boxed Integer and may be null, so unboxing it straight into an int throws
         * NullPointerException.
         */
        public final Integer getDataStamp() { return this.dataStamp; }
        /**
         * Hands back the stored array itself, not a copy, so changes made through it are visible
         * in this holder.
         */
        public final FilterRule[] getFilters   () { return this.filters; }

    } // GetResult 

    class GetByIdResult {

        // struct FilterRawRule 
        private FilterRawRule rule;

        public final void setRule   (FilterRawRule rule) { this.rule = rule; }

        public final FilterRawRule getRule() { return this.rule; }

    } // GetByIdResult 

    class GenerateRuleResult {

        // struct FilterRawRule 
        private FilterRawRule rule;

        public final void setRule   (FilterRawRule rule) { this.rule = rule; }

        public final FilterRawRule getRule() { return this.rule; }

    } // GenerateRuleResult 

    /**
     * SetResult and SetByIdResult have the same single field, so code that reads the new stamp
     * works the same way for both.
     */
    class SetResult {

        // Integer 
        private Integer newDataStamp;

        public final void setNewDataStamp   (Integer newDataStamp) { this.newDataStamp = newDataStamp; }

        public final Integer getNewDataStamp() { return this.newDataStamp; }

    } // SetResult 

    class SetByIdResult {

        // Integer 
        private Integer newDataStamp;

        public final void setNewDataStamp   (Integer newDataStamp) { this.newDataStamp = newDataStamp; }

        public final Integer getNewDataStamp() { return this.newDataStamp; }

    } // SetByIdResult 
    
    // interface methods
    
    GetResult get ();
    /**
     * Along with the stamp, it takes the rule's id as a string and returns a FilterRawRule, not
     * the FilterRule type that get lists.
     */
    GetByIdResult getById (@KParameterName("currentDataStamp") Integer currentDataStamp, @KParameterName("id") String id);
    /**
     * This is the only call without a stamp parameter: it takes a FilterRule and returns a
     * FilterRawRule, the type that getById returns and setById accepts.
     */
    GenerateRuleResult generateRule (@KParameterName("pattern") FilterRule pattern);
    /**
     * Takes the full FilterRule array in one call, while setById takes a single raw rule; both
     * return only a new stamp.
     */
    SetResult set (@KParameterName("currentDataStamp") Integer currentDataStamp, @KParameterName("filters") FilterRule[] filters);
    SetByIdResult setById (@KParameterName("currentDataStamp") Integer currentDataStamp, @KParameterName("rule") FilterRawRule rule);

} // Filters
