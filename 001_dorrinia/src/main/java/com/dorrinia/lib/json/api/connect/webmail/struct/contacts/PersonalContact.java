/*
 * Holds a single-person contact in a flatter shape than Contact. It keeps one work voice number
 * and one mobile number as Strings, one work postal address and one work URL, plus name,
 * organization and date fields, a photo, a read-only flag and an email address array. It is built
 * through the no-argument constructor and setters or through a twenty-three-argument constructor
 * in field order. All fields are reference types that may be null, and no method validates,
 * defaults or copies them; the final getters and setters only read and write their field.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

public class PersonalContact {

    private String commonName;
    private String firstName;
    private String middleName;
    private String surName;
    private String titleBefore;
    private String titleAfter;
    private String nickName;
    /**
     * Phone numbers here are plain Strings with no type or extension attached, unlike the
     * PhoneNumber objects in this package. Each slot holds at most one number.
     */
    private String phoneNumberWorkVoice;
    private String phoneNumberMobile;
    /**
     * A single PostalAddress reference, kept as given and shared with whoever passed it.
     */
    private PostalAddress postalAddressWork;
    private String urlWork;
    /**
     * Dates are kept as unparsed text, so any string is accepted and returned unchanged.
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
    private PhotoAttachment photo;
    /**
     * Boolean wrapper, so check it for null before unboxing, because an unset value throws
     * NullPointerException. No setter consults it, so it does not stop changes to this object.
     */
    private Boolean isReadOnly;
    /**
     * The only list-valued field. The array is stored by reference, so edits through the array
     * returned by getEmailAddresses alter this object.
     */
    private EmailAddress[] emailAddresses;

    /**
     * Every field starts null and can be set in any order.
     */
    public PersonalContact() {
    }
    
    /**
     * Assigns arguments to fields one-to-one. Nineteen of the twenty-three parameters are String,
     * so misordered String arguments still compile and end up in the wrong fields.
     */
    public PersonalContact(
            String commonName,
            String firstName,
            String middleName,
            String surName,
            String titleBefore,
            String titleAfter,
            String nickName,
            String phoneNumberWorkVoice,
            String phoneNumberMobile,
            PostalAddress postalAddressWork,
            String urlWork,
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
            Boolean isReadOnly,
            EmailAddress[] emailAddresses) {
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

    public final void setPostalAddressWork(PostalAddress postalAddressWork) {
        this.postalAddressWork = postalAddressWork;
    }

    public final PostalAddress getPostalAddressWork() {
        return postalAddressWork;
    }

    public final void setUrlWork(String urlWork) {
        this.urlWork = urlWork;
    }

    public final String getUrlWork() {
        return urlWork;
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
     * The parameter iMAddress differs in case from the field IMAddress, so the unqualified
     * assignment writes the field.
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

    /**
     * Only records the flag; nothing in this class reads it.
     */
    public final void setIsReadOnly(Boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    public final Boolean getIsReadOnly() {
        return isReadOnly;
    }

    public final void setEmailAddresses(EmailAddress[] emailAddresses) {
        this.emailAddresses = emailAddresses;
    }

    public final EmailAddress[] getEmailAddresses() {
        return emailAddresses;
    }

    /**
     * Lists fields in declaration order, and nulls print as null. postalAddressWork and photo
     * contribute their own toString output, while emailAddresses is an array and prints in Java's
     * default type-and-hash form rather than as its EmailAddress entries.
     */
    @Override
    public String toString() {
        return "PersonalContact [commonName=" + commonName + ", firstName="
                + firstName + ", middleName=" + middleName + ", surName="
                + surName + ", titleBefore=" + titleBefore + ", titleAfter="
                + titleAfter + ", nickName=" + nickName
                + ", phoneNumberWorkVoice=" + phoneNumberWorkVoice
                + ", phoneNumberMobile=" + phoneNumberMobile
                + ", postalAddressWork=" + postalAddressWork + ", urlWork="
                + urlWork + ", birthDay=" + birthDay + ", anniversary="
                + anniversary + ", companyName=" + companyName
                + ", departmentName=" + departmentName + ", profession="
                + profession + ", managerName=" + managerName
                + ", assistantName=" + assistantName + ", comment=" + comment
                + ", IMAddress=" + IMAddress + ", photo=" + photo
                + ", isReadOnly=" + isReadOnly + ", emailAddresses="
                + emailAddresses + "]";
    }
}
