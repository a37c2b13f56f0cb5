/*
 * Declares a server administration call surface as one interface, Server, whose methods take
 * arguments and return plain holder objects nested in the same type. Each parameter is tagged with
 * KParameterName, and its value repeats the Java parameter name. Each method that returns
 * something gets its own nested holder class, with private fields and a final getter and setter
 * per field. The holders have no constructors or checks, so every field starts as null and stays
 * null until its setter runs. Several holders share a shape: three paged queries return a list
 * plus totalItems, and four encryption calls return status, action, error and progress.
 */
package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.AboutInfo;
import com.dorrinia.lib.json.api.connect.admin.struct.Administration;
import com.dorrinia.lib.json.api.connect.admin.struct.Alert;
import com.dorrinia.lib.json.api.connect.admin.struct.Connection;
import com.dorrinia.lib.json.api.connect.admin.struct.Credentials;
import com.dorrinia.lib.json.api.connect.admin.struct.Directory;
import com.dorrinia.lib.json.api.connect.admin.struct.DirectoryAccessResult;
import com.dorrinia.lib.json.api.connect.admin.struct.EncryptionError;
import com.dorrinia.lib.json.api.connect.admin.struct.EncryptionProgress;
import com.dorrinia.lib.json.api.connect.admin.struct.EntityDetail;
import com.dorrinia.lib.json.api.connect.admin.struct.EntityDuplicate;
import com.dorrinia.lib.json.api.connect.admin.struct.FolderInfo;
import com.dorrinia.lib.json.api.connect.admin.struct.NamedConstant;
import com.dorrinia.lib.json.api.connect.admin.struct.ProductInfo;
import com.dorrinia.lib.json.api.connect.admin.struct.ServerTimeInfo;
import com.dorrinia.lib.json.api.connect.admin.struct.WebSession;
import com.dorrinia.lib.json.api.connect.admin.struct.common.Download;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SearchQuery;

/**
 * Holds only abstract methods and nested classes, with no default methods, so all behaviour comes
 * from whatever implementation is supplied. As interface members, the nested holders are
 * implicitly public and static, so they can be created with new without a Server instance.
 */
public interface Server extends KApiInterface {

    /**
     * Takes the same two parameters as pathExists, and both calls wrap a DirectoryAccessResult.
     * The holders are still separate classes, so code reading either outcome must name the
     * specific holder type before calling getResult.
     */
    CreatePathResult createPath(@KParameterName("path") String path, @KParameterName("credentials") Credentials credentials);

    /**
     * Takes several addresses in one call and returns a single EntityDuplicate array. Nothing in
     * the holder links an entry back to a position in addresses, so the caller cannot assume the
     * result has the same length or order as the input.
     */
    FindEntityByEmailResult findEntityByEmail(@KParameterName("addresses") String[] addresses, @KParameterName("updatedEntity") EntityDetail updatedEntity, @KParameterName("domainId") String domainId);

    GenerateSupportInfoResult generateSupportInfo();

    GetAboutInfoResult getAboutInfo();

    GetAlertListResult getAlertList();

    GetBrowserLanguagesResult getBrowserLanguages();

    GetClientStatisticsResult getClientStatistics();

    GetColumnListResult getColumnList(@KParameterName("objectName") String objectName, @KParameterName("methodName") String methodName);

    /**
     * getConnections, getOpenedFoldersInfo and getWebSessions each take a SearchQuery and return a
     * holder with getList and getTotalItems. The three holders share no common supertype, so a
     * shared paging routine has to handle each type separately.
     */
    GetConnectionsResult getConnections(@KParameterName("query") SearchQuery query);

    GetDirsResult getDirs(@KParameterName("fullPath") String fullPath);

    GetLicenseExtensionsListResult getLicenseExtensionsList();

    GetNamedConstantListResult getNamedConstantList();

    GetOpenedFoldersInfoResult getOpenedFoldersInfo(@KParameterName("query") SearchQuery query);

    GetProductInfoResult getProductInfo();

    GetRemoteAdministrationResult getRemoteAdministration();

    GetServerHashResult getServerHash();

    GetServerIpAddressesResult getServerIpAddresses();

    GetServerTimeResult getServerTime();

    GetVersionResult getVersion();

    GetWebSessionsResult getWebSessions(@KParameterName("query") SearchQuery query);

    /**
     * Takes the ids as an array and returns nothing, so the return value gives the caller no
     * per-id outcome.
     */
    void killWebSessions(@KParameterName("ids") String[] ids);

    PathExistsResult pathExists(@KParameterName("path") String path, @KParameterName("credentials") Credentials credentials);

    void reboot();

    void restart();

    void upgrade();

    GetDownloadProgressResult getDownloadProgress();

    /**
     * All five parameters are Strings in a fixed order, so swapping two arguments still compiles.
     * Only the position and the KParameterName values tell them apart.
     */
    void sendBugReport(@KParameterName("name") String name, @KParameterName("email") String email, @KParameterName("language") String language, @KParameterName("subject") String subject, @KParameterName("description") String description);

    /**
     * Takes a boxed Boolean, so null can be passed here. Reading it back through
     * GetClientStatisticsResult gives the same boxed type.
     */
    void setClientStatistics(@KParameterName("isEnabled") Boolean isEnabled);

    void setRemoteAdministration(@KParameterName("setting") Administration setting);

    void uploadLicense(@KParameterName("fileId") String fileId);

    /**
     * Takes the same Administration type as setRemoteAdministration but returns nothing, so the
     * signature itself reports no validation outcome to the caller.
     */
    void validateRemoteAdministration(@KParameterName("setting") Administration setting);

    IsBritishPreferredResult isBritishPreferred();

    GetEncryptionStatusResult getEncryptionStatus();

    /**
     * startEncryption, startDecryption and startResizing each take one password string. Their
     * holders repeat the four fields of GetEncryptionStatusResult, but all four classes are
     * unrelated types, so reading status from them needs a branch per type.
     */
    StartEncryptionResult startEncryption(@KParameterName("password") String password);

    StartDecryptionResult startDecryption(@KParameterName("password") String password);

    StartResizingResult startResizing(@KParameterName("password") String password);

/**
 * Result classes
 */
    //createPath
    class CreatePathResult {
        /**
         * Null until setResult is called. With no constructor, a holder created directly starts
         * with this field empty.
         */
        private DirectoryAccessResult result;


        public final void setResult(DirectoryAccessResult result) {
            this.result = result;
        }
        public final DirectoryAccessResult getResult() {
            return result;
        }
    }

    //findEntityByEmail
    class FindEntityByEmailResult {
        /**
         * The setter stores the caller's array and the getter returns that same reference without
         * copying. An element changed through either side later shows up in the holder, and an
         * empty array stays distinct from null.
         */
        private EntityDuplicate[] entities;


        public final void setEntities(EntityDuplicate[] entities) {
            this.entities = entities;
        }
        public final EntityDuplicate[] getEntities() {
            return entities;
        }
    }

    //generateSupportInfo
    class GenerateSupportInfoResult {
        private Download fileDownload;


        public final void setFileDownload(Download fileDownload) {
            this.fileDownload = fileDownload;
        }
        public final Download getFileDownload() {
            return fileDownload;
        }
    }

    //getAboutInfo
    class GetAboutInfoResult {
        private AboutInfo aboutInformation;


        public final void setAboutInformation(AboutInfo aboutInformation) {
            this.aboutInformation = aboutInformation;
        }
        public final AboutInfo getAboutInformation() {
            return aboutInformation;
        }
    }

    //getAlertList
    class GetAlertListResult {
        private Alert[] alerts;


        public final void setAlerts(Alert[] alerts) {
            this.alerts = alerts;
        }
        public final Alert[] getAlerts() {
            return alerts;
        }
    }

    //getBrowserLanguages
    class GetBrowserLanguagesResult {
        private String[] calculatedLanguage;


        public final void setCalculatedLanguage(String[] calculatedLanguage) {
            this.calculatedLanguage = calculatedLanguage;
        }
        public final String[] getCalculatedLanguage() {
            return calculatedLanguage;
        }
    }

    //getClientStatistics
    class GetClientStatisticsResult {
        /**
         * Boxed, so it may be null. Unboxing getIsEnabled() into a plain boolean throws
         * NullPointerException while the field is unset.
         */
        private Boolean isEnabled;


        public final void setIsEnabled(Boolean isEnabled) {
            this.isEnabled = isEnabled;
        }
        public final Boolean getIsEnabled() {
            return isEnabled;
        }
    }

    //getColumnList
    class GetColumnListResult {
        private String[] columns;


        public final void setColumns(String[] columns) {
            this.columns = columns;
        }
        public final String[] getColumns() {
            return columns;
        }
    }

    //getConnections
    class GetConnectionsResult {
        /**
         * list and totalItems are set independently, and nothing here checks totalItems against
         * list.length. For example, a holder can carry 10 entries with totalItems set to 250, or
         * totalItems can stay null while list is filled.
         */
        private Connection[] list;
        private Integer totalItems;


        public final void setList(Connection[] list) {
            this.list = list;
        }
        public final Connection[] getList() {
            return list;
        }

        public final void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }
        public final Integer getTotalItems() {
            return totalItems;
        }
    }

    //getDirs
    class GetDirsResult {
        /**
         * Holds the same array reference passed to setDirList, so a null stored here is returned
         * as null, not as an empty array.
         */
        private Directory[] dirList;


        public final void setDirList(Directory[] dirList) {
            this.dirList = dirList;
        }
        public final Directory[] getDirList() {
            return dirList;
        }
    }

    //getLicenseExtensionsList
    class GetLicenseExtensionsListResult {
        private String[] extensions;


        public final void setExtensions(String[] extensions) {
            this.extensions = extensions;
        }
        public final String[] getExtensions() {
            return extensions;
        }
    }

    //getNamedConstantList
    class GetNamedConstantListResult {
        private NamedConstant[] constants;


        public final void setConstants(NamedConstant[] constants) {
            this.constants = constants;
        }
        public final NamedConstant[] getConstants() {
            return constants;
        }
    }

    //getOpenedFoldersInfo
    class GetOpenedFoldersInfoResult {
        /**
         * Same pairing as in GetConnectionsResult. The array and the count are independent fields,
         * so the count is not derived from the array length.
         */
        private FolderInfo[] list;
        private Integer totalItems;


        public final void setList(FolderInfo[] list) {
            this.list = list;
        }
        public final FolderInfo[] getList() {
            return list;
        }

        public final void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }
        public final Integer getTotalItems() {
            return totalItems;
        }
    }

    //getProductInfo
    class GetProductInfoResult {
        private ProductInfo info;


        public final void setInfo(ProductInfo info) {
            this.info = info;
        }
        public final ProductInfo getInfo() {
            return info;
        }
    }

    //getRemoteAdministration
    class GetRemoteAdministrationResult {
        private Administration setting;


        public final void setSetting(Administration setting) {
            this.setting = setting;
        }
        public final Administration getSetting() {
            return setting;
        }
    }

    //getServerHash
    class GetServerHashResult {
        private String serverHash;


        public final void setServerHash(String serverHash) {
            this.serverHash = serverHash;
        }
        public final String getServerHash() {
            return serverHash;
        }
    }

    //getServerIpAddresses
    class GetServerIpAddressesResult {
        private String[] addresses;


        public final void setAddresses(String[] addresses) {
            this.addresses = addresses;
        }
        public final String[] getAddresses() {
            return addresses;
        }
    }

    //getServerTime
    class GetServerTimeResult {
        private ServerTimeInfo info;


        public final void setInfo(ServerTimeInfo info) {
            this.info = info;
        }
        public final ServerTimeInfo getInfo() {
            return info;
        }
    }

    //getVersion
    class GetVersionResult {
        /**
         * The version string and the four Integer parts are separate fields with no code linking
         * them. Setting version does not fill major, minor, revision or build, and each part stays
         * null until its own setter runs. Unboxing an unset part, as in int m = getMajor(), throws
         * NullPointerException.
         */
        private String product;
        private String version;
        private Integer major;
        private Integer minor;
        private Integer revision;
        private Integer build;


        public final void setProduct(String product) {
            this.product = product;
        }
        public final String getProduct() {
            return product;
        }

        public final void setVersion(String version) {
            this.version = version;
        }
        public final String getVersion() {
            return version;
        }

        public final void setMajor(Integer major) {
            this.major = major;
        }
        public final Integer getMajor() {
            return major;
        }

        public final void setMinor(Integer minor) {
            this.minor = minor;
        }
        public final Integer getMinor() {
            return minor;
        }

        public final void setRevision(Integer revision) {
            this.revision = revision;
        }
        public final Integer getRevision() {
            return revision;
        }

        public final void setBuild(Integer build) {
            this.build = build;
        }
        public final Integer getBuild() {
            return build;
        }
    }

    //getWebSessions
    class GetWebSessionsResult {
        /**
         * As with the other paged holders, list and totalItems are filled by separate setters.
         * Either can be null while the other is set.
         */
        private WebSession[] list;
        private Integer totalItems;


        public final void setList(WebSession[] list) {
            this.list = list;
        }
        public final WebSession[] getList() {
            return list;
        }

        public final void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }
        public final Integer getTotalItems() {
            return totalItems;
        }
    }

    //pathExists
    class PathExistsResult {
        private DirectoryAccessResult result;


        public final void setResult(DirectoryAccessResult result) {
            this.result = result;
        }
        public final DirectoryAccessResult getResult() {
            return result;
        }
    }

    //getDownloadProgress
    class GetDownloadProgressResult {
        /**
         * The setter applies no range check, so any Integer passes through unchanged, including
         * null or negative values. Callers that treat this as a percentage must bound it
         * themselves.
         */
        private Integer progress;


        public final void setProgress(Integer progress) {
            this.progress = progress;
        }
        public final Integer getProgress() {
            return progress;
        }
    }

    //isBritishPreferred
    class IsBritishPreferredResult {
        /**
         * Boxed and null until set. Testing Boolean.TRUE.equals(getPreferred()) treats unset as
         * false, while unboxing an unset value throws NullPointerException.
         */
        private Boolean preferred;


        public final void setPreferred(Boolean preferred) {
            this.preferred = preferred;
        }
        public final Boolean getPreferred() {
            return preferred;
        }
    }

    //getEncryptionStatus
    class GetEncryptionStatusResult {
        /**
         * status and action are plain strings, while error and progress are typed objects. The
         * setters accept any combination, so error and progress can both be set or both be null,
         * and readers should check each one for null.
         */
        private String status;
        private String action;
        private EncryptionError error;
        private EncryptionProgress progress;


        public final void setStatus(String status) {
            this.status = status;
        }
        public final String getStatus() {
            return status;
        }

        public final void setAction(String action) {
            this.action = action;
        }
        public final String getAction() {
            return action;
        }

        public final void setError(EncryptionError error) {
            this.error = error;
        }
        public final EncryptionError getError() {
            return error;
        }

        public final void setProgress(EncryptionProgress progress) {
            this.progress = progress;
        }
        public final EncryptionProgress getProgress() {
            return progress;
        }
    }

    //startEncryption
    class StartEncryptionResult {
        /**
         * Declares the same four fields, in the same order, as GetEncryptionStatusResult. Without
         * a shared supertype, an instance of one cannot be assigned to a variable of the other, so
         * values must be copied field by field.
         */
        private String status;
        private String action;
        private EncryptionError error;
        private EncryptionProgress progress;


        public final void setStatus(String status) {
            this.status = status;
        }
        public final String getStatus() {
            return status;
        }

        public final void setAction(String action) {
            this.action = action;
        }
        public final String getAction() {
            return action;
        }

        public final void setError(EncryptionError error) {
            this.error = error;
        }
        public final EncryptionError getError() {
            return error;
        }

        public final void setProgress(EncryptionProgress progress) {
            this.progress = progress;
        }
        public final EncryptionProgress getProgress() {
            return progress;
        }
    }

    //startDecryption
    class StartDecryptionResult {
        /**
         * Same four-field shape as StartEncryptionResult. It is a separate class, so a change to
         * one holder's fields does not carry over to the others.
         */
        private String status;
        private String action;
        private EncryptionError error;
        private EncryptionProgress progress;


        public final void setStatus(String status) {
            this.status = status;
        }
        public final String getStatus() {
            return status;
        }

        public final void setAction(String action) {
            this.action = action;
        }
        public final String getAction() {
            return action;
        }

        public final void setError(EncryptionError error) {
            this.error = error;
        }
        public final EncryptionError getError() {
            return error;
        }

        public final void setProgress(EncryptionProgress progress) {
            this.progress = progress;
        }
        public final EncryptionProgress getProgress() {
            return progress;
        }
    }

    //startResizing
    class StartResizingResult {
        /**
         * Last of the four status-shaped holders. Like the others, it exposes each field only
         * through a final getter and setter and starts with all four fields null.
         */
        private String status;
        private String action;
        private EncryptionError error;
        private EncryptionProgress progress;


        public final void setStatus(String status) {
            this.status = status;
        }
        public final String getStatus() {
            return status;
        }

        public final void setAction(String action) {
            this.action = action;
        }
        public final String getAction() {
            return action;
        }

        public final void setError(EncryptionError error) {
            this.error = error;
        }
        public final EncryptionError getError() {
            return error;
        }

        public final void setProgress(EncryptionProgress progress) {
            this.progress = progress;
        }
        public final EncryptionProgress getProgress() {
            return progress;
        }
    }
}
