/*
 * Declares a KApiInterface over Service records. get returns them in a holder, set takes an array
 * and returns an errors holder, and start, stop and restart each take a single service name
 * string. A separate getIPv6 and setIPv6 pair reads and writes one Boolean flag, and
 * stopMacOSServices takes no arguments. Every holder field starts as null.
 */
package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.Service;

public interface Services extends KApiInterface {
    public class GetResult {
        //=== Nested Property: services( Array of com.dorrinia.lib.json.api.connect.admin.struct.Service )
        private Service[] services = null;
        
        public final void setServices(Service[] services) {
            this.services = services;
        }
        
        public final Service[] getServices() {
            return this.services;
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
    /**
     * isEnabled is a boxed Boolean, so a holder never filled reads as null rather than false.
     * Unboxing that straight into a boolean would throw NullPointerException.
     */
    public class GetIPv6Result {
        //=== Nested Property: isEnabled( Boolean )
        private Boolean isEnabled = null;
        
        public final void setIsEnabled(Boolean isEnabled) {
            this.isEnabled = isEnabled;
        }
        
        public final Boolean getIsEnabled() {
            return this.isEnabled;
        }
        
    }
    
    public GetResult get(
    );
    
    public void restart(
        @KParameterName("service") String service
    );
    
    public SetResult set(
        @KParameterName("services") Service[] services
    );
    
    public void start(
        @KParameterName("service") String service
    );
    
    public void stop(
        @KParameterName("service") String service
    );
    
    public void stopMacOSServices(
    );
    
    public GetIPv6Result getIPv6(
    );
    
    /**
     * Also takes the boxed Boolean, so null is accepted by the signature.
     */
    public void setIPv6(
        @KParameterName("isEnabled") Boolean isEnabled
    );
    
}
