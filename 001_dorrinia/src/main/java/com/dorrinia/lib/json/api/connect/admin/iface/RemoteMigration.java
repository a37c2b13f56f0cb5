/*
 * Declares a KApiInterface with four calls. One takes a password hash and a user id, one takes a
 * password and returns a login, and a pair exports UserExportData records for a domain and imports
 * an array of the same type. Results come back in holder beans nested in the interface, each field
 * null until set. The exportUsers list element type matches the importUsers parameter type, so an
 * exported array fits the import call without conversion.
 */
package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.UserExportData;
import com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SearchQuery;

public interface RemoteMigration extends KApiInterface {
    public class SetDelegateAccountResult {
        //=== Nested Property: login( String )
        private String login = null;
        
        public final void setLogin(String login) {
            this.login = login;
        }
        
        public final String getLogin() {
            return this.login;
        }
        
    }
    public class ExportUsersResult {
        //=== Nested Property: list( Array of @link com.dorrinia.lib.json.api.connect.admin.struct.UserExportData )
        private UserExportData[] list = null;
        
        public final void setList(UserExportData[] list) {
            this.list = list;
        }
        
        public final UserExportData[] getList() {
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
     * Error is written fully qualified because a bare Error would resolve to java.lang.Error,
     * which every Java file imports implicitly. Errors and per-item CreateResult entries sit in
     * separate arrays, and nothing here ties one to the other by index.
     */
    public class ImportUsersResult {
        //=== Nested Property: errors( Array of com.dorrinia.lib.json.api.connect.admin.struct.common.Error )
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors = null;
        
        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors) {
            this.errors = errors;
        }
        
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return this.errors;
        }
        
        //=== Nested Property: result( Array of com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult )
        private CreateResult[] result = null;
        
        public final void setResult(CreateResult[] result) {
            this.result = result;
        }
        
        public final CreateResult[] getResult() {
            return this.result;
        }
        
    }
    
    public void setUserPasswordHash(
        @KParameterName("passwordHash") String passwordHash, 
        @KParameterName("userId") String userId
    );
    
    /**
     * Only a login string comes back, wrapped in SetDelegateAccountResult rather than returned as
     * a bare String.
     */
    public SetDelegateAccountResult setDelegateAccount(
        @KParameterName("password") String password
    );
    
    public ExportUsersResult exportUsers(
        @KParameterName("query") SearchQuery query, 
        @KParameterName("domainId") String domainId
    );
    
    public ImportUsersResult importUsers(
        @KParameterName("list") UserExportData[] list
    );
    
}
