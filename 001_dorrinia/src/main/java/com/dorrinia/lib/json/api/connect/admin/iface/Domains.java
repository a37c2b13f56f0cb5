/*
 * Declares the domain-administration calls of an API interface that extends KApiInterface. Each
 * call names its parameters with @KParameterName and returns either nothing or a nested result
 * holder. Every holder is a mutable bean: its fields start null and are reached through final
 * setter and getter pairs, so any field that was never set reads back as null. The create, remove,
 * set, testDomainController and testDkimDnsStatus holders report problems as an Error array, while
 * rename reports a single ClusterError. The holders share no state with each other, and this
 * declaration imposes no order on the calls.
 */
package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.ClusterError;
import com.dorrinia.lib.json.api.connect.admin.struct.DirectoryServiceConfiguration;
import com.dorrinia.lib.json.api.connect.admin.struct.Domain;
import com.dorrinia.lib.json.api.connect.admin.struct.DomainSetting;
import com.dorrinia.lib.json.api.connect.admin.struct.NamedConstant;
import com.dorrinia.lib.json.api.connect.admin.struct.UserDomainCountInfo;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SearchQuery;

/**
 * Holds only abstract method declarations and static nested classes, so an implementing class must
 * supply every method, and the holders can be created without any instance of Domains.
 */
public interface Domains extends KApiInterface {

    /**
     * Holds the one string from generatePassword; getPassword returns null until setPassword has
     * run.
     */
    public static class GeneratePasswordResult {

        private String password;

        public final void setPassword(String value) {
            password = value;
        }

        public final String getPassword() {
            return password;
        }

    }

    /**
     * The annotation keeps the name "domainId" attached to the parameter at runtime, because Java
     * does not keep parameter names by default. Renaming the Java parameter leaves that name
     * unchanged; editing the annotation string changes it.
     */
    public GeneratePasswordResult generatePassword(@KParameterName("domainId") String domainId);

    /**
     * CreateResult
     */
    public static class CreateResult {

        /**
         * Fully qualified because the simple name Error would resolve to java.lang.Error, which is
         * imported implicitly.
         */
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;
        
        /**
         * Fully qualified because inside this class the simple name CreateResult means the
         * enclosing nested class itself, not the common struct type.
         */
        private com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] result;

        /**
         * Stores the array reference as given, and getErrors returns that same array, so changes
         * made through either reference are visible through both.
         */
        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] value) {
            errors = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setResult(com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] value) {
            result = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.CreateResult[] getResult() {
            return result;
        }
    }

    //
    // * create
    //
    public CreateResult create(@KParameterName("domains") Domain[] domains);

    /**
     * GetResult
     */
    public static class GetResult {

        private Domain[] list;

        /**
         * A boxed count kept apart from list, so nothing here ties it to list.length; for example,
         * a list of 10 can sit beside a totalItems of 250.
         */
        private Integer totalItems;

        public final void setList(Domain[] value) {
            list = value;
        }

        public final Domain[] getList() {
            return list;
        }

        public final void setTotalItems(Integer value) {
            totalItems = value;
        }

        public final Integer getTotalItems() {
            return totalItems;
        }

    }

    //
    // * get
    //
    public GetResult get(@KParameterName("query") SearchQuery query);

    /**
     * GetDkimDnsRecordResult
     */
    public static class GetDkimDnsRecordResult {

        private String detail;

        public final void setDetail(String value) {
            detail = value;
        }

        public final String getDetail() {
            return detail;
        }
    }

    //
    // * getDkimDnsRecord
    //
    public GetDkimDnsRecordResult getDkimDnsRecord(@KParameterName("domain") String domain);

    /**
     * GetSettingsResult
     */
    public static class GetSettingsResult {

        private DomainSetting setting;

        public final void setSetting(DomainSetting value) {
            setting = value;
        }

        public final DomainSetting getSetting() {
            return setting;
        }
    }

    //
    // * getSettings
    //
    public GetSettingsResult getSettings();

    /**
     * GetUserCountInfoResult
     */
    public static class GetUserCountInfoResult {

        private UserDomainCountInfo countInfo;

        public final void setCountInfo(UserDomainCountInfo value) {
            countInfo = value;
        }

        public final UserDomainCountInfo getCountInfo() {
            return countInfo;
        }
    }

    //
    // * getUserCountInfo
    //
    public GetUserCountInfoResult getUserCountInfo(@KParameterName("domainId") String domainId);

    /**
     * RemoveResult
     */
    public static class RemoveResult {

        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] value) {
            errors = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    //
    // * remove
    //
    public RemoveResult remove(@KParameterName("domainIds") String[] domainIds);

    /**
     * RenameResult
     */
    public static class RenameResult {

        /**
         * Unlike the other holders, this one carries a single ClusterError rather than an Error
         * array.
         */
        private ClusterError error;

        public final void setError(ClusterError value) {
            error = value;
        }

        public final ClusterError getError() {
            return error;
        }
    }

    //
    // * rename
    //
    public RenameResult rename(
        @KParameterName("domainId") String domainId, @KParameterName("newName") String newName);

    //
    // * checkPublicFoldersIntegrity
    //
    public void checkPublicFoldersIntegrity();

    /**
     * SaveFooterImageResult
     */
    public static class SaveFooterImageResult {

        private String imgUrl;

        public final void setImgUrl(String value) {
            imgUrl = value;
        }

        public final String getImgUrl() {
            return imgUrl;
        }
    }

    //
    // * saveFooterImage
    //
    public SaveFooterImageResult saveFooterImage(@KParameterName("fileId") String fileId);

    /**
     * SaveWebMailLogoResult
     */
    public static class SaveWebMailLogoResult {

        private String logoUrl;

        public final void setLogoUrl(String value) {
            logoUrl = value;
        }

        public final String getLogoUrl() {
            return logoUrl;
        }
    }

    //
    // * saveWebMailLogo
    //
    public SaveWebMailLogoResult saveWebMailLogo(
        @KParameterName("fileId") String fileId, @KParameterName("domainId") String domainId);

    /**
     * SetResult
     */
    public static class SetResult {

        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] value) {
            errors = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    //
    // * set
    //
    public SetResult set(@KParameterName("domainIds") String[] domainIds, @KParameterName("pattern") Domain pattern);

    //
    // * setSettings
    //
    public void setSettings(@KParameterName("setting") DomainSetting setting);

    /**
     * TestDomainControllerResult
     */
    public static class TestDomainControllerResult {

        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] value) {
            errors = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    //
    // * testDomainController
    //
    public TestDomainControllerResult testDomainController(
       @KParameterName("hostnames") String[] hostnames,
       @KParameterName("config") DirectoryServiceConfiguration config,
        @KParameterName("domainId") String domainId);

    /**
     * TestDkimDnsStatusResult
     */
    public static class TestDkimDnsStatusResult {

        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] value) {
            errors = value;
        }

        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    //
    // * testDkimDnsStatus
    //
    public TestDkimDnsStatusResult testDkimDnsStatus(@KParameterName("hostnames") String[] hostnames);

    /**
     * GetDomainFooterPlaceholdersResult
     */
    public static class GetDomainFooterPlaceholdersResult {

        private NamedConstant[] placeholders;

        public final void setPlaceholders(NamedConstant[] value) {
            placeholders = value;
        }

        public final NamedConstant[] getPlaceholders() {
            return placeholders;
        }
    }

    //
    // * getDomainFooterPlaceholders
    //
    public GetDomainFooterPlaceholdersResult getDomainFooterPlaceholders();

    /**
     * GetTwoFASettingsResult
     */
    public static class GetTwoFASettingsResult {

        /**
         * Boolean is boxed, so it can be null when unset; unboxing it, as in if
         * (getTwoFAEnabled()), throws NullPointerException in that case.
         */
        private Boolean twoFAEnabled;

        private Boolean twoFAEnforced;

        /**
         * Short holds only -32768 to 32767, so a day count above 32767 cannot be stored here.
         */
        private Short twoFAExpirationDays;

        public final void setTwoFAEnabled(Boolean value) {
            twoFAEnabled = value;
        }

        public final Boolean getTwoFAEnabled() {
            return twoFAEnabled;
        }

        public final void setTwoFAEnforced(Boolean value) {
            twoFAEnforced = value;
        }

        public final Boolean getTwoFAEnforced() {
            return twoFAEnforced;
        }

        public final void setTwoFAExpirationDays(Short value) {
            twoFAExpirationDays = value;
        }

        public final Short getTwoFAExpirationDays() {
            return twoFAExpirationDays;
        }
    }

    //
    // * getTwoFASettings
    //
    public GetTwoFASettingsResult getTwoFASettings(@KParameterName("domainId") String domainId);

    /**
     * GetTwoFASettingsForBuiltInAdminResult
     */
    public static class GetTwoFASettingsForBuiltInAdminResult {

        /**
         * Has the two flags of GetTwoFASettingsResult but no expiration-days field, and the
         * matching call takes no domainId.
         */
        private Boolean twoFAEnabled;

        private Boolean twoFAEnforced;

        public final void setTwoFAEnabled(Boolean value) {
            twoFAEnabled = value;
        }

        public final Boolean getTwoFAEnabled() {
            return twoFAEnabled;
        }

        public final void setTwoFAEnforced(Boolean value) {
            twoFAEnforced = value;
        }

        public final Boolean getTwoFAEnforced() {
            return twoFAEnforced;
        }
    }

    //
    // * getTwoFASettingsForBuiltInAdmin
    //
    public GetTwoFASettingsForBuiltInAdminResult getTwoFASettingsForBuiltInAdmin();
}
