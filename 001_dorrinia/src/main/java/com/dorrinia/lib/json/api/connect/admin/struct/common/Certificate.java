package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Plain holder of one certificate's data. Every field is a reference type, so any of them can be
 * null, and nothing here validates, defaults or copies a value.
 */
public class Certificate {

	/**
	 * Leaves every field null; fill it through the setters.
	 */
	public Certificate(){
		}
	/**
	 * Parameters are positional, and several neighbours share a type: three fingerprint Strings in
	 * a row, and five Booleans spread through the list. Swapped arguments still compile, so keep
	 * this order in step with the fields.
	 */
	public Certificate( 
		String id, StoreStatus status, String name, NamedValue[] issuer, NamedValue[] subject, NamedMultiValue[] subjectAlternativeNameList, 
		String fingerprint, String fingerprintSha1, String fingerprintSha256, ValidPeriod validPeriod, Boolean valid, CertificateType type, 
		Boolean isUntrusted, String verificationMessage, String[] chainInfo, Boolean isSelfSigned, IssuerType issuerType, Boolean autoRenewal, 
		Boolean autoRemoveOld)
	{		
		// Arrays are stored by reference, so later changes to the caller's arrays show through
		// this object.
		this.id=id;
		this.status=status;
		this.name=name;
		this.issuer=issuer;
		this.subject=subject;
		this.subjectAlternativeNameList=subjectAlternativeNameList;
		this.fingerprint=fingerprint;
		this.fingerprintSha1=fingerprintSha1;
		this.fingerprintSha256=fingerprintSha256;
		this.validPeriod=validPeriod;
		this.valid=valid;
		this.type=type;
		this.isUntrusted=isUntrusted;
		this.verificationMessage=verificationMessage;
		this.chainInfo=chainInfo;
		this.isSelfSigned=isSelfSigned;
		this.issuerType=issuerType;
		this.autoRenewal=autoRenewal;
		this.autoRemoveOld=autoRemoveOld;
	}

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
	/**
	 * @param status the status to set
	 */
	public final void setStatus(StoreStatus status) {
		this.status = status;
	}
	/**
	 * @return the status
	 */
	public final StoreStatus getStatus() {
		return status;
	}
	/**
	 * @param name the name to set
	 */
	public final void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the name
	 */
	public final String getName() {
		return name;
	}
	/**
	 * @param issuer the issuer to set
	 */
	public final void setIssuer(NamedValue[] issuer) {
		this.issuer = issuer;
	}
	/**
	 * @return the issuer
	 */
	public final NamedValue[] getIssuer() {
		// Returns the stored array itself; writing into it changes this certificate. The same
		// holds for subject, subjectAlternativeNameList and chainInfo.
		return issuer;
	}
	/**
	 * @param subject the subject to set
	 */
	public final void setSubject(NamedValue[] subject) {
		this.subject = subject;
	}
	/**
	 * @return the subject
	 */
	public final NamedValue[] getSubject() {
		return subject;
	}
	/**
	 * @param subjectAlternativeNameList the subjectAlternativeNameList to set
	 */
	public final void setSubjectAlternativeNameList(NamedMultiValue[] subjectAlternativeNameList) {
		this.subjectAlternativeNameList = subjectAlternativeNameList;
	}
	/**
	 * @return the subjectAlternativeNameList
	 */
	public final NamedMultiValue[] getSubjectAlternativeNameList() {
		return subjectAlternativeNameList;
	}
	/**
	 * @param fingerprint the fingerprint to set
	 */
	public final void setFingerprint(String fingerprint) {
		this.fingerprint = fingerprint;
	}
	/**
	 * @return the fingerprint
	 */
	public final String getFingerprint() {
		return fingerprint;
	}
	/**
	 * @param fingerprintSha1 the fingerprintSha1 to set
	 */
	public final void setFingerprintSha1(String fingerprintSha1) {
		this.fingerprintSha1 = fingerprintSha1;
		}
	/**
	 * @return the fingerprintSha1
	 */
	public final String getFingerprintSha1() {
		return fingerprintSha1;
		}
	/**
	 * @param fingerprintSha256 the fingerprintSha256 to set
	 */
	public final void setFingerprintSha256(String fingerprintSha256) {
		this.fingerprintSha256 = fingerprintSha256;
		}
	/**
	 * @return the fingerprintSha256
	 */
	public final String getFingerprintSha256() {
		return fingerprintSha256;
		}
	/**
	 * @param validPeriod the validPeriod to set
	 */
	public final void setValidPeriod(ValidPeriod validPeriod) {
		this.validPeriod = validPeriod;
	}
	/**
	 * @return the validPeriod
	 */
	public final ValidPeriod getValidPeriod() {
		return validPeriod;
	}
	/**
	 * @param valid the valid to set
	 */
	public final void setValid(Boolean valid) {
		this.valid = valid;
	}
	/**
	 * @return the valid
	 */
	public final Boolean getValid() {
		// May return null, and unboxing that straight into a boolean throws NullPointerException.
		// The same holds for every Boolean getter here.
		return valid;
	}
	/**
	 * @param type the type to set
	 */
	public final void setType(CertificateType type) {
		this.type = type;
	}
	/**
	 * @return the type
	 */
	public final CertificateType getType() {
		return type;
	}
	/**
	 * @param isUntrusted the isUntrusted to set
	 */
	public final void setIsUntrusted(Boolean isUntrusted) {
		this.isUntrusted = isUntrusted;
	}
	/**
	 * @return the isUntrusted
	 */
	public final Boolean getIsUntrusted() {
		return isUntrusted;
	}
	/**
	 * @param verificationMessage the verificationMessage to set
	 */
	public final void setVerificationMessage(String verificationMessage) {
		this.verificationMessage = verificationMessage;
		}
	/**
	 * @return the verificationMessage
	 */
	public final String getVerificationMessage() {
		return verificationMessage;
		}
	/**
	 * @param chainInfo the chainInfo to set
	 */
	public final void setChainInfo(String[] chainInfo) {
		this.chainInfo = chainInfo;
		}
	/**
	 * @return the chainInfo
	 */
	public final String[] getChainInfo() {
		return chainInfo;
		}
	/**
	 * @param isSelfSigned the isSelfSigned to set
	 */
	public final void setIsSelfSigned(Boolean isSelfSigned) {
		this.isSelfSigned = isSelfSigned;
		}
	/**
	 * @return the isSelfSigned
	 */
	public final Boolean getIsSelfSigned() {
		return isSelfSigned;
		}
	/**
	 * @param issuerType the issuerType to set
	 */
	public final void setIssuerType(IssuerType issuerType) {
		this.issuerType = issuerType;
	}
	/**
	 * @return the issuerType
	 */
	public final IssuerType getIssuerType() {
		return issuerType;
	}
	/**
	 * @param autoRenewal the autoRenewal to set
	 */
	public final void setAutoRenewal(Boolean autoRenewal) {
		this.autoRenewal = autoRenewal;
		}
	/**
	 * @return the autoRenewal
	 */
	public final Boolean getAutoRenewal() {
		return autoRenewal;
		}
	/**
	 * @param autoRemoveOld the autoRemoveOld to set
	 */
	public final void setAutoRemoveOld(Boolean autoRemoveOld) {
		this.autoRemoveOld = autoRemoveOld;
		}
	/**
	 * @return the autoRemoveOld
	 */
	public final Boolean getAutoRemoveOld() {
		return autoRemoveOld;
		}

	
 	@Override
 	public String toString() {
		// Array fields print through Object.toString as a type tag and hash code, not their
		// elements, and null fields print as "null". Fields are listed by hand in declaration
		// order, so a new field must be added here too.
		return 	"Certificate [id=" + this.id + ", status=" + this.status + ", name=" + this.name + ", issuer=" + this.issuer + ", subject=" + this.subject + ", subjectAlternativeNameList=" + this.subjectAlternativeNameList + ", fingerprint=" + this.fingerprint + ", fingerprintSha1=" + this.fingerprintSha1 + ", fingerprintSha256=" + this.fingerprintSha256 + ", validPeriod=" + this.validPeriod + ", valid=" + this.valid + ", type=" + this.type + ", isUntrusted=" + this.isUntrusted + ", verificationMessage=" + this.verificationMessage + ", chainInfo=" + this.chainInfo + ", isSelfSigned=" + this.isSelfSigned + ", issuerType=" + this.issuerType + ", autoRenewal=" + this.autoRenewal + ", autoRemoveOld=" + this.autoRemoveOld + "]";  
	} 
 	
 	// attributes
	private String id;
	private StoreStatus status;
	private String name;
	private NamedValue[] issuer;
	private NamedValue[] subject;
	private NamedMultiValue[] subjectAlternativeNameList;
	private String fingerprint;
	private String fingerprintSha1;
	private String fingerprintSha256;
	private ValidPeriod validPeriod;
	private Boolean valid;
	private CertificateType type;
	private Boolean isUntrusted;
	private String verificationMessage;
	private String[] chainInfo;
	private Boolean isSelfSigned;
	private IssuerType issuerType;
	private Boolean autoRenewal;
	private Boolean autoRemoveOld;
	
}
