/*
 * Holds the settings of a user template as a mutable set of nullable properties, with no logic
 * beyond storing and returning them. An instance is filled in one of two ways: through the
 * all-arguments constructor, or through the no-argument constructor followed by setters. The two
 * ways can be mixed, since every setter simply overwrites its field. No field is checked,
 * defaulted or copied, so null means a property was never set, and array and object fields are
 * shared with whoever passed them in. toString is the only Object method overridden, so two
 * instances compare by identity.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.IdEntity;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SizeLimit;

/**
 * <p>UserTemplate structure</p>
 * 
 * <b>Description</b><br>
 * Information about a user template
 * 
 */
public class UserTemplate {
    
    /**
     * Every field is a reference type, the flags included, so each one is null after the
     * no-argument constructor. Unboxing an unset Boolean here into a primitive boolean throws
     * NullPointerException.
     */
    private  String id;
    private  String name;
    private  String description;
    private  UserAuthType authType;
    /**
     * The Boolean flags have three states: true, false and null. A caller that needs a default
     * must choose it, because nothing in this class supplies one.
     */
    private  Boolean isPasswordReversible;
    private  Boolean hasDefaultSpamRule;
    private  UserRight role;
    private  ValidFor scope;
    private  String domainId;
    /**
     * The array is held by reference. Changing an element of the array passed in, or of the one
     * getEmailAddresses returns, changes this template too.
     */
    private  String[] emailAddresses;
    /**
     * userGroups is shared the same way, so its elements can change through either reference.
     */
    private  UserGroup[] userGroups;
    private  EmailForwarding emailForwarding;
    private  ItemCountLimit itemLimit;
    /**
     * diskSizeLimit and outMessageLimit both use the SizeLimit type from the common package, so a
     * change to that type affects both limits at once.
     */
    private  SizeLimit diskSizeLimit;
    private  Boolean hasDomainRestriction;
    private  SizeLimit outMessageLimit;
    private  Boolean publishInGal;
    private  CleanOut cleanOutItems;
    private  Boolean allowPasswordChange;
    /**
     * accessPolicy is stored as an IdEntity from the common package rather than as a type of its
     * own.
     */
    private  IdEntity accessPolicy;
    private  String companyContactId;
    private  String homeServerId;

    /**
     * Initialization
     */
    	public UserTemplate() { }
    
    /**
     * Initialization
     * 
     *  @param id id
     *  @param name name
     *  @param description description
     *  @param authType authType
     *  @param isPasswordReversible isPasswordReversible
     *  @param hasDefaultSpamRule hasDefaultSpamRule
     *  @param role role
     *  @param scope scope
     *  @param domainId domainId
     *  @param emailAddresses emailAddresses
     *  @param userGroups userGroups
     *  @param emailForwarding emailForwarding
     *  @param itemLimit itemLimit
     *  @param diskSizeLimit diskSizeLimit
     *  @param hasDomainRestriction hasDomainRestriction
     *  @param outMessageLimit outMessageLimit
     *  @param publishInGal publishInGal
     *  @param cleanOutItems cleanOutItems
     *  @param allowPasswordChange allowPasswordChange
     *  @param accessPolicy accessPolicy
     *  @param companyContactId companyContactId
     *  @param homeServerId homeServerId
     */
    	public UserTemplate(
    			String id, 
			  	String name, 
			  	String description, 
			  	UserAuthType authType, 
			  	Boolean isPasswordReversible, 
			  	Boolean hasDefaultSpamRule, 
			  	UserRight role, 
			  	ValidFor scope, 
			  	String domainId, 
			  	String[] emailAddresses, 
			  	UserGroup[] userGroups, 
			  	EmailForwarding emailForwarding, 
			  	ItemCountLimit itemLimit, 
			  	SizeLimit diskSizeLimit, 
			  	Boolean hasDomainRestriction, 
			  	SizeLimit outMessageLimit, 
			  	Boolean publishInGal, 
			  	CleanOut cleanOutItems, 
			  	Boolean allowPasswordChange, 
			  	IdEntity accessPolicy, 
			  	String companyContactId, 
			  	String homeServerId) {
	// The arguments are taken in field order. Many neighbouring parameters share a type, such as
	// the three Strings at the start and the runs of Booleans, so swapping two of them still
	// compiles and silently stores values in the wrong fields.
	this.id = id;
	this.name = name;
	this.description = description;
	this.authType = authType;
	this.isPasswordReversible = isPasswordReversible;
	this.hasDefaultSpamRule = hasDefaultSpamRule;
	this.role = role;
	this.scope = scope;
	this.domainId = domainId;
	// The array arguments are stored without copying, so the caller and this template keep sharing
	// them.
	this.emailAddresses = emailAddresses;
	this.userGroups = userGroups;
	this.emailForwarding = emailForwarding;
	this.itemLimit = itemLimit;
	this.diskSizeLimit = diskSizeLimit;
	this.hasDomainRestriction = hasDomainRestriction;
	this.outMessageLimit = outMessageLimit;
	this.publishInGal = publishInGal;
	this.cleanOutItems = cleanOutItems;
	this.allowPasswordChange = allowPasswordChange;
	this.accessPolicy = accessPolicy;
	// Nothing ties the fields together during construction; for example, domainId is not compared
	// with emailAddresses or homeServerId.
	this.companyContactId = companyContactId;
	this.homeServerId = homeServerId;
    	}

    /**
     *  @param id id
     */
    final public void setId(String id) {
        // Setters store the value as given, null included. They are final, so a subclass cannot
        // add checks or side effects to them.
        this.id = id;
    }
    
    /**
     * id
     *
     * @return id
     */
    final public String getId() {
        // Getters return the field itself with no fallback, so an unset property reads back as
        // null.
        return this.id;
    }

    /**
     *  @param name name
     */
    final public void setName(String name) {
        this.name = name;
    }
    
    /**
     * name
     *
     * @return name
     */
    final public String getName() {
        return this.name;
    }

    /**
     *  @param description description
     */
    final public void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * description
     *
     * @return description
     */
    final public String getDescription() {
        return this.description;
    }

    /**
     *  @param authType authType
     */
    final public void setAuthType(UserAuthType authType) {
        this.authType = authType;
    }
    
    /**
     * authType
     *
     * @return authType
     */
    final public UserAuthType getAuthType() {
        return this.authType;
    }

    /**
     *  @param isPasswordReversible isPasswordReversible
     */
    final public void setIsPasswordReversible(Boolean isPasswordReversible) {
        this.isPasswordReversible = isPasswordReversible;
    }
    
    /**
     * isPasswordReversible
     *
     * @return isPasswordReversible
     */
    final public Boolean getIsPasswordReversible() {
        // Boolean properties are read through get-prefixed accessors such as
        // getIsPasswordReversible, not through is-prefixed ones.
        return this.isPasswordReversible;
    }

    /**
     *  @param hasDefaultSpamRule hasDefaultSpamRule
     */
    final public void setHasDefaultSpamRule(Boolean hasDefaultSpamRule) {
        this.hasDefaultSpamRule = hasDefaultSpamRule;
    }
    
    /**
     * hasDefaultSpamRule
     *
     * @return hasDefaultSpamRule
     */
    final public Boolean getHasDefaultSpamRule() {
        return this.hasDefaultSpamRule;
    }

    /**
     *  @param role role
     */
    final public void setRole(UserRight role) {
        this.role = role;
    }
    
    /**
     * role
     *
     * @return role
     */
    final public UserRight getRole() {
        return this.role;
    }

    /**
     *  @param scope scope
     */
    final public void setScope(ValidFor scope) {
        this.scope = scope;
    }
    
    /**
     * scope
     *
     * @return scope
     */
    final public ValidFor getScope() {
        return this.scope;
    }

    /**
     *  @param domainId domainId
     */
    final public void setDomainId(String domainId) {
        this.domainId = domainId;
    }
    
    /**
     * domainId
     *
     * @return domainId
     */
    final public String getDomainId() {
        return this.domainId;
    }

    /**
     *  @param emailAddresses emailAddresses
     */
    final public void setEmailAddresses(String[] emailAddresses) {
        // Stores the caller's array. Passing null clears the addresses, and later edits to that
        // array show up here.
        this.emailAddresses = emailAddresses;
    }
    
    /**
     * emailAddresses
     *
     * @return emailAddresses
     */
    final public String[] getEmailAddresses() {
        // Returns the stored array itself, so writes into it reach this template.
        return this.emailAddresses;
    }

    /**
     *  @param userGroups userGroups
     */
    final public void setUserGroups(UserGroup[] userGroups) {
        this.userGroups = userGroups;
    }
    
    /**
     * userGroups
     *
     * @return userGroups
     */
    final public UserGroup[] getUserGroups() {
        return this.userGroups;
    }

    /**
     *  @param emailForwarding emailForwarding
     */
    final public void setEmailForwarding(EmailForwarding emailForwarding) {
        this.emailForwarding = emailForwarding;
    }
    
    /**
     * emailForwarding
     *
     * @return emailForwarding
     */
    final public EmailForwarding getEmailForwarding() {
        return this.emailForwarding;
    }

    /**
     *  @param itemLimit itemLimit
     */
    final public void setItemLimit(ItemCountLimit itemLimit) {
        // Replacing itemLimit swaps in a different ItemCountLimit object and leaves the previous
        // one untouched.
        this.itemLimit = itemLimit;
    }
    
    /**
     * itemLimit
     *
     * @return itemLimit
     */
    final public ItemCountLimit getItemLimit() {
        return this.itemLimit;
    }

    /**
     *  @param diskSizeLimit diskSizeLimit
     */
    final public void setDiskSizeLimit(SizeLimit diskSizeLimit) {
        this.diskSizeLimit = diskSizeLimit;
    }
    
    /**
     * diskSizeLimit
     *
     * @return diskSizeLimit
     */
    final public SizeLimit getDiskSizeLimit() {
        // Returns null when no disk limit was set, so callers must check before dereferencing it.
        return this.diskSizeLimit;
    }

    /**
     *  @param hasDomainRestriction hasDomainRestriction
     */
    final public void setHasDomainRestriction(Boolean hasDomainRestriction) {
        this.hasDomainRestriction = hasDomainRestriction;
    }
    
    /**
     * hasDomainRestriction
     *
     * @return hasDomainRestriction
     */
    final public Boolean getHasDomainRestriction() {
        return this.hasDomainRestriction;
    }

    /**
     *  @param outMessageLimit outMessageLimit
     */
    final public void setOutMessageLimit(SizeLimit outMessageLimit) {
        this.outMessageLimit = outMessageLimit;
    }
    
    /**
     * outMessageLimit
     *
     * @return outMessageLimit
     */
    final public SizeLimit getOutMessageLimit() {
        return this.outMessageLimit;
    }

    /**
     *  @param publishInGal publishInGal
     */
    final public void setPublishInGal(Boolean publishInGal) {
        this.publishInGal = publishInGal;
    }
    
    /**
     * publishInGal
     *
     * @return publishInGal
     */
    final public Boolean getPublishInGal() {
        return this.publishInGal;
    }

    /**
     *  @param cleanOutItems cleanOutItems
     */
    final public void setCleanOutItems(CleanOut cleanOutItems) {
        this.cleanOutItems = cleanOutItems;
    }
    
    /**
     * cleanOutItems
     *
     * @return cleanOutItems
     */
    final public CleanOut getCleanOutItems() {
        return this.cleanOutItems;
    }

    /**
     *  @param allowPasswordChange allowPasswordChange
     */
    final public void setAllowPasswordChange(Boolean allowPasswordChange) {
        this.allowPasswordChange = allowPasswordChange;
    }
    
    /**
     * allowPasswordChange
     *
     * @return allowPasswordChange
     */
    final public Boolean getAllowPasswordChange() {
        return this.allowPasswordChange;
    }

    /**
     *  @param accessPolicy accessPolicy
     */
    final public void setAccessPolicy(IdEntity accessPolicy) {
        this.accessPolicy = accessPolicy;
    }
    
    /**
     * accessPolicy
     *
     * @return accessPolicy
     */
    final public IdEntity getAccessPolicy() {
        return this.accessPolicy;
    }

    /**
     *  @param companyContactId companyContactId
     */
    final public void setCompanyContactId(String companyContactId) {
        // Any string is accepted here, empty or null included; the id is not resolved or checked
        // against anything in this class.
        this.companyContactId = companyContactId;
    }
    
    /**
     * companyContactId
     *
     * @return companyContactId
     */
    final public String getCompanyContactId() {
        return this.companyContactId;
    }

    /**
     *  @param homeServerId homeServerId
     */
    final public void setHomeServerId(String homeServerId) {
        this.homeServerId = homeServerId;
    }
    
    /**
     * homeServerId
     *
     * @return homeServerId
     */
    final public String getHomeServerId() {
        return this.homeServerId;
    }
    
        /**
         * Lists every field in declaration order and writes null for unset ones. When adding a
         * field, extend the constructor, the accessors and this string together to keep them in
         * step.
         */
        @Override
    	public String toString() {
        // String concatenation calls each field's own toString. The arrays therefore appear as
        // their default identity text rather than as their elements, and nested objects show
        // whatever their own toString gives.
        return "UserTemplate [id=" + 
			   id + ", name=" + 
			   name + ", description=" + 
			   description + ", authType=" + 
			   authType + ", isPasswordReversible=" + 
			   isPasswordReversible + ", hasDefaultSpamRule=" + 
			   hasDefaultSpamRule + ", role=" + 
			   role + ", scope=" + 
			   scope + ", domainId=" + 
			   domainId + ", emailAddresses=" + 
			   emailAddresses + ", userGroups=" + 
			   userGroups + ", emailForwarding=" + 
			   emailForwarding + ", itemLimit=" + 
			   itemLimit + ", diskSizeLimit=" + 
			   diskSizeLimit + ", hasDomainRestriction=" + 
			   hasDomainRestriction + ", outMessageLimit=" + 
			   outMessageLimit + ", publishInGal=" + 
			   publishInGal + ", cleanOutItems=" + 
			   cleanOutItems + ", allowPasswordChange=" + 
			   allowPasswordChange + ", accessPolicy=" + 
			   accessPolicy + ", companyContactId=" + 
			   companyContactId + ", homeServerId=" + 
			   homeServerId + "]";
       }
    }
