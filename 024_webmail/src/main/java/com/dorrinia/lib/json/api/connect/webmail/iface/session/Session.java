/*
 * Declares the session calls as a KApiInterface: login, logout, identity, password, settings,
 * quota, out-of-office, spam settings and mobile device handling. Each argument carries the name
 * string from its KParameterName annotation, and calls that return data hand back a nested holder
 * whose single field, or list and count, stays null until its setter runs. The setters store what
 * they get without checks or copies. Settings travel both ways as an untyped org.json JSONObject,
 * while out-of-office and spam settings use the same typed structs for their getters and setters.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.session;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.ApiApplication;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.LangDescription;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.SearchQuery;
import com.dorrinia.lib.json.api.connect.webmail.struct.mobile.MobileDevice;
import com.dorrinia.lib.json.api.connect.webmail.struct.session.OutOfOfficeSettings;
import com.dorrinia.lib.json.api.connect.webmail.struct.session.QuotaInfo;
import com.dorrinia.lib.json.api.connect.webmail.struct.session.SpamSettings;
import com.dorrinia.lib.json.api.connect.webmail.struct.session.UserInfo;

import org.json.JSONObject;

public interface Session extends KApiInterface{

    public class CanUserChangePasswordResult {
        /**
         * A boxed Boolean, so null, meaning not set, is distinct from false.
         */
        private Boolean isEligible;

        public final void setIsEligible(Boolean isEligible) {
            this.isEligible = isEligible;
        }

        public final Boolean getIsEligible() {
            return isEligible;
        }
    }

    public class GetAvailableTimeZonesResult {
        /**
         * Zones are plain strings; nothing here defines or checks their format.
         */
        private String[] zones;

        public final void setZones(String[] zones) {
            this.zones = zones;
        }

        public final String[] getZones() {
            return zones;
        }
    }

    public class GetAvailableLanguagesResult {
        private LangDescription[] languages;

        public final void setLanguages(LangDescription[] languages) {
            this.languages = languages;
        }

        public final LangDescription[] getLanguages() {
            return languages;
        }
    }

    public class GetOutOfOfficeResult {
        private OutOfOfficeSettings settings;

        public final void setSettings(OutOfOfficeSettings settings) {
            this.settings = settings;
        }

        public final OutOfOfficeSettings getSettings() {
            return settings;
        }
    }

    public class GetQuotaInformationResult {
        private QuotaInfo quotaInfo;

        public final void setQuotaInfo(QuotaInfo quotaInfo) {
            this.quotaInfo = quotaInfo;
        }

        public final QuotaInfo getQuotaInfo() {
            return quotaInfo;
        }
    }

    public class GetSettingsResult {
        /**
         * An untyped org.json JSONObject, so callers must read keys themselves; the same type is
         * passed back to setSettings.
         */
        private JSONObject settings;

        public final void setSettings(JSONObject settings) {
            this.settings = settings;
        }

        public final JSONObject getSettings() {
            return settings;
        }
    }

    public class GetSpamSettingsResult {
        private SpamSettings settings;

        public final void setSettings(SpamSettings settings) {
            this.settings = settings;
        }

        public final SpamSettings getSettings() {
            return settings;
        }
    }

    public class GetUserVoiceUrlResult {
        /**
         * Only a raw String; nothing here checks that it is a well-formed URL.
         */
        private String accessUrl;

        public final void setAccessUrl(String accessUrl) {
            this.accessUrl = accessUrl;
        }

        public final String getAccessUrl() {
            return accessUrl;
        }
    }

    public class LoginResult {
        /**
         * A plain String holding whatever token login returned; this holder does nothing else with
         * it.
         */
        private String token;

        public final void setToken(String token) {
            this.token = token;
        }

        public final String getToken() {
            return token;
        }
    }

    public class LogoutResult {
        /**
         * Null until set; a caller reading it must handle the case where logout gave no redirect.
         */
        private String redirectUrl;

        public final void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public final String getRedirectUrl() {
            return redirectUrl;
        }
    }

    public class WhoAmIResult {
        private UserInfo userDetails;

        public final void setUserDetails(UserInfo userDetails) {
            this.userDetails = userDetails;
        }

        public final UserInfo getUserDetails() {
            return userDetails;
        }
    }

    public class GetMobileDeviceListResult {
        private MobileDevice[] list;
        /**
         * Stored apart from list; nothing here relates it to list.length, and it may be null.
         */
        private Integer totalItems;

        public final void setList(MobileDevice[] list) {
            this.list = list;
        }

        public final MobileDevice[] getList() {
            return list;
        }

        public final void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }

        public final Integer getTotalItems() {
            return totalItems;
        }
    }

    public CanUserChangePasswordResult canUserChangePassword();
    public GetAvailableTimeZonesResult getAvailableTimeZones();
    public GetAvailableLanguagesResult getAvailableLanguages();
    public GetOutOfOfficeResult getOutOfOffice();
    public GetQuotaInformationResult getQuotaInformation();
    /**
     * A two-dimensional String array sent under the single name query; the shape of each inner
     * array is not fixed by this interface.
     */
    public GetSettingsResult getSettings(@KParameterName("query") String[][] queries);
    public GetSpamSettingsResult getSpamSettings();
    public GetUserVoiceUrlResult getUserVoiceUrl();
    /**
     * The Java name user is tagged userName, and the credentials travel as plain String arguments
     * alongside the ApiApplication struct.
     */
    public LoginResult login(@KParameterName("userName") String user, @KParameterName("password") String password, @KParameterName("application") ApiApplication application);
    public LogoutResult logout();
    public void setOutOfOffice(@KParameterName("settings") OutOfOfficeSettings settings);
    /**
     * The Java name oldPassword is tagged currentPassword, so that annotated name, not the Java
     * name, is the one recorded for this argument.
     */
    public void setPassword(@KParameterName("currentPassword") String oldPassword, @KParameterName("newPassword") String newPassword);
    /**
     * Takes the same untyped JSONObject form that GetSettingsResult returns, with no schema
     * enforced here.
     */
    public void setSettings(@KParameterName("settings") JSONObject settings);
    public void setSpamSettings(@KParameterName("settings") SpamSettings settings);
    public void setUserInfo(@KParameterName("userDetails") UserInfo userDetails);
    public WhoAmIResult whoAmI();
    /**
     * Takes a SearchQuery, and its holder pairs the device page with a separate totalItems count.
     */
    public GetMobileDeviceListResult getMobileDeviceList(@KParameterName("query") SearchQuery query);
    public void removeMobileDevice(@KParameterName("deviceId") String deviceId);
    /**
     * Unlike removeMobileDevice and cancelWipeMobileDevice, wiping needs a password in addition to
     * the device id.
     */
    public void wipeMobileDevice(@KParameterName("deviceId") String deviceId, @KParameterName("password") String password);
    /**
     * Takes only the device id and returns void, so a caller gets no confirmation object back.
     */
    public void cancelWipeMobileDevice(@KParameterName("deviceId") String deviceId);
}
