/*
 * Declares the certificate calls of a JSON API client as an interface extending KApiInterface,
 * with one result holder class for each call that returns data. Every parameter carries a
 * KParameterName string equal to its Java name. Calls are linked only by string identifiers in
 * their signatures. generate and importCertificate answer with an id, and id is the parameter of
 * setName, exportCertificate, exportPrivateKey and toSource, while remove takes an array of ids.
 * importPrivateKey answers with a keyId and a needPassword flag, and unlockPrivateKey and
 * importCertificate also take a keyId.
 */
package com.dorrinia.lib.json.api.connect.admin.iface.common;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.common.Certificate;
import com.dorrinia.lib.json.api.connect.admin.struct.common.CertificateType;
import com.dorrinia.lib.json.api.connect.admin.struct.common.Download;
import com.dorrinia.lib.json.api.connect.admin.struct.common.NamedValue;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SearchQuery;
import com.dorrinia.lib.json.api.connect.admin.struct.common.ValidPeriod;

public interface Certificates extends KApiInterface {

    /**
     * The answer keeps the Certificate array and totalItems as two fields set independently, so
     * nothing here ties the count to the array length.
     */
    GetResult get(@KParameterName("query") SearchQuery query);

    /**
     * Takes one id and a new name and has no return type, so no holder class below belongs to it.
     */
    void setName(@KParameterName("id") String id,
                          @KParameterName("name") String name);

    /**
     * Accepts several ids in one call, and its answer carries only an Error array, with no list of
     * removed ids.
     */
    RemoveResult remove(@KParameterName("ids") String[] ids);

    /**
     * subject is an open array of NamedValue entries, the same type that getCountryList answers
     * with; the answer holds only the new id.
     */
    GenerateResult generate(@KParameterName("subject") NamedValue[] subject,
                                     @KParameterName("name") String name,
                                     @KParameterName("type") CertificateType type,
                                     @KParameterName("period") ValidPeriod period);

    GetCountryListResult getCountryList();

    /**
     * keyId comes first and shares its name with the keyId field of ImportPrivateKeyResult; like
     * generate, the answer is only an id.
     */
    ImportCertificateResult importCertificate(@KParameterName("keyId") String keyId,
                                                       @KParameterName("fileId") String fileId,
                                                       @KParameterName("name") String name,
                                                       @KParameterName("type") CertificateType type);

    ImportPrivateKeyResult importPrivateKey(@KParameterName("fileId") String fileId);

    /**
     * The one call here that accepts a password; it takes the keyId and returns nothing.
     */
    void unlockPrivateKey(@KParameterName("keyId") String keyId,
                               @KParameterName("password") String password);

    /**
     * exportCertificate and exportPrivateKey take the same single id and answer with the same
     * shape, one Download, in separate classes.
     */
    ExportCertificateResult exportCertificate(@KParameterName("id") String id);

    ExportPrivateKeyResult exportPrivateKey(@KParameterName("id") String id);

    /**
     * Answers with a single source String rather than a Download.
     */
    ToSourceResult toSource(@KParameterName("id") String id);

    /**
     * Nested in an interface, so it is implicitly public and static and can be built without a
     * Certificates instance; no constructor is declared, so both fields start null.
     */
    class GetResult {
        /**
         * The setter and getter pass the array reference through without copying, so later changes
         * to that array are seen by every holder of it.
         */
        private Certificate[] certificates;
        /**
         * Boxed Integer, so an unset count reads as null, and unboxing it into an int throws
         * NullPointerException.
         */
        private Integer totalItems;

        /**
        * @param certificates the certificates to set
        */
        public final void setCertificates(Certificate[] certificates) {
            this.certificates = certificates;
        }

        /**
        * @return the certificates
        */
        public final Certificate[] getCertificates() {
            return certificates;
        }

        /**
        * @param totalItems the totalItems to set
        */
        public final void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }

        /**
        * @return the totalItems
        */
        public final Integer getTotalItems() {
            return totalItems;
        }
    }

    class RemoveResult {
        /**
         * Written in full because a bare Error would mean java.lang.Error, which every Java file
         * imports implicitly.
         */
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;

        /**
        * @param errors the errors to set
        */
        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors) {
            this.errors = errors;
        }

        /**
        * @return the errors
        */
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    class GenerateResult {
        private String id;

        /**
        * @param id the id to set
        */
        public final void setId(String id) {
            this.id = id;
        }

        /**
        * @return the id
        */
        public final String getId() {
            return id;
        }
    }

    class GetCountryListResult {
        private NamedValue[] countries;

        /**
        * @param countries the countries to set
        */
        public final void setCountries(NamedValue[] countries) {
            this.countries = countries;
        }

        /**
        * @return the countries
        */
        public final NamedValue[] getCountries() {
            return countries;
        }
    }

    class ImportCertificateResult {
        private String id;

        /**
        * @param id the id to set
        */
        public final void setId(String id) {
            this.id = id;
        }

        /**
        * @return the id
        */
        public final String getId() {
            return id;
        }
    }

    class ImportPrivateKeyResult {
        private String keyId;
        /**
         * Boolean object, so it is null until set, and testing it directly in an if throws
         * NullPointerException when it is null.
         */
        private Boolean needPassword;

        /**
        * @param keyId the keyId to set
        */
        public final void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        /**
        * @return the keyId
        */
        public final String getKeyId() {
            return keyId;
        }

        /**
        * @param needPassword the needPassword to set
        */
        public final void setNeedPassword(Boolean needPassword) {
            this.needPassword = needPassword;
        }

        /**
        * @return the needPassword
        */
        public final Boolean getNeedPassword() {
            return needPassword;
        }
    }

    class ExportCertificateResult {
        private Download fileDownload;

        /**
        * @param fileDownload the fileDownload to set
        */
        public final void setFileDownload(Download fileDownload) {
            this.fileDownload = fileDownload;
        }

        /**
        * @return the fileDownload
        */
        public final Download getFileDownload() {
            return fileDownload;
        }
    }

    class ExportPrivateKeyResult {
        private Download fileDownload;

        /**
        * @param fileDownload the fileDownload to set
        */
        public final void setFileDownload(Download fileDownload) {
            this.fileDownload = fileDownload;
        }

        /**
        * @return the fileDownload
        */
        public final Download getFileDownload() {
            return fileDownload;
        }
    }

    class ToSourceResult {
        private String source;

        /**
        * @param source the source to set
        */
        public final void setSource(String source) {
            this.source = source;
        }

        /**
        * @return the source
        */
        public final String getSource() {
            return source;
        }
    }

}
