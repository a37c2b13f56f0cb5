package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Contact details of the licensed organization. All items are Strings that may be null, and each
 * can be read with license.get.
 */
public class LicenseDetail {
    /** Name of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    private String organization;

    /** Name of the contact person for the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    private String person;

    /** E-mail address of the contact person for the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    private String email;

    /** Phone number of the contact person for the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    private String phone;

    /** Web site of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    private String web;

    /** Country of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    private String country;

    /** State of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    private String state;

    /** City of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    private String city;

    /** Street address of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    private String street;

    /** ZIP code of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    private String zip;

    /** Additional information about the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    private String comment;

    public LicenseDetail() {}

    /**
     * Eleven String arguments are assigned in declaration order. The compiler cannot catch two
     * swapped by position, such as city and state or zip and street.
     */
    public LicenseDetail(String organization, String person, String email, String phone, String web, String country, String state, String city, String street, String zip, String comment)    {
        
this.organization = organization;
        
this.person = person;
        
this.email = email;
        
this.phone = phone;
        
this.web = web;
        
this.country = country;
        
this.state = state;
        
this.city = city;
        
this.street = street;
        
this.zip = zip;
        
this.comment = comment;
    }

    /** Name of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final void setOrganization(String organization){
        // A Java String holds characters, not bytes. The UTF-8 rule above applies when the value
        // is encoded for transfer, not to what is stored here.
        this.organization = organization;
    }

    /** Name of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final String getOrganization(){
        return this.organization;
    }

    /** Name of the contact person for the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final void setPerson(String person){
        this.person = person;
    }

    /** Name of the contact person for the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final String getPerson(){
        return this.person;
    }

    /** E-mail address of the contact person for the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final void setEmail(String email){
        // Stored as given. No e-mail format check is made.
        this.email = email;
    }

    /** E-mail address of the contact person for the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final String getEmail(){
        return this.email;
    }

    /** Phone number of the contact person for the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final void setPhone(String phone){
        // Stored as given. No phone format check is made.
        this.phone = phone;
    }

    /** Phone number of the contact person for the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final String getPhone(){
        return this.phone;
    }

    /** Web site of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final void setWeb(String web){
        // Stored as given. No URL check is made.
        this.web = web;
    }

    /** Web site of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final String getWeb(){
        return this.web;
    }

    /** Country of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final void setCountry(String country){
        this.country = country;
    }

    /** Country of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final String getCountry(){
        return this.country;
    }

    /** State of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final void setState(String state){
        this.state = state;
    }

    /** State of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final String getState(){
        return this.state;
    }

    /** City of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final void setCity(String city){
        this.city = city;
    }

    /** City of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final String getCity(){
        return this.city;
    }

    /** Street address of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final void setStreet(String street){
        this.street = street;
    }

    /** Street address of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final String getStreet(){
        return this.street;
    }

    /** ZIP code of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final void setZip(String zip){
        // Kept as a String so leading zeros and letters survive. Nothing here checks the format.
        this.zip = zip;
    }

    /** ZIP code of the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final String getZip(){
        return this.zip;
    }

    /** Additional information about the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final void setComment(String comment){
        this.comment = comment;
    }

    /** Additional information about the licensed organization.
> Encoded to UTF-8.   
Can be read using the **license.get** method call. **(optional)** */
    public final String getComment(){
        return this.comment;
    }

    @Override
    public String toString()   {
        StringBuilder sb = new StringBuilder();
        
        // The output includes every contact item in full, so it carries the person, e-mail and
        // phone values wherever it is logged.
        sb.append("LicenseDetail");
        sb.append(" [");
        sb.append("organization=");
        sb.append(this.organization);
        sb.append(", ");
        sb.append("person=");
        sb.append(this.person);
        sb.append(", ");
        sb.append("email=");
        sb.append(this.email);
        sb.append(", ");
        sb.append("phone=");
        sb.append(this.phone);
        sb.append(", ");
        sb.append("web=");
        sb.append(this.web);
        sb.append(", ");
        sb.append("country=");
        sb.append(this.country);
        sb.append(", ");
        sb.append("state=");
        sb.append(this.state);
        sb.append(", ");
        sb.append("city=");
        sb.append(this.city);
        sb.append(", ");
        sb.append("street=");
        sb.append(this.street);
        sb.append(", ");
        sb.append("zip=");
        sb.append(this.zip);
        sb.append(", ");
        sb.append("comment=");
        sb.append(this.comment);
        sb.append("]");
        
        return sb.toString();
    }
}
