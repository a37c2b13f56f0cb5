/*
 * Declares the same get and set pair as the security policy interface, here over
 * SenderPolicyOptions. get returns them inside a GetResult bean whose field stays null until set,
 * and set takes the options object without a wrapper.
 */
package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.SenderPolicyOptions;

public interface SenderPolicy extends KApiInterface {
    public class GetResult {
        //=== Nested Property: options( com.dorrinia.lib.json.api.connect.admin.struct.SenderPolicyOptions )
        private SenderPolicyOptions options = null;
        
        public final void setOptions(SenderPolicyOptions options) {
            this.options = options;
        }
        
        public final SenderPolicyOptions getOptions() {
            return this.options;
        }
        
    }
    
    public GetResult get(
    );
    
    public void set(
        @KParameterName("options") SenderPolicyOptions options
    );
    
}
