package com.dorrinia.lib.json.api.connect.webmail.iface.session;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KLoginMethod;
import com.dorrinia.lib.json.api.client.KLogoutMethod;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.Image;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.ApiApplication;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.LangDescription;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.SearchQuery;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.TwoFAAuthenticationStatus;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.TwoFAPerformStatus;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.TwoFARecoveryRequestStatus;
import com.dorrinia.lib.json.api.connect.webmail.struct.mobile.MobileDevice;
import com.dorrinia.lib.json.api.connect.webmail.struct.session.AppPassword;
import com.dorrinia.lib.json.api.connect.webmail.struct.session.OutOfOfficeSettings;
import com.dorrinia.lib.json.api.connect.webmail.struct.session.QuotaInfo;
import com.dorrinia.lib.json.api.connect.webmail.struct.session.SpamSettings;
import com.dorrinia.lib.json.api.connect.webmail.struct.session.UserInfo;

import org.json.JSONObject;

/**
 * Provides setting access to User and their settings
 */
public interface Session extends KApiInterface {

	/**
	 * Check whether the current user may change the password.
	 */
	public abstract CanUserChangePasswordResult canUserChangePassword();
	
	/**
	 * Each result class below is a mutable holder with a no-arg constructor and final accessors,
	 * and any field not set stays null. isEligible is a Boolean, so check it for null before
	 * unboxing.
	 */
	public static class CanUserChangePasswordResult {
		
		public CanUserChangePasswordResult() {	}
	
		public final void setIsEligible(Boolean isEligible) { this.isEligible = isEligible; }
		public final Boolean getIsEligible() { return isEligible; }
		
		private Boolean isEligible;
	}

	/**
	 * Get a list of all time zones
	 */
	public abstract GetAvailableTimeZonesResult getAvailableTimeZones();

	/**
	 * zones is handed back as the stored array, not a copy; changing it changes this result.
	 */
	public static class GetAvailableTimeZonesResult {
		
		public GetAvailableTimeZonesResult() {	}
	
		public final void setZones(String[] zones) { this.zones = zones; }
		public final String[] getZones() { return zones; }
		
		private String[] zones;
	}

	/**
	 * Get a list of all time zones, including Unix time zones
	 */
	public abstract GetAvailableTimeZonesIncludeUnixZonesResult getAvailableTimeZonesIncludeUnixZones();

	/**
	 * Same shape as GetAvailableTimeZonesResult but a distinct type, so neither can be assigned to
	 * the other.
	 */
	public static class GetAvailableTimeZonesIncludeUnixZonesResult {
		
		public GetAvailableTimeZonesIncludeUnixZonesResult() {	}
	
		public final void setZones(String[] zones) { this.zones = zones; }
		public final String[] getZones() { return zones; }
		
		private String[] zones;
	}

	/**
	 * Get available languages
	 * 
	 * Returns the list of available languages of the web interface.
	 */
	public abstract GetAvailableLanguagesResult getAvailableLanguages();

	public static class GetAvailableLanguagesResult {
		
		public GetAvailableLanguagesResult() {	}
	
		public final void setLanguages(LangDescription[] languages) { this.languages = languages; }
		public final LangDescription[] getLanguages() { return languages; }
		
		private LangDescription[] languages;
	}

	/**
	 * Get the out of office settings.
	 *
	 * This method returns User's out of office message settings.
	 */
	public abstract GetOutOfOfficeResult getOutOfOffice();

	public static class GetOutOfOfficeResult {
		
		public GetOutOfOfficeResult() {	}
	
		public final void setSettings(OutOfOfficeSettings settings) { this.settings = settings; }
		public final OutOfOfficeSettings getSettings() { return settings; }
		
		private OutOfOfficeSettings settings;
	}

	/**
	 * Returns account's quota.
	 *
	 */
	public abstract GetQuotaInformationResult getQuotaInformation();

	public static class GetQuotaInformationResult {
		
		public GetQuotaInformationResult() {	}
	
		public final void setQuotaInfo(QuotaInfo quotaInfo) { this.quotaInfo = quotaInfo; }
		public final QuotaInfo getQuotaInfo() { return quotaInfo; }
		
		private QuotaInfo quotaInfo;
	}

	/**
	 * Get Webmail interface configuration setings
	 *
	 * Returns data for settings of the current webmail interface.
	 *
	 * @param query  A list of key names, in the form of &quot;dotted.path.to.desired.key&quot;.
	 *  Keys can be </br>finely defined, as &quot;averylonglist.of.keys&quot;:
	 *  [[&quot;averylonglist&quot;, &quot;of&quot;, &quot;keys&quot;]];</br>covered with a group, as  &quot;averylonglist.&quot;: [[&quot;averylonglist&quot;]];</br>use all, as &quot;.&quot;: [[]]
	 */
	public abstract GetSettingsResult getSettings(@KParameterName(value = "query") String[][] query);

	/**
	 * settings is an untyped org.json object, and no Java type fixes its keys. Read it with the
	 * opt methods, which return a default for a missing key; the get methods throw JSONException
	 * for a missing key.
	 */
	public static class GetSettingsResult {
		
		public GetSettingsResult() {	}
	
		public final void setSettings(JSONObject settings) { this.settings = settings; }
		public final JSONObject getSettings() { return settings; }
		
		private JSONObject settings;
	}

	/**
	 * Get spam settings for the current user.
	 *
	 * This method returns the current user&apos;s spam protection settings.
	 */
	public abstract GetSpamSettingsResult getSpamSettings();

	public static class GetSpamSettingsResult {
		
		public GetSpamSettingsResult() {	}
	
		public final void setSettings(SpamSettings settings) { this.settings = settings; }
		public final SpamSettings getSettings() { return settings; }
		
		private SpamSettings settings;
	}

	/**
	 * Get app passwords from settings
	 *
	 * Reads 2FA app passwords from user&apos;s settings.
	 */
	public abstract GetAppPasswordsResult getAppPasswords();

	/**
	 * appPasswords is returned as the stored array; writing into it changes this result.
	 */
	public static class GetAppPasswordsResult {
		
		public GetAppPasswordsResult() {	}
	
		public final void setAppPasswords(AppPassword[] appPasswords) { this.appPasswords = appPasswords; }
		public final AppPassword[] getAppPasswords() { return appPasswords; }
		
		private AppPassword[] appPasswords;
	}

	/**
	 * Returns an access URL for feedback from an user.
	 */
	public abstract GetUserVoiceUrlResult getUserVoiceUrl();

	public static class GetUserVoiceUrlResult {
		
		public GetUserVoiceUrlResult() {	}
	
		public final void setAccessUrl(String accessUrl) { this.accessUrl = accessUrl; }
		public final String getAccessUrl() { return accessUrl; }
		
		private String accessUrl;
	}

	/**
	 * Establish a new session with the server.
	 *
	 * Login to the server and establish a new session.
	 *
	 * @param userName  Login name of the user
	 * @param password  A password
	 * @param application  Application information object
	 */
	@KLoginMethod
	public abstract LoginResult login(@KParameterName(value = "userName") String userName,
			@KParameterName(value = "password") String password,
			@KParameterName(value = "application") ApiApplication application);

	/**
	 * Result of login, the method marked KLoginMethod. Only the token is carried; there is no
	 * other session data in this type.
	 */
	public static class LoginResult {
		
		public LoginResult() {	}
	
		public final void setToken(String token) { this.token = token; }
		public final String getToken() { return token; }
		
		private String token;
	}

	/**
	 * Log the current user out.
	 *
	 * Close the current user session.
	 */
	@KLogoutMethod
	public abstract LogoutResult logout();

	/**
	 * Result of logout, the method marked KLogoutMethod. redirectUrl may be null, as every field
	 * in these results may.
	 */
	public static class LogoutResult {
		
		public LogoutResult() {	}
	
		public final void setRedirectUrl(String redirectUrl) { this.redirectUrl = redirectUrl; }
		public final String getRedirectUrl() { return redirectUrl; }
		
		private String redirectUrl;
	}

	/**
	 * Set the out of office settings.
	 *
	 * This method sets new out of office message settings for User.
	 *
	 * @param settings  The out of office settings
	 */
	public abstract void setOutOfOffice(@KParameterName(value = "settings") OutOfOfficeSettings settings);

	/**
	 * Set password
	 *
	 * Set a new password of the current user.
	 *
	 * @param currentPassword  The original password
	 * @param newPassword  The new password
	 */
	public abstract void setPassword(@KParameterName(value = "currentPassword") String currentPassword,
			@KParameterName(value = "newPassword") String newPassword);

	/**
	 * Set Webmail interface configuration setings
	 *
	 * Saves Webmail interface configuration settings
	 *
	 * @param settings  New settings
	 */
	public abstract void setSettings(@KParameterName(value = "settings") JSONObject settings);

	/**
	 * Sets spam settings for the current user.
	 *
	 * This method sets new spam protection settings for the current user.
	 *
	 * @param settings  The spam settings
	 */
	public abstract void setSpamSettings(@KParameterName(value = "settings") SpamSettings settings);

	/**
	 * Save app passwords into settings
	 *
	 * Writes 2FA app passwords to user&apos;s settings
	 *
	 * @param appPasswords  List of app passwords
	 */
	public abstract void setAppPasswords(@KParameterName(value = "appPasswords") AppPassword[] appPasswords);

	/**
	 * Set data about the current user
	 *
	 * Save changes in the user&apos;s account.
	 *
	 * @param userDetails  Details about the user
	 */
	public abstract void setUserInfo(@KParameterName(value = "userDetails") UserInfo userDetails);

	/**
	 * Get data about the current user
	 *
	 * Loads some information about the logged in user.
	 */
	public abstract WhoAmIResult whoAmI();

	public static class WhoAmIResult {
		
		public WhoAmIResult() {	}
	
		public final void setUserDetails(UserInfo userDetails) { this.userDetails = userDetails; }
		public final UserInfo getUserDetails() { return userDetails; }
		
		private UserInfo userDetails;
	}

	/**
	 * Get list of user&apos;s mobile devices
	 *
	 * Returns the list of user&apos;s mobile devices and their status
	 *
	 * @param query  Query
	 */
	public abstract GetMobileDeviceListResult getMobileDeviceList(@KParameterName(value = "query") SearchQuery query);

	/**
	 * totalItems is carried apart from list, so do not assume it equals list.length. Either can
	 * also be null.
	 */
	public static class GetMobileDeviceListResult {
		
		public GetMobileDeviceListResult() {	}
	
		public final void setList(MobileDevice[] list) { this.list = list; }
		public final MobileDevice[] getList() { return list; }
		
		private MobileDevice[] list;
	
		public final void setTotalItems(Integer totalItems) { this.totalItems = totalItems; }
		public final Integer getTotalItems() { return totalItems; }
		
		private Integer totalItems;
	}

	/**
	 * Remove mobile device
	 *
	 * Remove mobile device from list of devices that could connect to the server.
	 *
	 * @param deviceId  Device ID
	 */
	public abstract void removeMobileDevice(@KParameterName(value = "deviceId") String deviceId);

	/**
	 * Wipe data from mobile device
	 *
	 * Wipe all data from mobile device.
	 *
	 * @param deviceId  Device ID
	 * @param password  Password
	 */
	public abstract void wipeMobileDevice(@KParameterName(value = "deviceId") String deviceId,
			@KParameterName(value = "password") String password);

	/**
	 * Disable wipe command for mobile device
	 *
	 * If wipe command for mobile device is pending, its execution will be skipped.
	 *
	 * @param deviceId  Device ID
	 */
	public abstract void cancelWipeMobileDevice(@KParameterName(value = "deviceId") String deviceId);

	/**
	 * Get the list of uploaded signature images.
	 *
	 * Gets images for the current user's signature.
	 */
	public abstract GetSignatureImageListResult getSignatureImageList();

	public static class GetSignatureImageListResult {
		
		public GetSignatureImageListResult() {	}
	
		public final void setList(Image[] list) { this.list = list; }
		public final Image[] getList() { return list; }
		
		private Image[] list;
	}

	/**
	 * Add signature images.
	 *
	 * Adds one or more images for the current user's signature.
	 * 		
	 * @param ids  A list of IDs of files to be added.
	 */
	public abstract AddSignatureImageResult addSignatureImage(
			@KParameterName(value = "ids") String[] ids);

	/**
	 * Carries both errors and result, so one call can report errors alongside added images. Check
	 * errors even when result is not empty.
	 */
	public static class AddSignatureImageResult {
		
		public AddSignatureImageResult() {	}
	
		/**
		 * Error is written fully qualified because, with no import, the simple name would mean
		 * java.lang.Error in this file.
		 */
		public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) { this.errors = errors; }
		public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() { return errors; }
		
		private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;
	
		public final void setResult(Image[] result) { this.result = result; }
		public final Image[] getResult() { return result; }
		
		private Image[] result;
	}

	/**
	 * Remove one or more signature images.
	 *
	 * Permanently deletes one or more images for the current user's signature.
	 *
	 * @param ids  IDs of images to be permanently deleted.
	 */
	public abstract RemoveSignatureImageResult removeSignatureImage(
			@KParameterName(value = "ids") String[] ids);

	/**
	 * Only errors is carried; nothing here lists which images were removed.
	 */
	public static class RemoveSignatureImageResult {
		
		public RemoveSignatureImageResult() {	}
	
		public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) { this.errors = errors; }
		public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() { return errors; }
		
		private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;
	}

	/**
	 * Recover secret
	 *
	 * Recover secret token
	 */
	public abstract RecoverUserTwoFASecretResult recoverUserTwoFASecret();

	public static class RecoverUserTwoFASecretResult {
		
		public RecoverUserTwoFASecretResult() {	}
	
		public final void setStatus(TwoFARecoveryRequestStatus status) { this.status = status; }
		public final TwoFARecoveryRequestStatus getStatus() { return status; }
		
		private TwoFARecoveryRequestStatus status;
	}

	/**
	 * Setup of 2FA
	 *
	 * Generates a secret key for two factor authentication of the current user.
	 */
	public abstract SetupUserTwoFAResult setupUserTwoFA();

	/**
	 * Result of setupUserTwoFA. status, secretKey, primaryEMailAddress and performStatus are set
	 * independently, and any may be null. secretKey holds the generated secret, so keep it out of
	 * logs.
	 */
	public static class SetupUserTwoFAResult {
		
		public SetupUserTwoFAResult() {	}
	
		public final void setStatus(Boolean status) { this.status = status; }
		public final Boolean getStatus() { return status; }
		
		private Boolean status;
	
		public final void setSecretKey(String secretKey) { this.secretKey = secretKey; }
		public final String getSecretKey() { return secretKey; }
		
		private String secretKey;
	
		public final void setPrimaryEMailAddress(String primaryEMailAddress) { this.primaryEMailAddress = primaryEMailAddress; }
		public final String getPrimaryEMailAddress() { return primaryEMailAddress; }
		
		private String primaryEMailAddress;
	
		public final void setPerformStatus(TwoFAPerformStatus performStatus) { this.performStatus = performStatus; }
		public final TwoFAPerformStatus getPerformStatus() { return performStatus; }
		
		private TwoFAPerformStatus performStatus;
	}

	/**
	 * Is token used for authentication
	 *
	 * Check if user is using token for enabling two factor authentication
	 *
	 * @param storedToken  Check for this secret token
	 */
	public abstract IsTwoFAEnabledResult isTwoFAEnabled(@KParameterName(value = "storedToken") String storedToken);

	/**
	 * twoFAEnabled and twoFAEnforced are separate flags; this type ties neither value to the
	 * other.
	 */
	public static class IsTwoFAEnabledResult {
		
		public IsTwoFAEnabledResult() {	}
	
		public final void setTwoFAEnabled(Boolean twoFAEnabled) { this.twoFAEnabled = twoFAEnabled; }
		public final Boolean getTwoFAEnabled() { return twoFAEnabled; }
		
		private Boolean twoFAEnabled;
	
		public final void setTwoFAEnforced(Boolean twoFAEnforced) { this.twoFAEnforced = twoFAEnforced; }
		public final Boolean getTwoFAEnforced() { return twoFAEnforced; }
		
		private Boolean twoFAEnforced;
	
		/**
		 * A Short holds -32768 to 32767. A null value throws NullPointerException when unboxed.
		 */
		public final void setTwoFAExpirationDays(Short twoFAExpirationDays) { this.twoFAExpirationDays = twoFAExpirationDays; }
		public final Short getTwoFAExpirationDays() { return twoFAExpirationDays; }
		
		private Short twoFAExpirationDays;
	
		public final void setPerformStatus(TwoFAPerformStatus performStatus) { this.performStatus = performStatus; }
		public final TwoFAPerformStatus getPerformStatus() { return performStatus; }
		
		private TwoFAPerformStatus performStatus;
	}

	/**
	 * Authentication with TwoFA
	 *
	 * Check secret token for login
	 *
	 * @param token  Token generated by Authenticator applications
	 * @param primaryEMailAddress  Primary E-Mail address
	 */
	public abstract SubmitUserTwoFAResult submitUserTwoFA(@KParameterName(value = "token") String token,
			@KParameterName(value = "primaryEMailAddress") String primaryEMailAddress);

	/**
	 * Result of submitUserTwoFA. It has the same fields as AuthenticateUserTwoFAResult except
	 * shouldWaitFor, which only that class has.
	 */
	public static class SubmitUserTwoFAResult {
		
		public SubmitUserTwoFAResult() {	}
	
		public final void setStatus(TwoFAAuthenticationStatus status) { this.status = status; }
		public final TwoFAAuthenticationStatus getStatus() { return status; }
		
		private TwoFAAuthenticationStatus status;
	
		/**
		 * noOfAttempts is a Short and may be null; unboxing it before a null check throws
		 * NullPointerException.
		 */
		public final void setNoOfAttempts(Short noOfAttempts) { this.noOfAttempts = noOfAttempts; }
		public final Short getNoOfAttempts() { return noOfAttempts; }
		
		private Short noOfAttempts;
	
		/**
		 * tokenToCaller is a separate String from the token passed in, and nothing here makes them
		 * equal.
		 */
		public final void setTokenToCaller(String tokenToCaller) { this.tokenToCaller = tokenToCaller; }
		public final String getTokenToCaller() { return tokenToCaller; }
		
		private String tokenToCaller;
	}

	/**
	 * Authentication with TwoFA
	 *
	 * Check secret token for login
	 *
	 * @param token  Token generated by Authenticator applications
	 */
	public abstract AuthenticateUserTwoFAResult authenticateUserTwoFA(
			@KParameterName(value = "token") String token);

	/**
	 * Result of authenticateUserTwoFA: the fields of SubmitUserTwoFAResult plus shouldWaitFor,
	 * also a nullable Short.
	 */
	public static class AuthenticateUserTwoFAResult {
		
		public AuthenticateUserTwoFAResult() {	}
	
		public final void setStatus(TwoFAAuthenticationStatus status) { this.status = status; }
		public final TwoFAAuthenticationStatus getStatus() { return status; }
		
		private TwoFAAuthenticationStatus status;
	
		public final void setNoOfAttempts(Short noOfAttempts) { this.noOfAttempts = noOfAttempts; }
		public final Short getNoOfAttempts() { return noOfAttempts; }
		
		private Short noOfAttempts;
	
		public final void setShouldWaitFor(Short shouldWaitFor) { this.shouldWaitFor = shouldWaitFor; }
		public final Short getShouldWaitFor() { return shouldWaitFor; }
		
		private Short shouldWaitFor;
	
		public final void setTokenToCaller(String tokenToCaller) { this.tokenToCaller = tokenToCaller; }
		public final String getTokenToCaller() { return tokenToCaller; }
		
		private String tokenToCaller;
	}


}
