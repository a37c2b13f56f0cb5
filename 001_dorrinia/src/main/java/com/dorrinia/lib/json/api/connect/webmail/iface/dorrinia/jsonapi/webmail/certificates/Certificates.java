/*
 * Declares the certificate-store calls of the webmail API. It covers setup and unlocking with a
 * password (init, open, reset and the old-login-password variants) and a separate edit mode
 * entered by openEdit and left by closeEdit. It also covers reads of the stored certificates and
 * store status, and changes such as setPreferred, importPKCS12, exportPKCS12 and remove. Calls
 * that return data use the nested holder classes, each holding a single field behind a setter and
 * getter, while the void calls return nothing to the caller.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.dorrinia.jsonapi.webmail.certificates;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.Download;
import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.certificates.CertStoreStatus;
import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.certificates.Certificate;

/**
 * jsonapi/webmail Certificates
 */
public interface Certificates extends KApiInterface {

    /**
     * isLoginPassword is a boxed Boolean, so the declared type admits null as well as true and
     * false; the same holds in changePassword.
     */
    void init(
            @KParameterName("password") String password,
            @KParameterName("isLoginPassword") Boolean isLoginPassword
    );

    void open(
            @KParameterName("password") String password
    );

    void close();

    GetResult get();

    GetByIdResult getById(
            @KParameterName("id") String id
    );

    GetStatusResult getStatus();

    ToSourceResult toSource(
            @KParameterName("id") String id
    );

    void openWithOldLoginPassword(
            @KParameterName("oldPassword") String oldPassword
    );

    void openEditWithOldLoginPassword(
            @KParameterName("oldPassword") String oldPassword
    );

    void reset(
            @KParameterName("loginPassword") String loginPassword
    );

    void openEdit(
            @KParameterName("password") String password
    );

    void closeEdit();

    void setPreferred(
            @KParameterName("id") String id
    );

    void changePassword(
            @KParameterName("oldPassword") String oldPassword,
            @KParameterName("newPassword") String newPassword,
            @KParameterName("isLoginPassword") Boolean isLoginPassword
    );

    /**
     * The PKCS#12 content itself is not a parameter here; only a fileId string and the password
     * travel with the call.
     */
    void importPKCS12(
            @KParameterName("fileId") String fileId,
            @KParameterName("password") String password
    );

    /**
     * Takes a newPassword and the id of the certificate to export. The reply carries a Download
     * object rather than the file contents.
     */
    ExportPKCS12Result exportPKCS12(
            @KParameterName("newPassword") String newPassword,
            @KParameterName("id") String id
    );

    void remove(
            @KParameterName("id") String id
    );

    class GetResult {
        private Certificate[] certificates;

        public final void setCertificates(Certificate[] value) {
            certificates = value;
        }

        public final Certificate[] getCertificates() {
            return certificates;
        }
    }

    class GetByIdResult {
        private Certificate certificate;

        public final void setCertificate(Certificate value) {
            certificate = value;
        }

        public final Certificate getCertificate() {
            return certificate;
        }
    }

    class GetStatusResult {
        private CertStoreStatus status;

        public final void setStatus(CertStoreStatus value) {
            status = value;
        }

        public final CertStoreStatus getStatus() {
            return status;
        }
    }

    class ToSourceResult {
        private String source;

        public final void setSource(String value) {
            source = value;
        }

        public final String getSource() {
            return source;
        }
    }

    class ExportPKCS12Result {
        /**
         * fileDownload is null until setFileDownload is called, and it then holds exactly the
         * reference that was given.
         */
        private Download fileDownload;

        public final void setFileDownload(Download value) {
            fileDownload = value;
        }

        public final Download getFileDownload() {
            return fileDownload;
        }
    }
}
