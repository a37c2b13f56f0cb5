/*
 * Declares a KApiInterface for a session. login takes a user name, a password and an
 * ApiApplication and returns a token holder, and logout returns a redirectUrl holder. The rest
 * read the domain, the caller's AdminInfo and a settings object. Settings go in and out as
 * org.json JSONObject values rather than typed structs, so their keys are not checked at compile
 * time. login and logout carry the KLoginMethod and KLogoutMethod marker annotations, which set
 * them apart from the other calls.
 */
package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KLoginMethod;
import com.dorrinia.lib.json.api.client.KLogoutMethod;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.AdminInfo;
import com.dorrinia.lib.json.api.connect.admin.struct.Domain;
import com.dorrinia.lib.json.api.connect.admin.struct.common.ApiApplication;

import org.json.JSONObject;

public interface Session extends KApiInterface {
    public class GetDomainResult {
        //=== Nested Property: domain( com.dorrinia.lib.json.api.connect.admin.struct.Domain )
        private Domain domain = null;
        
        public final void setDomain(Domain domain) {
            this.domain = domain;
        }
        
        public final Domain getDomain() {
            return this.domain;
        }
        
    }
    /**
     * The settings field is typed as an org.json JSONObject, so a caller reads it through that
     * library's accessors such as optString.
     */
    public class GetSettingsResult {
        //=== Nested Property: settings( Object )
        private JSONObject settings = null;
        
        public final void setSettings(JSONObject settings) {
            this.settings = settings;
        }
        
        public final JSONObject getSettings() {
            return this.settings;
        }
        
    }
    public class LoginResult {
        //=== Nested Property: token( String )
        private String token = null;
        
        public final void setToken(String token) {
            this.token = token;
        }
        
        public final String getToken() {
            return this.token;
        }
        
    }
    public class LogoutResult {
        //=== Nested Property: redirectUrl( String )
        private String redirectUrl = null;
        
        public final void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
        
        public final String getRedirectUrl() {
            return this.redirectUrl;
        }
        
    }
    public class WhoAmIResult {
        //=== Nested Property: userDetails( com.dorrinia.lib.json.api.connect.admin.struct.AdminInfo )
        private AdminInfo userDetails = null;
        
        public final void setUserDetails(AdminInfo userDetails) {
            this.userDetails = userDetails;
        }
        
        public final AdminInfo getUserDetails() {
            return this.userDetails;
        }
        
    }
    
    public GetDomainResult getDomain(
    );
    
    /**
     * The query is a two-dimensional String array, so each row can carry several strings; this
     * signature does not fix its layout.
     */
    public GetSettingsResult getSettings(
        @KParameterName("query") String[][] query
    );
    
    /**
     * Only login is marked KLoginMethod, and only logout is marked KLogoutMethod.
     */
    @KLoginMethod
    public LoginResult login(
        @KParameterName("userName") String userName, 
        @KParameterName("password") String password, 
        @KParameterName("application") ApiApplication application
    );
    
    @KLogoutMethod
    public LogoutResult logout(
    );
    
    public void setSettings(
        @KParameterName("settings") JSONObject settings
    );
    
    public WhoAmIResult whoAmI(
    );
    
}
