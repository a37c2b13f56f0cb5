/*
 * Carries one contact's data as a mutable bean: identity and placement (id, folderId, watermark,
 * type), name parts, phone, email, postal and URL arrays, organization fields, a photo, categories
 * and flags. It is filled either through the no-argument constructor and setters or through one
 * constructor that takes all twenty-eight values in field order. Every field is a reference type,
 * so each may be null, and nothing is validated, defaulted or copied on the way in or out. The
 * getters and setters are final, so subclasses cannot alter this access.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

public class Contact {

    private String id;
    private String folderId;
    /**
     * Long wrapper, so an unset watermark is null rather than 0. Code that compares or unboxes it
     * must handle null first.
     */
    private Long watermark;
    private ContactType type;
    /**
     * commonName is stored apart from the name parts below. No method builds it from firstName,
     * middleName and surName or keeps them in step.
     */
    private String commonName;
    private String firstName;
    private String middleName;
    private String surName;
    private String titleBefore;
    private String titleAfter;
    private String nickName;
    /**
     * The four list fields are arrays kept by reference. Changing an array obtained from a getter,
     * or one already passed to a setter, changes this contact's data directly.
     */
    private PhoneNumber[] phoneNumbers;
    private EmailAddress[] emailAddresses;
    private PostalAddress[] postalAddresses;
    private Url[] urls;
    /**
     * Dates are plain Strings with no parsing or format check, so whatever text is set is exactly
     * what is returned.
     */
    private String birthDay;
    private String anniversary;
    private String companyName;
    private String departmentName;
    private String profession;
    private String managerName;
    private String assistantName;
    private String comment;
    private String IMAddress;
    /**
     * The PhotoAttachment reference is shared with whoever supplied it and is not copied.
     */
    private PhotoAttachment photo;
    /**
     * Categories are an array of plain Strings. Duplicates are kept as given, since nothing
     * filters or sorts them.
     */
    private String[] categories;
    private String certSourceId;
    /**
     * Boolean wrapper: null means not set, and unboxing it to boolean in that state throws
     * NullPointerException.
     */
    private Boolean isGalContact;

    /**
     * All fields stay null until set, and none of the setters depends on another having run first.
     */
    public Contact() {
    }
    
    /**
     * Assigns each argument to the field of the same name. Nineteen parameters are plain String,
     * so two String arguments given in the wrong order compile and land in the wrong fields.
     */
    public Contact(
            String id,
            String folderId,
            Long watermark,
            ContactType type,
            String commonName,
            String firstName,
            String middleName,
            String surName,
            String titleBefore,
            String titleAfter,
            String nickName,
            PhoneNumber[] phoneNumbers,
            EmailAddress[] emailAddresses,
            PostalAddress[] postalAddresses,
            Url[] urls,
            String birthDay,
            String anniversary,
            String companyName,
            String departmentName,
            String profession,
            String managerName,
            String assistantName,
            String comment,
            String IMAddress,
            PhotoAttachment photo,
            String[] categories,
            String certSourceId,
            Boolean isGalContact) {
        this.id = id;
        this.folderId = folderId;
        this.watermark = watermark;
        this.type = type;
        this.commonName = commonName;
        this.firstName = firstName;
        this.middleName = middleName;
        this.surName = surName;
        this.titleBefore = titleBefore;
        this.titleAfter = titleAfter;
        this.nickName = nickName;
        this.phoneNumbers = phoneNumbers;
        this.emailAddresses = emailAddresses;
        this.postalAddresses = postalAddresses;
        this.urls = urls;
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
        this.categories = categories;
        this.certSourceId = certSourceId;
        this.isGalContact = isGalContact;
    }
    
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

    public final void setWatermark(Long watermark) {
        this.watermark = watermark;
    }

    public final Long getWatermark() {
        return watermark;
    }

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

    public final void setPhoneNumbers(PhoneNumber[] phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public final PhoneNumber[] getPhoneNumbers() {
        return phoneNumbers;
    }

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

    /**
     * The parameter is iMAddress while the field is IMAddress. Java names are case-sensitive, so
     * the bare assignment writes the field without needing this.
     */
    public final void setIMAddress(String iMAddress) {
        IMAddress = iMAddress;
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
     * The accessor names keep the is prefix of the field, giving getIsGalContact and
     * setIsGalContact rather than an isGalContact() method. The value is a Boolean wrapper and may
     * be null.
     */
    public final void setIsGalContact(Boolean isGalContact) {
        this.isGalContact = isGalContact;
    }

    public final Boolean getIsGalContact() {
        return isGalContact;
    }

    /**
     * Concatenates every field in declaration order, and nulls print as null. The five array
     * fields (phoneNumbers, emailAddresses, postalAddresses, urls, categories) print in Java's
     * default array form of type code and hash, not their contents. Photo prints through whatever
     * toString PhotoAttachment provides.
     */
    @Override
    public String toString() {
        return "Contact [id=" + id + ", folderId=" + folderId + ", watermark="
                + watermark + ", type=" + type + ", commonName=" + commonName
                + ", firstName=" + firstName + ", middleName=" + middleName
                + ", surName=" + surName + ", titleBefore=" + titleBefore
                + ", titleAfter=" + titleAfter + ", nickName=" + nickName
                + ", phoneNumbers=" + phoneNumbers + ", emailAddresses="
                + emailAddresses + ", postalAddresses=" + postalAddresses
                + ", urls=" + urls + ", birthDay=" + birthDay + ", anniversary="
                + anniversary + ", companyName=" + companyName
                + ", departmentName=" + departmentName + ", profession="
                + profession + ", managerName=" + managerName
                + ", assistantName=" + assistantName + ", comment=" + comment
                + ", IMAddress=" + IMAddress + ", photo=" + photo
                + ", categories=" + categories + ", certSourceId=" + certSourceId
                + ", isGalContact=" + isGalContact + "]";
    }
}
