/*
 * Declares two principal lookups as a KApiInterface: get returns a holder with a Principal array,
 * and getByEmail returns a holder with at most one Principal, both left null until set.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.principals;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.principals.Principal;

public interface Principals extends KApiInterface {

    public class GetResult {
        private Principal[] list;

        public final void setList(Principal[] list) {
            this.list = list;
        }

        public final Principal[] getList() {
            return list;
        }
    }

    public class GetByEmailResult {
        private Principal principal;

        public final void setPrincipal(Principal principal) {
            this.principal = principal;
        }

        public final Principal getPrincipal() {
            return principal;
        }
    }

    /**
     * The three flags are boxed Booleans, so each may be passed as null as well as true or false,
     * under the names users, groups and domains.
     */
    public GetResult get(@KParameterName("users") Boolean users, @KParameterName("groups") Boolean groups, @KParameterName("domains") Boolean domains);
    public GetByEmailResult getByEmail(@KParameterName("email") String email);
}
