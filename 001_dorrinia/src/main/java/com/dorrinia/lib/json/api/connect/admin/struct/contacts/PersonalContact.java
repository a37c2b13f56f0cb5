package com.dorrinia.lib.json.api.connect.admin.struct.contacts;

/**
 * This data structure specifies personal contact object.
 */
public class PersonalContact {
	
	/**
	 * Every field starts null after the no-argument constructor; none is required and none is
	 * checked against another.
	 */
	private String commonName;
	private String firstName;
	private String middleName;
	private String surName;
	private String titleBefore;
	private String titleAfter;
	private String nickName;
	private String phoneNumberWorkVoice;
	private String phoneNumberMobile;
	private PostalAddress postalAddressWork;
	private String urlWork;
	/**
	 * birthDay and anniversary are plain Strings, so no date format is enforced here; whatever
	 * text is set is stored and returned as is.
	 */
	private String birthDay;
	private String anniversary;
	private String companyName;
	private String departmentName;
	private String profession;
	private String managerName;
	private String assistantName;
	private String comment;
	/**
	 * The field keeps a capitalised name. With getIMAddress and setIMAddress, bean-style lookup
	 * keeps the name IMAddress because its first two letters are upper case, and renaming the
	 * accessors changes that property name.
	 */
	private String IMAddress;
	/**
	 * photo and postalAddressWork are stored by reference, so changes made to those objects after
	 * they are set show through this contact.
	 */
	private PhotoAttachment photo;
	/**
	 * Boxed Boolean: null is distinct from false, and unboxing a null isReadOnly throws
	 * NullPointerException. Only the flag is stored; no setter here refuses changes when it is
	 * true.
	 */
	private Boolean isReadOnly;
	/**
	 * The array is shared with the caller, not copied, and may be null or empty. Nothing here
	 * limits how many entries have preferred set.
	 */
	private EmailAddress[] emailAddresses;
	
	public PersonalContact() {
		
	}

	/**
	 * Twenty-three positional arguments, mostly Strings in runs such as firstName, middleName,
	 * surName, titleBefore and titleAfter. Passing two in the wrong order still compiles, so each
	 * argument must follow the field order above.
	 */
	public PersonalContact(String commonName, String firstName, String middleName, String surName, String titleBefore,
			String titleAfter, String nickName, String phoneNumberWorkVoice, String phoneNumberMobile,
			PostalAddress postalAddressWork, String urlWork, String birthDay, String anniversary, String companyName,
			String departmentName, String profession, String managerName, String assistantName, String comment,
			String IMAddress, PhotoAttachment photo, Boolean isReadOnly, EmailAddress[] emailAddresses) {
		this.commonName = commonName;
		this.firstName = firstName;
		this.middleName = middleName;
		this.surName = surName;
		this.titleBefore = titleBefore;
		this.titleAfter = titleAfter;
		this.nickName = nickName;
		this.phoneNumberWorkVoice = phoneNumberWorkVoice;
		this.phoneNumberMobile = phoneNumberMobile;
		this.postalAddressWork = postalAddressWork;
		this.urlWork = urlWork;
		this.birthDay = birthDay;
		this.anniversary = anniversary;
		this.companyName = companyName;
		this.departmentName = departmentName;
		this.profession = profession;
		this.managerName = managerName;
		this.assistantName = assistantName;
		this.comment = comment;
		this.IMAddress = IMAddress;
		this.photo = photo;
		this.isReadOnly = isReadOnly;
		this.emailAddresses = emailAddresses;
	}

	/**
	 * @param commonName the commonName to set
	 */
	public final void setCommonName(String commonName) {
		this.commonName = commonName;
	}

	/**
	 * @return the commonName
	 */
	public final String getCommonName() {
		return commonName;
	}

	/**
	 * @param firstName the firstName to set
	 */
	public final void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * @return the firstName
	 */
	public final String getFirstName() {
		return firstName;
	}

	/**
	 * @param middleName the middleName to set
	 */
	public final void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	/**
	 * @return the middleName
	 */
	public final String getMiddleName() {
		return middleName;
	}

	/**
	 * @param surName the surName to set
	 */
	public final void setSurName(String surName) {
		this.surName = surName;
	}

	/**
	 * @return the surName
	 */
	public final String getSurName() {
		return surName;
	}

	/**
	 * @param titleBefore the titleBefore to set
	 */
	public final void setTitleBefore(String titleBefore) {
		this.titleBefore = titleBefore;
	}

	/**
	 * @return the titleBefore
	 */
	public final String getTitleBefore() {
		return titleBefore;
	}

	/**
	 * @param titleAfter the titleAfter to set
	 */
	public final void setTitleAfter(String titleAfter) {
		this.titleAfter = titleAfter;
	}

	/**
	 * @return the titleAfter
	 */
	public final String getTitleAfter() {
		return titleAfter;
	}

	/**
	 * @param nickName the nickName to set
	 */
	public final void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * @return the nickName
	 */
	public final String getNickName() {
		return nickName;
	}

	/**
	 * @param phoneNumberWorkVoice the phoneNumberWorkVoice to set
	 */
	public final void setPhoneNumberWorkVoice(String phoneNumberWorkVoice) {
		this.phoneNumberWorkVoice = phoneNumberWorkVoice;
	}

	/**
	 * @return the phoneNumberWorkVoice
	 */
	public final String getPhoneNumberWorkVoice() {
		return phoneNumberWorkVoice;
	}

	/**
	 * @param phoneNumberMobile the phoneNumberMobile to set
	 */
	public final void setPhoneNumberMobile(String phoneNumberMobile) {
		this.phoneNumberMobile = phoneNumberMobile;
	}

	/**
	 * @return the phoneNumberMobile
	 */
	public final String getPhoneNumberMobile() {
		return phoneNumberMobile;
	}

	/**
	 * @param postalAddressWork the postalAddressWork to set
	 */
	public final void setPostalAddressWork(PostalAddress postalAddressWork) {
		this.postalAddressWork = postalAddressWork;
	}

	/**
	 * @return the postalAddressWork
	 */
	public final PostalAddress getPostalAddressWork() {
		return postalAddressWork;
	}

	/**
	 * @param urlWork the urlWork to set
	 */
	public final void setUrlWork(String urlWork) {
		this.urlWork = urlWork;
	}

	/**
	 * @return the urlWork
	 */
	public final String getUrlWork() {
		return urlWork;
	}

	/**
	 * @param birthDay
	 *            the birthDay to set
	 */
	public final void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}

	/**
	 * @return the birthDay
	 */
	public final String getBirthDay() {
		return birthDay;
	}

	/**
	 * @param anniversary
	 *            the anniversary to set
	 */
	public final void setAnniversary(String anniversary) {
		this.anniversary = anniversary;
	}

	/**
	 * @return the anniversary
	 */
	public final String getAnniversary() {
		return anniversary;
	}

	/**
	 * @param companyName
	 *            the companyName to set
	 */
	public final void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * @return the companyName
	 */
	public final String getCompanyName() {
		return companyName;
	}

	/**
	 * @param departmentName
	 *            the departmentName to set
	 */
	public final void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/**
	 * @return the departmentName
	 */
	public final String getDepartmentName() {
		return departmentName;
	}

	/**
	 * @param profession
	 *            the profession to set
	 */
	public final void setProfession(String profession) {
		this.profession = profession;
	}

	/**
	 * @return the profession
	 */
	public final String getProfession() {
		return profession;
	}

	/**
	 * @param managerName
	 *            the managerName to set
	 */
	public final void setManagerName(String managerName) {
		this.managerName = managerName;
	}

	/**
	 * @return the managerName
	 */
	public final String getManagerName() {
		return managerName;
	}

	/**
	 * @param assistantName
	 *            the assistantName to set
	 */
	public final void setAssistantName(String assistantName) {
		this.assistantName = assistantName;
	}

	/**
	 * @return the assistantName
	 */
	public final String getAssistantName() {
		return assistantName;
	}

	/**
	 * @param comment
	 *            the comment to set
	 */
	public final void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * @return the comment
	 */
	public final String getComment() {
		return comment;
	}

	/**
	 * @param IMAddress the IMAddress to set
	 */
	public final void setIMAddress(String IMAddress) {
		this.IMAddress = IMAddress;
	}

	/**
	 * @return the IMAddress
	 */
	public final String getIMAddress() {
		return IMAddress;
	}

	/**
	 * @param photo
	 *            the photo to set
	 */
	public final void setPhoto(PhotoAttachment photo) {
		this.photo = photo;
	}

	/**
	 * @return the photo
	 */
	public final PhotoAttachment getPhoto() {
		return photo;
	}

	/**
	 * @param isReadOnly
	 *            the isReadOnly to set
	 */
	public final void setIsReadOnly(Boolean isReadOnly) {
		this.isReadOnly = isReadOnly;
	}

	/**
	 * @return the isReadOnly
	 */
	public final Boolean getIsReadOnly() {
		return isReadOnly;
	}

	/**
	 * @param emailAddresses
	 *            the emailAddresses to set
	 */
	public final void setEmailAddresses(EmailAddress[] emailAddresses) {
		this.emailAddresses = emailAddresses;
	}

	/**
	 * @return the emailAddresses
	 */
	public final EmailAddress[] getEmailAddresses() {
		return emailAddresses;
	}

	@Override
	public String toString() {
		return "PersonalContact [commonName=" + commonName + ", firstName=" + firstName + ", middleName=" + middleName
				+ ", surName=" + surName + ", titleBefore=" + titleBefore + ", titleAfter=" + titleAfter + ", nickName="
				+ nickName + ", phoneNumberWorkVoice=" + phoneNumberWorkVoice + ", phoneNumberMobile="
				+ phoneNumberMobile + ", postalAddressWork=" + postalAddressWork + ", urlWork=" + urlWork
				+ ", birthDay=" + birthDay + ", anniversary=" + anniversary + ", companyName=" + companyName
				+ ", departmentName=" + departmentName + ", profession=" + profession + ", managerName=" + managerName
				+ ", assistantName=" + assistantName + ", comment=" + comment + ", IMAddress=" + IMAddress + ", photo="
				+ photo + ", isReadOnly=" + isReadOnly + ", emailAddresses=" + emailAddresses + "]";
	}
}
