package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.UserVoiceSettings;

/**
 * UserVoice integration.
 */
public interface UserVoice extends KApiInterface {
    /**
     * Holder for get(). settings is null until setSettings is called.
     */
    class GetResult {
        private UserVoiceSettings settings;

        public final void setSettings(UserVoiceSettings value) {
            settings = value;
        }

        public final UserVoiceSettings getSettings() {
            return settings;
        }
    }

    /**
     * Holder for getStatus(). isSet is a Boolean, so null (never filled) is distinct from false,
     * and unboxing null throws NullPointerException.
     */
    class GetStatusResult {
        private Boolean isSet;

        public final void setIsSet(Boolean value) {
            isSet = value;
        }

        public final Boolean getIsSet() {
            return isSet;
        }
    }

    /**
     * Holder for getUrl(). url is stored exactly as given and is null until set.
     */
    class GetUrlResult {
        private String url;

        public final void setUrl(String value) {
            url = value;
        }

        public final String getUrl() {
            return url;
        }
    }


    /**
     * Returns UserVoice settings.
     *
     * @return UserVoice settings.
     */
    GetResult get();

    /**
     * Checks whether the settings have been set.
     *
     * @return Whether the settings have been set.
     */
    GetStatusResult getStatus();

    /**
     * Returns URL of the UserVoice page.
     *
     * @param name  Name of the user.
     * @param email Email of the user.
     *
     * @return URL.
     */
    GetUrlResult getUrl(
        @KParameterName("name") String name,
        @KParameterName("email") String email
    );

    /**
     * Sets UserVoice settings.
     *
     * @param settings UserVoice settings.
     */
    void set(
        @KParameterName("settings") UserVoiceSettings settings
    );
}
