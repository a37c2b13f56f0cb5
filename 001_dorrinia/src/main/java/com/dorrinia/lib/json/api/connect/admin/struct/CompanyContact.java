/*
 * Stores a company contact record: an id, a name and company, a postal address split into street,
 * locality, state, zip and country, plus url, phone, fax and a domainId string. Every field is a
 * String with one final get/set pair and no format checks, so any text, an empty string or null is
 * kept as given.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class CompanyContact {
	private String id;
	private String name;
	private String company;
	private String street;
	private String locality;
	private String state;
	private String zip;
	private String country;
	private String url;
	private String phone;
	private String fax;
	/**
	 * domainId is a plain String; this class holds no reference to a domain object and does not
	 * check that the id exists.
	 */
	private String domainId;
	
	public CompanyContact() {}
	
	/**
	 * Twelve String parameters in field order; because all share one type, the compiler cannot
	 * catch two swapped arguments, for example zip and state, so match each position to the field
	 * list above.
	 */
	public CompanyContact(String id, String name, String company, String street, String locality, String state, String zip, String country, String url, String phone, String fax, String domainId) {
		this.id = id;
		this.name = name;
		this.company = company;
		this.street = street;
		this.locality = locality;
		this.state = state;
		this.zip = zip;
		this.country = country;
		this.url = url;
		this.phone = phone;
		this.fax = fax;
		this.domainId = domainId;
	}
	
	public final void setId(String id) {
		this.id = id;
	}
	
	public final String getId() {
		return this.id;
	}
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final String getName() {
		return this.name;
	}
	
	public final void setCompany(String company) {
		this.company = company;
	}
	
	public final String getCompany() {
		return this.company;
	}
	
	public final void setStreet(String street) {
		this.street = street;
	}
	
	public final String getStreet() {
		return this.street;
	}
	
	public final void setLocality(String locality) {
		this.locality = locality;
	}
	
	public final String getLocality() {
		return this.locality;
	}
	
	public final void setState(String state) {
		this.state = state;
	}
	
	public final String getState() {
		return this.state;
	}
	
	public final void setZip(String zip) {
		this.zip = zip;
	}
	
	public final String getZip() {
		return this.zip;
	}
	
	public final void setCountry(String country) {
		this.country = country;
	}
	
	public final String getCountry() {
		return this.country;
	}
	
	public final void setUrl(String url) {
		this.url = url;
	}
	
	public final String getUrl() {
		return this.url;
	}
	
	public final void setPhone(String phone) {
		this.phone = phone;
	}
	
	public final String getPhone() {
		return this.phone;
	}
	
	public final void setFax(String fax) {
		this.fax = fax;
	}
	
	public final String getFax() {
		return this.fax;
	}
	
	public final void setDomainId(String domainId) {
		this.domainId = domainId;
	}
	
	public final String getDomainId() {
		return this.domainId;
	}
	
	@Override
	public String toString() {
		// Fields print in declaration order; the split across two lines is only in the source, not
		// in the output.
		return "CompanyContact [id="+id+", name="+name+", company="+company+", street="+street+", locality="+locality+", state="+state+", zip="+zip+", country="+country+", url="+url+", phone="+phone+
				", fax="+fax+", domainId="+domainId+"]";
	}
}
