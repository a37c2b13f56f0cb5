package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

/**
 * This structure contains information about contact. It serves both as an input and output parameter.
 * <br>
 * When <code>type</code> of contact is ctContact, the following properties should be initialized:
 * <ul>
 * <li><code>commonName</code> has to be filled correctly.</li>
 * <li><code>emailAddresses</code> has to be filled at least with one email address.</li>
 * </ul>
 * When <code>type</code> of contact is ctDistributionList, the following properties should be initialized:
 * <ul>
 * <li><code>commonName</code> serves as the name of the distribution list.</li>
 * <li><code>emailAddresses</code> contains the members of the distribution list.</li>
 * </ul>
 * @see ContactType
 */
public class Contact {
	/**<dl><dt><b>*id</b> - string [in, out]</dt><dd>Unique identifier of the contact.</dd></dl><p>
	 * Contact id.
     */
    private String id;
	/**
	 * <dl><dt><b>*folderId</b> - string [in, out]</dt><dd>Unique identifier of the folder to
	 * which the contact belongs.</dd></dl>
	 * <p>ID of the folder to which the contact belongs.
	 */
    private String folderId;
	/**<dl><dt><b>watermark</b> - watermark [out]</dt><dd>Value representing current version of the contact.</dd></dl><p>*/
    private Long watermark;
	/**<dl><dt><b>type</b> - ContactType [in, out]</dt><dd>Type of contact.</dd></dl><p>*/
    private ContactType type;
	/**<dl><dt><b>commonName</b> - string [in, out]</dt><dd>Common name (displayed name) of the contact.</dd></dl><p>*/
    private String commonName;
	/**<dl><dt><b>firstName</b> - string [in, out]</dt><dd>First (given) name of the contact.</dd></dl><p>*/
    private String firstName;
	/**<dl><dt><b>middleName</b> - string [in, out]</dt><dd>Middle name of the contact.</dd></dl><p>*/
    private String middleName;
	/**<dl><dt><b>surName</b> - string [in, out]</dt><dd>Last (family) name of the contact.</dd></dl><p>*/
    private String surName;
	/**<dl><dt><b>titleBefore</b> - string [in, out]</dt><dd>Title of the contact placed before first name.</dd></dl><p>*/
    private String titleBefore;
	/**<dl><dt><b>titleAfter</b> - string [in, out]</dt><dd>Title of the contact placed after last name.</dd></dl><p>*/
    private String titleAfter;
	/**<dl><dt><b>nickName</b> - string [in, out]</dt><dd>Nickname of the contact.</dd></dl><p>*/
    private String nickName;
	/**<dl><dt><b>phoneNumbers</b> - array of PhoneNumber [in, out]</dt><dd>A collection of contact phone numbers.</dd></dl><p>*/
    private PhoneNumber[] phoneNumbers;
	/**<dl><dt><b>*emailAddresses</b> - array of EmailAddress [in, out]</dt><dd>A collection of contact email addresses.</dd></dl><p>
	 */
    private EmailAddress[] emailAddresses;
	/**<dl><dt><b>postalAddresses</b> - array of PostalAddress [in, out]</dt><dd>A collection of contact postal addresses.</dd></dl><p>*/
    private PostalAddress[] postalAddresses;
	/**<dl><dt><b>urls</b> - array of Url [in, out]</dt><dd>A collection of contact URLs.</dd></dl><p>*/
    private Url[] urls;
	/**<dl><dt><b>birthDay</b> - date [in, out]</dt><dd>Date of the contact birthday.</dd></dl><p>*/
    private String birthDay;
	/**<dl><dt><b>anniversary</b> - date [in, out]</dt><dd>Date of the anniversary.</dd></dl><p>*/
    private String anniversary;
	/**<dl><dt><b>companyName</b> - string [in, out]</dt><dd>Name of the firm the contact works for.</dd></dl><p>*/
    private String companyName;
	/**<dl><dt><b>departmentName</b> - string {optional} [in, out]</dt><dd>Name of the department the contact works for.</dd></dl><p>*/
    private String departmentName;
	/**<dl><dt><b>profession</b> - string {optional} [in, out]</dt><dd>Profession of the contact.</dd></dl><p>*/
    private String profession;
	/**<dl><dt><b>managerName</b> - string {optional} [in, out]</dt><dd>Name of the contact's manager.</dd></dl><p>*/
    private String managerName;
	/**<dl><dt><b>assistantName</b> - string {optional} [in, out]</dt><dd>Name of the contact's assistant.</dd></dl><p>*/
    private String assistantName;
	/**<dl><dt><b>comment</b> - string {optional} [in, out]</dt><dd>Comment related to the contact.</dd></dl><p>*/
    private String comment;
	/**<dl><dt><b>IMAddress</b> - string {optional} [in, out]</dt><dd>Instant messaging communicator address.</dd></dl><p>*/
    private String IMAddress;
	/**<dl><dt><b>photo</b> - PhotoAttachment {optional} [in, out]</dt><dd>Photo attachment of the contact.</dd></dl><p>*/
    private PhotoAttachment photo;
	/**<dl><dt><b>categories</b> - array of string {optional} [in, out]</dt><dd>List of assigned category names.</dd></dl><p>*/
	private String[] categories;
	/**<dl><dt><b>certSourceId</b> - string {optional} [out]</dt><dd>The location where the certificate was obtained.</dd></dl><p>*/
    private String certSourceId;
	/**<dl><dt><b>isGalContact</b> - bool {optional} [out]</dt><dd>Tells whether the contact comes from the global address list.</dd></dl><p>*/
    private Boolean isGalContact;
	/**<dl><dt><b>searchList</b> - array of string {optional} [in, out]</dt><dd>Values that are used for search.</dd></dl><p>*/
    private String[] searchList;

    /**
     * Setters perform no checks. The rules in the class description for ctContact and
     * ctDistributionList, such as a filled commonName and at least one email address, are not
     * enforced here and must be met by the caller. All accessors are final, so a subclass cannot
     * change this plain get and set behaviour.
     */
    public final void setId(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public final void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public final String getFolderId() {
        return folderId;
    }

    /**
     * The watermark is boxed, so null means no value was given. It is marked out-only, but this
     * setter stores whatever it gets. Unboxing a null result from getWatermark throws
     * NullPointerException.
     */
    public final void setWatermark(Long watermark) {
        this.watermark = watermark;
    }

    public final Long getWatermark() {
        return watermark;
    }

    /**
     * A null type is accepted and stored as is. The class description defines the required fields
     * only for ctContact and ctDistributionList.
     */
    public final void setType(ContactType type) {
        this.type = type;
    }

    public final ContactType getType() {
        return type;
    }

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
     * The array is stored by reference, not copied, so later changes by the caller to its elements
     * show through this contact. The same holds for the getter and for every other array setter.
     * Null and empty arrays are both accepted and stay distinct.
     */
    public final void setPhoneNumbers(PhoneNumber[] phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public final PhoneNumber[] getPhoneNumbers() {
        return phoneNumbers;
    }

    /**
     * For ctDistributionList the entries are the list members rather than the contact's own
     * addresses. This setter treats both cases the same and does not require a non-empty array.
     */
    public final void setEmailAddresses(EmailAddress[] emailAddresses) {
        this.emailAddresses = emailAddresses;
    }

    public final EmailAddress[] getEmailAddresses() {
        return emailAddresses;
    }

    public final void setPostalAddresses(PostalAddress[] postalAddresses) {
        this.postalAddresses = postalAddresses;
    }

    public final PostalAddress[] getPostalAddresses() {
        return postalAddresses;
    }

    public final void setUrls(Url[] urls) {
        this.urls = urls;
    }

    public final Url[] getUrls() {
        return urls;
    }

    /**
     * Dates are kept as plain strings with no parsing or format check, so any text passed in comes
     * back unchanged.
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

	public final void setCategories(String[] categories) {
		this.categories = categories;
	}

	public final String[] getCategories() {
		return categories;
	}

    public final void setCertSourceId(String certSourceId) {
        this.certSourceId = certSourceId;
    }

    public final String getCertSourceId() {
        return certSourceId;
    }

    /**
     * This is boxed like watermark, so null means the flag was not given, and auto-unboxing a null
     * from the getter throws NullPointerException. It is marked out-only but can still be set
     * here.
     */
    public final void setIsGalContact(Boolean isGalContact) {
        this.isGalContact = isGalContact;
    }

    public final Boolean getIsGalContact() {
        return isGalContact;
    }

    public final void setSearchList(String[] searchList) {
        this.searchList = searchList;
    }

    public final String[] getSearchList() {
        return searchList;
    }

    @Override
    public String toString() {
        // Fields are joined in declaration order with ", " and no class name or braces, and a null
        // field prints as "null". The array fields phoneNumbers, emailAddresses, postalAddresses,
        // urls, categories and searchList are concatenated directly, so they print as the array
        // type and identity hash code, not their elements. The photo field prints through its own
        // toString.
        return "id=" + id +
                ", folderId=" + folderId +
                ", watermark=" + watermark +
                ", type=" + type +
                ", commonName=" + commonName +
                ", firstName=" + firstName +
                ", middleName=" + middleName +
                ", surName=" + surName +
                ", titleBefore=" + titleBefore +
                ", titleAfter=" + titleAfter +
                ", nickName=" + nickName +
                ", phoneNumbers=" + phoneNumbers +
                ", emailAddresses=" + emailAddresses +
                ", postalAddresses=" + postalAddresses +
                ", urls=" + urls +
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
                ", categories=" + categories +
                ", certSourceId=" + certSourceId +
                ", isGalContact=" + isGalContact +
                ", searchList=" + searchList;
    }
}
