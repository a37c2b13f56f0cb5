package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

/**
 * This structure contains information about basic contact fields.
 */
public class PersonalContact {
	/**<dl><dt><b>commonName</b> - string [out]</dt><dd>Common name of the contact.</dd></dl>
	 */
    private String commonName;
	/**<dl><dt><b>firstName</b> - string [in, out]</dt><dd>First name of the contact.</dd></dl> */
    private String firstName;
	/**<dl><dt><b>middleName</b> - string [in, out]</dt><dd>Middle name of the contact.</dd></dl> */
    private String middleName;
	/**<dl><dt><b>surName</b> - string [in, out]</dt><dd>Surname of the contact.</dd></dl> */
    private String surName;
	/**<dl><dt><b>titleBefore</b> - string [in, out]</dt><dd>Title of the contact that should be placed before the common name.</dd></dl> */
    private String titleBefore;
	/**<dl><dt><b>titleAfter</b> - string [in, out]</dt><dd>Title of the contact that should be placed after the common name.</dd></dl> */
    private String titleAfter;
	/**<dl><dt><b>nickName</b> - string [in, out]</dt><dd>Nickname of the contact.</dd></dl> */
    private String nickName;
	/**<dl><dt><b>phoneNumberCompany</b> - string {optional} [in, out]</dt><dd>Phone number at company.</dd></dl> */
    private String phoneNumberCompany;
	/**<dl><dt><b>phoneNumberWorkVoice</b> - string {optional} [in, out]</dt><dd>Contact's work phone number.</dd></dl> */
    private String phoneNumberWorkVoice;
	/**<dl><dt><b>phoneNumberMobile</b> - string {optional} [in, out]</dt><dd>Contact's mobile phone number.</dd></dl> */
    private String phoneNumberMobile;
	/**<dl><dt><b>postalAddressWork</b> - PostalAddress {optional} [in, out]</dt><dd>Contact's postal address in the company.</dd></dl> */
    private PostalAddress postalAddressWork;
	/**<dl><dt><b>urlWork</b> - string {optional} [in, out]</dt><dd>Contact's URL address in the company.</dd></dl> */
    private String urlWork;
	/**<dl><dt><b>birthDay</b> - string {optional} [in, out]</dt><dd>Contact's date of birth.</dd></dl> */
    private String birthDay;
	/**<dl><dt><b>anniversary</b> - string {optional} [in, out]</dt><dd>Contact's anniversary.</dd></dl> */
    private String anniversary;
	/**<dl><dt><b>companyName</b> - string {optional} [in, out]</dt><dd>Name of the company the contact works for.</dd></dl> */
    private String companyName;
	/**<dl><dt><b>departmentName</b> - string {optional} [in, out]</dt><dd>Name of the department where the contact works.</dd></dl> */
    private String departmentName;
	/**<dl><dt><b>profession</b> - string {optional} [in, out]</dt><dd>Profession of the contact.</dd></dl> */
    private String profession;
	/**<dl><dt><b>managerName</b> - string {optional} [in, out]</dt><dd>Name of the contact's manager.</dd></dl> */
    private String managerName;
	/**<dl><dt><b>assistantName</b> - string {optional} [in, out]</dt><dd>Name of the contact's assistant.</dd></dl> */
    private String assistantName;
	/**<dl><dt><b>comment</b> - string {optional} [in, out]</dt><dd>Comment related to the contact.</dd></dl> */
    private String comment;
	/**<dl><dt><b>IMAddress</b> - string {optional} [in, out]</dt><dd>Instant messaging communicator address.</dd></dl> */
    private String IMAddress;
	/**<dl><dt><b>photo</b> - PhotoAttachment {optional} [in, out]</dt><dd>Photo of the contact.</dd></dl> */
    private PhotoAttachment photo;
	/**<dl><dt><b>isReadOnly</b> - boolean [out]</dt><dd>Tells whether the contact is read only.</dd></dl>
	 * */
    private Boolean isReadOnly;
	/**<dl><dt><b>emailAddresses</b> - array of EmailAddress [in, out]</dt><dd>Contact's email addresses.</dd></dl> */
    private EmailAddress[] emailAddresses;

    /**
     * commonName is marked out-only, yet this setter stores any value. No check here ties it to
     * firstName, surName or the titles.
     */
    public final void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public final String getCommonName() {
        return commonName;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public final String getMiddleName() {
        return middleName;
    }

    public final void setSurName(String surName) {
        this.surName = surName;
    }

    public final String getSurName() {
        return surName;
    }

    public final void setTitleBefore(String titleBefore) {
        this.titleBefore = titleBefore;
    }

    public final String getTitleBefore() {
        return titleBefore;
    }

    public final void setTitleAfter(String titleAfter) {
        this.titleAfter = titleAfter;
    }

    public final String getTitleAfter() {
        return titleAfter;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final String getNickName() {
        return nickName;
    }

    /**
     * The three phone fields are single optional strings rather than PhoneNumber entries, so no
     * type or extension is kept per number. Null marks an absent value.
     */
    public final void setPhoneNumberCompany(String phoneNumberCompany) {
        this.phoneNumberCompany = phoneNumberCompany;
    }

    public final String getPhoneNumberCompany() {
        return phoneNumberCompany;
    }

    public final void setPhoneNumberWorkVoice(String phoneNumberWorkVoice) {
        this.phoneNumberWorkVoice = phoneNumberWorkVoice;
    }

    public final String getPhoneNumberWorkVoice() {
        return phoneNumberWorkVoice;
    }

    public final void setPhoneNumberMobile(String phoneNumberMobile) {
        this.phoneNumberMobile = phoneNumberMobile;
    }

    public final String getPhoneNumberMobile() {
        return phoneNumberMobile;
    }

    /**
     * This holds one PostalAddress by reference, not a copy. Its own type field is not checked
     * against AddressWork.
     */
    public final void setPostalAddressWork(PostalAddress postalAddressWork) {
        this.postalAddressWork = postalAddressWork;
    }

    public final PostalAddress getPostalAddressWork() {
        return postalAddressWork;
    }

    /**
     * This is a plain string, unlike the Url entries in Contact, so no UrlType or extension is
     * carried.
     */
    public final void setUrlWork(String urlWork) {
        this.urlWork = urlWork;
    }

    public final String getUrlWork() {
        return urlWork;
    }

    /**
     * The date is stored as a raw string, and no parsing or format check happens here.
     */
    public final void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public final String getBirthDay() {
        return birthDay;
    }

    public final void setAnniversary(String anniversary) {
        this.anniversary = anniversary;
    }

    public final String getAnniversary() {
        return anniversary;
    }

    public final void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public final String getCompanyName() {
        return companyName;
    }

    public final void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public final String getDepartmentName() {
        return departmentName;
    }

    public final void setProfession(String profession) {
        this.profession = profession;
    }

    public final String getProfession() {
        return profession;
    }

    public final void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public final String getManagerName() {
        return managerName;
    }

    public final void setAssistantName(String assistantName) {
        this.assistantName = assistantName;
    }

    public final String getAssistantName() {
        return assistantName;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final String getComment() {
        return comment;
    }

    public final void setIMAddress(String IMAddress) {
        this.IMAddress = IMAddress;
    }

    public final String getIMAddress() {
        return IMAddress;
    }

    public final void setPhoto(PhotoAttachment photo) {
        this.photo = photo;
    }

    public final PhotoAttachment getPhoto() {
        return photo;
    }

    /**
     * isReadOnly is out-only and boxed, so null means unknown, and unboxing a null result throws
     * NullPointerException. Setting it here changes only this object and enforces nothing.
     */
    public final void setIsReadOnly(Boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    public final Boolean getIsReadOnly() {
        return isReadOnly;
    }

    /**
     * The array reference is kept as given, so changes by the caller to its elements show through.
     * Null and empty arrays are both accepted.
     */
    public final void setEmailAddresses(EmailAddress[] emailAddresses) {
        this.emailAddresses = emailAddresses;
    }

    public final EmailAddress[] getEmailAddresses() {
        return emailAddresses;
    }

    @Override
    public String toString() {
        // This follows the layout of the other toString methods: declaration order, with null
        // printed as "null". emailAddresses is concatenated directly, so it prints as the array
        // type and identity hash code, while postalAddressWork and photo use their own toString.
        return "commonName=" + commonName +
                ", firstName=" + firstName +
                ", middleName=" + middleName +
                ", surName=" + surName +
                ", titleBefore=" + titleBefore +
                ", titleAfter=" + titleAfter +
                ", nickName=" + nickName +
                ", phoneNumberCompany=" + phoneNumberCompany +
                ", phoneNumberWorkVoice=" + phoneNumberWorkVoice +
                ", phoneNumberMobile=" + phoneNumberMobile +
                ", postalAddressWork=" + postalAddressWork +
                ", urlWork=" + urlWork +
                ", birthDay=" + birthDay +
                ", anniversary=" + anniversary +
                ", companyName=" + companyName +
                ", departmentName=" + departmentName +
                ", profession=" + profession +
                ", managerName=" + managerName +
                ", assistantName=" + assistantName +
                ", comment=" + comment +
                ", IMAddress=" + IMAddress +
                ", photo=" + photo +
                ", isReadOnly=" + isReadOnly +
                ", emailAddresses=" + emailAddresses;
    }
}
