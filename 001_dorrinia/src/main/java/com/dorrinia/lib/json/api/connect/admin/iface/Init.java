/*
 * Declares the setup calls of an API interface that extends KApiInterface, each returning nothing
 * or a nested holder built from null-initialized fields with final setters and getters. The
 * hostname and the message store path each get a read, a check and a set call. The hostname check
 * returns nothing, while the store-path check returns an access result together with free space.
 * Further calls create domains and an administrator account, switch statistics and central
 * management on or off, and read constants, languages, product data, EULA text and encryption
 * status. The declaration itself does not enforce any order, such as calling finish last.
 */
package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.CentralManagementConfig;
import com.dorrinia.lib.json.api.connect.admin.struct.CentralManagementStatus;
import com.dorrinia.lib.json.api.connect.admin.struct.ClusterAuthentication;
import com.dorrinia.lib.json.api.connect.admin.struct.ClusterError;
import com.dorrinia.lib.json.api.connect.admin.struct.Directory;
import com.dorrinia.lib.json.api.connect.admin.struct.DirectoryAccessResult;
import com.dorrinia.lib.json.api.connect.admin.struct.EncryptionError;
import com.dorrinia.lib.json.api.connect.admin.struct.EncryptionProgress;
import com.dorrinia.lib.json.api.connect.admin.struct.NamedConstant;
import com.dorrinia.lib.json.api.connect.admin.struct.ProductInfo;

/**
 * Declares only abstract methods and static nested holders; an implementing class must supply
 * every method.
 */
public interface Init extends KApiInterface {

    /**
     * GetHostnameResult
     */
    public static class GetHostnameResult {

        private String hostname;

        public final void setHostname(String value) {
            hostname = value;
        }

        public final String getHostname() {
            return hostname;
        }
    }

    //
    // * getHostname
    //
    public GetHostnameResult getHostname();

    //
    // * checkHostname
    //
    public void checkHostname(@KParameterName("hostname") String hostname);

    //
    // * checkMxRecord
    //
    public void checkMxRecord(@KParameterName("domainName") String domainName);

    //
    // * setHostname
    //
    public void setHostname(@KParameterName("hostname") String hostname);

    /**
     * GetDistributableDomainsResult
     */
    public static class GetDistributableDomainsResult {

        private String[] domainNames;

        public final void setDomainNames(String[] value) {
            domainNames = value;
        }

        public final String[] getDomainNames() {
            return domainNames;
        }
    }

    //
    // * getDistributableDomains
    //
    public GetDistributableDomainsResult getDistributableDomains(
        @KParameterName("authentication") ClusterAuthentication authentication);

    /**
     * CreateDistributableDomainResult
     */
    public static class CreateDistributableDomainResult {

        /**
         * Named result but typed ClusterError, so a caller reads the outcome of
         * createDistributableDomain from an error object.
         */
        private ClusterError result;

        public final void setResult(ClusterError value) {
            result = value;
        }

        public final ClusterError getResult() {
            return result;
        }
    }

    //
    // * createDistributableDomain
    //
    public CreateDistributableDomainResult createDistributableDomain(
        @KParameterName("domainName") String domainName,
        @KParameterName("authentication") ClusterAuthentication authentication);

    //
    // * createPrimaryDomain
    //
    public void createPrimaryDomain(@KParameterName("domainName") String domainName);

    //
    // * createAdministratorAccount
    //
    public void createAdministratorAccount(
        @KParameterName("loginName") String loginName, @KParameterName("password") String password);

    /**
     * GetMessageStorePathResult
     */
    public static class GetMessageStorePathResult {

        private String path;
        /**
         * Boxed Long, null until set; the code states no unit for the value.
         */
        private Long freeSpace;

        public final void setPath(String value) {
            path = value;
        }

        public final String getPath() {
            return path;
        }

        public final void setFreeSpace(Long value) {
            freeSpace = value;
        }

        public final Long getFreeSpace() {
            return freeSpace;
        }
    }

    //
    // * getMessageStorePath
    //
    public GetMessageStorePathResult getMessageStorePath();

    //
    // * setMessageStorePath
    //
    public void setMessageStorePath(@KParameterName("path") String path);

    /**
     * GetDirsResult
     */
    public static class GetDirsResult {

        private Directory[] dirList;

        public final void setDirList(Directory[] value) {
            dirList = value;
        }

        public final Directory[] getDirList() {
            return dirList;
        }
    }

    //
    // * getDirs
    //
    public GetDirsResult getDirs(@KParameterName("fullPath") String fullPath);

    /**
     * CheckMessageStorePathResult
     */
    public static class CheckMessageStorePathResult {

        private DirectoryAccessResult result;
        /**
         * Kept separate from the access result, so one call yields both values; either one may be
         * null if it was never set.
         */
        private Long freeSpace;

        public final void setResult(DirectoryAccessResult value) {
            result = value;
        }

        public final DirectoryAccessResult getResult() {
            return result;
        }

        public final void setFreeSpace(Long value) {
            freeSpace = value;
        }

        public final Long getFreeSpace() {
            return freeSpace;
        }
    }

    //
    // * checkMessageStorePath
    //
    public CheckMessageStorePathResult checkMessageStorePath(
        @KParameterName("path") String path);

    //
    // * setClientStatistics
    //
    public void setClientStatistics(@KParameterName("isEnabled") Boolean isEnabled);

    /**
     * GetCentralManagementStatusResult
     */
    public static class GetCentralManagementStatusResult {

        private CentralManagementStatus status;

        public final void setStatus(CentralManagementStatus value) {
            status = value;
        }

        public final CentralManagementStatus getStatus() {
            return status;
        }
    }

    //
    // * getCentralManagementStatus
    //
    public GetCentralManagementStatusResult getCentralManagementStatus();

    /**
     * GetCentralManagementResult
     */
    public static class GetCentralManagementResult {

        private CentralManagementConfig config;

        public final void setConfig(CentralManagementConfig value) {
            config = value;
        }

        public final CentralManagementConfig getConfig() {
            return config;
        }
    }

    //
    // * getCentralManagement
    //
    public GetCentralManagementResult getCentralManagement();

    //
    // * setCentralManagement
    //
    public void setCentralManagement(@KParameterName("isEnabled") Boolean isEnabled);

    //
    // * finish
    //
    public void finish();

    /**
     * GetNamedConstantListResult
     */
    public static class GetNamedConstantListResult {

        private NamedConstant[] constants;

        public final void setConstants(NamedConstant[] value) {
            constants = value;
        }

        public final NamedConstant[] getConstants() {
            return constants;
        }
    }

    //
    // * getNamedConstantList
    //
    public GetNamedConstantListResult getNamedConstantList();

    /**
     * GetBrowserLanguagesResult
     */
    public static class GetBrowserLanguagesResult {

        /**
         * An array field; the getter returns the same array reference that the setter stored.
         */
        private String[] calculatedLanguage;

        public final void setCalculatedLanguage(String[] value) {
            calculatedLanguage = value;
        }

        public final String[] getCalculatedLanguage() {
            return calculatedLanguage;
        }
    }

    //
    // * getBrowserLanguages
    //
    public GetBrowserLanguagesResult getBrowserLanguages();

    /**
     * GetProductInfoResult
     */
    public static class GetProductInfoResult {

        private ProductInfo info;

        public final void setInfo(ProductInfo value) {
            info = value;
        }

        public final ProductInfo getInfo() {
            return info;
        }
    }

    //
    // * getProductInfo
    //
    public GetProductInfoResult getProductInfo();

    /**
     * GetEulaResult
     */
    public static class GetEulaResult {

        private String content;

        public final void setContent(String value) {
            content = value;
        }

        public final String getContent() {
            return content;
        }
    }

    //
    // * getEula
    //
    public GetEulaResult getEula();

    /**
     * GetEncryptionStatusResult
     */
    public static class GetEncryptionStatusResult {

        /**
         * Status and action are plain Strings rather than enums, so any text can be set.
         */
        private String status;
        private String action;
        /**
         * Error and progress are independent objects, and nothing here ties either one to the
         * status string.
         */
        private EncryptionError error;
        private EncryptionProgress progress;

        public final void setStatus(String value) {
            status = value;
        }

        public final String getStatus() {
            return status;
        }

        public final void setAction(String value) {
            action = value;
        }

        public final String getAction() {
            return action;
        }

        public final void setError(EncryptionError value) {
            error = value;
        }

        public final EncryptionError getError() {
            return error;
        }

        public final void setProgress(EncryptionProgress value) {
            progress = value;
        }

        public final EncryptionProgress getProgress() {
            return progress;
        }
    }
    
    //
    // * getEncryptionStatus
    //
    public GetEncryptionStatusResult getEncryptionStatus();
}
