/*
 * Declares a KApiInterface over Resource records. create takes an array of Resource, get and
 * getPrincipalList take a SearchQuery with a domainId, remove takes resource ids, and set takes
 * ids plus one Resource named pattern. Each call returns its own nested holder bean whose fields
 * start as null and whose final accessors store and return references unchanged. create, remove
 * and set carry an errors array of the common Error type in their results.
 */
package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.PrincipalDescription;
import com.dorrinia.lib.json.api.connect.admin.struct.Resource;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SearchQuery;

public interface Resources extends KApiInterface {
    /**
     * This nested CreateResult shadows the common struct of the same name inside the interface.
     * That is why the struct is written fully qualified in the field, setter and getter alike.
     */
    public class CreateResult {
        //=== Nested Property: errors( Array of com.dorrinia.lib.json.api.connect.admin.struct.common.Error )
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors = null;
        
        /**
         * Error is fully qualified because the bare name would resolve to java.lang.Error.
         */
        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors) {
            this.errors = errors;
        }
        
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return this.errors;
        }
        
        //=== Nested Property: result( Array of com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult )
        private com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] result = null;
        
        public final void setResult(com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] result) {
            this.result = result;
        }
        
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] getResult() {
            return this.result;
        }
        
    }
    /**
     * Pairs a page of Resource items with a boxed totalItems count; both read as null until set.
     */
    public class GetResult {
        //=== Nested Property: list( Array of com.dorrinia.lib.json.api.connect.admin.struct.Resource )
        private Resource[] list = null;
        
        public final void setList(Resource[] list) {
            this.list = list;
        }
        
        public final Resource[] getList() {
            return this.list;
        }
        
        //=== Nested Property: totalItems( Integer )
        private Integer totalItems = null;
        
        public final void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }
        
        public final Integer getTotalItems() {
            return this.totalItems;
        }
        
    }
    /**
     * Same list-plus-count shape as GetResult but over PrincipalDescription entries. It is a
     * distinct type, so the two are not interchangeable.
     */
    public class GetPrincipalListResult {
        //=== Nested Property: list( Array of com.dorrinia.lib.json.api.connect.admin.struct.PrincipalDescription )
        private PrincipalDescription[] list = null;
        
        public final void setList(PrincipalDescription[] list) {
            this.list = list;
        }
        
        public final PrincipalDescription[] getList() {
            return this.list;
        }
        
        //=== Nested Property: totalItems( Integer )
        private Integer totalItems = null;
        
        public final void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }
        
        public final Integer getTotalItems() {
            return this.totalItems;
        }
        
    }
    /**
     * RemoveResult and SetResult each hold only an errors array; a null array here means none was
     * set, which differs from an empty array.
     */
    public class RemoveResult {
        //=== Nested Property: errors( Array of com.dorrinia.lib.json.api.connect.admin.struct.common.Error )
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors = null;
        
        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors) {
            this.errors = errors;
        }
        
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return this.errors;
        }
        
    }
    public class SetResult {
        //=== Nested Property: errors( Array of com.dorrinia.lib.json.api.connect.admin.struct.common.Error )
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors = null;
        
        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors) {
            this.errors = errors;
        }
        
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return this.errors;
        }
        
    }
    
    public CreateResult create(
        @KParameterName("resources") Resource[] resources
    );
    
    public GetResult get(
        @KParameterName("query") SearchQuery query, 
        @KParameterName("domainId") String domainId
    );
    
    public GetPrincipalListResult getPrincipalList(
        @KParameterName("query") SearchQuery query, 
        @KParameterName("domainId") String domainId
    );
    
    public RemoveResult remove(
        @KParameterName("resourceIds") String[] resourceIds
    );
    
    /**
     * Takes a single Resource named pattern alongside an array of ids, whereas create takes a
     * whole array of Resource objects.
     */
    public SetResult set(
        @KParameterName("resourceIds") String[] resourceIds, 
        @KParameterName("pattern") Resource pattern
    );
    
}
