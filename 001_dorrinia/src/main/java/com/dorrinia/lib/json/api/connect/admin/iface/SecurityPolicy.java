/*
 * Declares a KApiInterface with a get and set pair over SecurityPolicyOptions and a parameterless
 * unlockAllAccounts call. get wraps the options in a GetResult holder whose field starts as null,
 * while set takes the options object directly.
 */
package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.SecurityPolicyOptions;

public interface SecurityPolicy extends KApiInterface {
    public class GetResult {
        //=== Nested Property: options( com.dorrinia.lib.json.api.connect.admin.struct.SecurityPolicyOptions )
        private SecurityPolicyOptions options = null;
        
        public final void setOptions(SecurityPolicyOptions options) {
            this.options = options;
        }
        
        public final SecurityPolicyOptions getOptions() {
            return this.options;
        }
        
    }
    
    public GetResult get(
    );
    
    public void set(
        @KParameterName("options") SecurityPolicyOptions options
    );
    
    public void unlockAllAccounts(
    );
    
}
