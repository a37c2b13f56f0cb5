/*
 * Declares the remote admin calls for certificates: listing, generating a certificate or a request
 * from subject name-value pairs, importing, exporting, removing, choosing the active one, and
 * issuing or renewing through the ...ByLetsEncrypt calls. Each non-void call returns its own
 * nested holder class with private fields and final accessors. Every parameter is given a name
 * through KParameterName. Error here is the struct type imported from the common package, not
 * java.lang.Error.
 */
package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.common.Certificate;
import com.dorrinia.lib.json.api.connect.admin.struct.common.Download;
import com.dorrinia.lib.json.api.connect.admin.struct.common.Error;
import com.dorrinia.lib.json.api.connect.admin.struct.common.NamedValue;

public interface ConnectCertificate extends KApiInterface {

  /**
   * The two export results each wrap a single Download, one for the certificate and one for its
   * private key, both looked up by certificate id.
   */
  public static class ExportCertificateResult {
    private Download fileDownload;
    public final void setFileDownload(Download fileDownload){
      this.fileDownload = fileDownload;
    }
    public final Download getFileDownload() {
      return this.fileDownload;
    }
  }

  public static class ExportPrivateKeyResult {
    private Download fileDownload;
    public final void setFileDownload(Download fileDownload){
      this.fileDownload = fileDownload;
    }
    public final Download getFileDownload() {
      return this.fileDownload;
    }
  }

  public static class GetResult {
    private Certificate[] certificates;
    public final void setCertificates(Certificate[] certificates){
      this.certificates = certificates;
    }
    public final Certificate[] getCertificates() {
      return this.certificates;
    }
  }

  public static class GenerateResult {
    private String id;
    public final void setId(String id){
      this.id = id;
    }
    public final String getId() {
      return this.id;
    }
  }

  public static class GenerateRequestResult {
    private String id;
    public final void setId(String id){
      this.id = id;
    }
    public final String getId() {
      return this.id;
    }
  }

  public static class ImportPrivateKeyResult {
    /**
     * Boxed Boolean, so the flag may be null as well as true or false.
     */
    private Boolean needPassword;
    private String id;
    public final void setNeedPassword(Boolean needPassword){
      this.needPassword = needPassword;
    }
    public final Boolean getNeedPassword() {
      return this.needPassword;
    }
    public final void setId(String id){
      this.id = id;
    }
    public final String getId() {
      return this.id;
    }
  }

  /**
   * Removal reports problems as an Error array rather than returning nothing, and one call covers
   * several certificate ids.
   */
  public static class RemoveResult {
    private Error[] errors;
    public final void setErrors(Error[] errors){
      this.errors = errors;
    }
    public final Error[] getErrors() {
      return this.errors;
    }
  }

  public static class ToSourceResult {
    private String source;
    public final void setSource(String source){
      this.source = source;
    }
    public final String getSource() {
      return this.source;
    }
  }

  /**
   * The issue and renew results both pair an Error array with an id; renew takes the existing id
   * and gets back an id of its own.
   */
  public static class IssueByLetsEncryptResult {
    private Error[] errors;
    private String id;
    public final void setErrors(Error[] errors){
      this.errors = errors;
    }
    public final Error[] getErrors() {
      return this.errors;
    }
    public final void setId(String id){
      this.id = id;
    }
    public final String getId() {
      return this.id;
    }
  }

  public static class RenewByLetsEncryptResult {
    private Error[] errors;
    private String id;
    public final void setErrors(Error[] errors){
      this.errors = errors;
    }
    public final Error[] getErrors() {
      return this.errors;
    }
    public final void setId(String id){
      this.id = id;
    }
    public final String getId() {
      return this.id;
    }
  }

  public ConnectCertificate.ExportCertificateResult exportCertificate(@KParameterName("id") String id);
  public ConnectCertificate.ExportPrivateKeyResult exportPrivateKey(@KParameterName("id") String id);
  public ConnectCertificate.GetResult get();
  /**
   * generate takes the subject and a valid count, while generateRequest takes only the subject;
   * both return just an id string.
   */
  public ConnectCertificate.GenerateResult generate(@KParameterName("subject") NamedValue[] subject, @KParameterName("valid") Integer valid);
  public ConnectCertificate.GenerateRequestResult generateRequest(@KParameterName("subject") NamedValue[] subject);
  /**
   * importCertificate is the only call here that takes a password; importPrivateKey takes just the
   * file id and returns the needPassword flag along with an id.
   */
  public void importCertificate(@KParameterName("id") String id, @KParameterName("fileId") String fileId, @KParameterName("password") String password);
  public ConnectCertificate.ImportPrivateKeyResult importPrivateKey(@KParameterName("fileId") String fileId);
  public ConnectCertificate.RemoveResult remove(@KParameterName("certificateIds") String[] certificateIds);
  public void setActive(@KParameterName("id") String id);
  public ConnectCertificate.ToSourceResult toSource(@KParameterName("id") String id);
  public ConnectCertificate.IssueByLetsEncryptResult issueByLetsEncrypt(@KParameterName("subject") NamedValue[] subject);
  public ConnectCertificate.RenewByLetsEncryptResult renewByLetsEncrypt(@KParameterName("existingId") String existingId);
  /**
   * Both flags are boxed, so a caller can pass null for either one.
   */
  public void setRenewalOptions(@KParameterName("id") String id, @KParameterName("autoRenewal") Boolean autoRenewal, @KParameterName("autoRemoveOld") Boolean autoRemoveOld);
}
