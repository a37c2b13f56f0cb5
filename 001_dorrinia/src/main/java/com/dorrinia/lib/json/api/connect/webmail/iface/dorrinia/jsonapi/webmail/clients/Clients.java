/*
 * Declares one call on an interface extending KApiInterface: it takes a client name string and
 * returns a holder wrapping a single ClientVersion struct. The parameter's name is also given as a
 * string through KParameterName.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.dorrinia.jsonapi.webmail.clients;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.clients.ClientVersion;

public interface Clients extends KApiInterface {

    class GetMinimalClientVersionResult {

        // struct ClientVersion 
        private ClientVersion clientVersion;

        public final void setClientVersion   (ClientVersion clientVersion) { this.clientVersion = clientVersion; }

        /**
         * Returns null until setClientVersion has been called, since the field has no initializer.
         */
        public final ClientVersion getClientVersion   () { return this.clientVersion; }

    } // GetMinimalClientVersionResult
    
    // interface methods
    
    GetMinimalClientVersionResult getMinimalClientVersion (@KParameterName("clientName") String clientName);

} // Clients
