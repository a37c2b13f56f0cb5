package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.OptionalString;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SizeLimit;

import java.util.Arrays;

/**
 * Holds one domain's settings as boxed values and object references. Nothing here validates,
 * defaults or copies them, so only callers keep the null rules in the docs.
 */
public class Domain {
	
	private String id;
	private String name;
	private String description;
	private Boolean isPrimary;
	private Integer userMaxCount;
	private Boolean passwordExpirationEnabled;
	private Integer passwordExpirationDays;
	private Integer passwordHistoryCount;
	private Boolean passwordComplexityEnabled;
	private Integer passwordMinimumLength;
	private SizeLimit outgoingMessageLimit;
	private ActionAfterDays deletedItems;
	private ActionAfterDays junkEmail;
	private ActionAfterDays sentItems;
	private ActionAfterDays autoDelete;
	private ActionAfterDays keepForRecovery;
	private String[] aliasList;
	private Forwarding forwardingOptions;
	private DirectoryService service;
	private Footer domainFooter;
	private String kerberosRealm;
	private String winNtName;
	private String pamRealm;
	private OptionalString ipAddressBind;
	private WebmailLogo logo;
	private CustomImage customClientLogo;
	private Boolean checkSpoofedSender;
	private DomainRenameInfo renameInfo;
	private DomainQuota domainQuota;
	private Boolean isDistributed;
	private Boolean isDkimEnabled;
	private Boolean isLdapManagementAllowed;
	private Boolean isInstantMessagingEnabled;
	private Boolean useRemoteArchiveAddress;
	private String remoteArchiveAddress;
	private Boolean archiveLocalMessages;
	private Boolean archiveIncomingMessages;
	private Boolean archiveOutgoingMessages;
	private Boolean archiveBeforeFilter;
	
	/**
	 * Leaves every field null. Unboxing a Boolean or Integer getter result from such an object, as
	 * in if (domain.getIsPrimary()), throws NullPointerException.
	 */
	public Domain() {
	}

	/**
	 * @param id cannot be null
	 * @param name cannot be null
	 * @param description cannot be null
	 * @param isPrimary cannot be null
	 * @param userMaxCount cannot be null
	 * @param passwordExpirationEnabled cannot be null
	 * @param passwordExpirationDays cannot be null
	 * @param passwordHistoryCount cannot be null
	 * @param passwordComplexityEnabled cannot be null
	 * @param passwordMinimumLength cannot be null
	 * @param outgoingMessageLimit cannot be null
	 * @param deletedItems cannot be null
	 * @param junkEmail cannot be null
	 * @param sentItems cannot be null
	 * @param autoDelete cannot be null
	 * @param keepForRecovery cannot be null
	 * @param aliasList cannot be null
	 * @param forwardingOptions cannot be null
	 * @param service can be null
	 * @param domainFooter cannot be null
	 * @param kerberosRealm cannot be null
	 * @param winNtName cannot be null
	 * @param pamRealm cannot be null
	 * @param ipAddressBind cannot be null
	 * @param logo cannot be null
	 * @param customClientLogo cannot be null
	 * @param checkSpoofedSender cannot be null
	 * @param renameInfo cannot be null
	 * @param domainQuota cannot be null
	 * @param isDistributed cannot be null
	 * @param isDkimEnabled cannot be null
	 * @param isLdapManagementAllowed cannot be null
	 * @param isInstantMessagingEnabled cannot be null
	 * @param useRemoteArchiveAddress cannot be null
	 * @param remoteArchiveAddress cannot be null
	 * @param archiveLocalMessages cannot be null
	 * @param archiveIncomingMessages cannot be null
	 * @param archiveOutgoingMessages cannot be null
	 * @param archiveBeforeFilter cannot be null
	 */
	public Domain(String id, String name,
			String description, Boolean isPrimary, Integer userMaxCount,
			Boolean passwordExpirationEnabled, Integer passwordExpirationDays,
			Integer passwordHistoryCount, Boolean passwordComplexityEnabled,
			Integer passwordMinimumLength, SizeLimit outgoingMessageLimit,
			ActionAfterDays deletedItems, ActionAfterDays junkEmail,
			ActionAfterDays sentItems, ActionAfterDays autoDelete,
			ActionAfterDays keepForRecovery, String[] aliasList,
			Forwarding forwardingOptions, DirectoryService service,
			Footer domainFooter, String kerberosRealm, String winNtName,
			String pamRealm, OptionalString ipAddressBind, WebmailLogo logo,
			CustomImage customClientLogo, Boolean checkSpoofedSender,
			DomainRenameInfo renameInfo, DomainQuota domainQuota,
			Boolean isDistributed, Boolean isDkimEnabled,
			Boolean isLdapManagementAllowed,
			Boolean isInstantMessagingEnabled,
			Boolean useRemoteArchiveAddress, String remoteArchiveAddress, 
			Boolean archiveLocalMessages, Boolean archiveIncomingMessages,
			Boolean archiveOutgoingMessages, Boolean archiveBeforeFilter) {
		// With 39 parameters, many of the same type, swapped Boolean or Integer arguments still
		// compile and are stored silently in the wrong fields.
		super();
		this.id = id;
		this.name = name;
		this.description = description;
		this.isPrimary = isPrimary;
		this.userMaxCount = userMaxCount;
		this.passwordExpirationEnabled = passwordExpirationEnabled;
		this.passwordExpirationDays = passwordExpirationDays;
		this.passwordHistoryCount = passwordHistoryCount;
		this.passwordComplexityEnabled = passwordComplexityEnabled;
		this.passwordMinimumLength = passwordMinimumLength;
		this.outgoingMessageLimit = outgoingMessageLimit;
		this.deletedItems = deletedItems;
		this.junkEmail = junkEmail;
		this.sentItems = sentItems;
		this.autoDelete = autoDelete;
		this.keepForRecovery = keepForRecovery;
		// The array reference is kept as passed, not copied, so later changes to the caller's
		// array show through this object.
		this.aliasList = aliasList;
		this.forwardingOptions = forwardingOptions;
		// service is the only field documented as nullable; code that reads it must handle null.
		this.service = service;
		this.domainFooter = domainFooter;
		this.kerberosRealm = kerberosRealm;
		this.winNtName = winNtName;
		this.pamRealm = pamRealm;
		this.ipAddressBind = ipAddressBind;
		this.logo = logo;
		this.customClientLogo = customClientLogo;
		this.checkSpoofedSender = checkSpoofedSender;
		this.renameInfo = renameInfo;
		this.domainQuota = domainQuota;
		this.isDistributed = isDistributed;
		this.isDkimEnabled = isDkimEnabled;
		this.isLdapManagementAllowed = isLdapManagementAllowed;
		this.isInstantMessagingEnabled = isInstantMessagingEnabled;
		this.useRemoteArchiveAddress = useRemoteArchiveAddress;
		this.remoteArchiveAddress = remoteArchiveAddress;
		this.archiveLocalMessages = archiveLocalMessages;
		this.archiveIncomingMessages = archiveIncomingMessages;
		this.archiveOutgoingMessages = archiveOutgoingMessages;
		this.archiveBeforeFilter = archiveBeforeFilter;
	}

	/**
	 * Domain.Id (Identifier): Domain identifier
	 * @param id cannot be null
	 */
	public final void setId(String id) {
		// Accessors are final, so a subclass cannot change how any field is stored or read.
		this.id = id;
	}

	public final String getId() {
		return id;
	}

	/**
	 * @param name cannot be null
	 */
	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	/**
	 * @param description cannot be null
	 */
	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getDescription() {
		return description;
	}

	/**
	 * @param isPrimary cannot be null
	 */
	public final void setIsPrimary(Boolean isPrimary) {
		this.isPrimary = isPrimary;
	}

	public final Boolean getIsPrimary() {
		return isPrimary;
	}

	/**
	 * Maximum number of users.
	 * @param userMaxCount cannot be null
	 */
	public final void setUserMaxCount(Integer userMaxCount) {
		this.userMaxCount = userMaxCount;
	}

	public final Integer getUserMaxCount() {
		return userMaxCount;
	}

	/**
	 * True = Passwords expire
	 * @param passwordExpirationEnabled cannot be null
	 */
	public final void setPasswordExpirationEnabled(
			Boolean passwordExpirationEnabled) {
		this.passwordExpirationEnabled = passwordExpirationEnabled;
	}

	public final Boolean getPasswordExpirationEnabled() {
		return passwordExpirationEnabled;
	}

	/**
	 * @param passwordExpirationDays cannot be null
	 */
	public final void setPasswordExpirationDays(Integer passwordExpirationDays) {
		// Stored whether or not passwordExpirationEnabled is true. Nothing here ties the two
		// together or checks the range, so 0 or a negative value is kept unchanged.
		this.passwordExpirationDays = passwordExpirationDays;
	}

	public final Integer getPasswordExpirationDays() {
		return passwordExpirationDays;
	}

	/**
	 * @param passwordHistoryCount cannot be null
	 */
	public final void setPasswordHistoryCount(Integer passwordHistoryCount) {
		// No range check; any count, including a negative one, is stored as given.
		this.passwordHistoryCount = passwordHistoryCount;
	}

	public final Integer getPasswordHistoryCount() {
		return passwordHistoryCount;
	}

	/**
	 * True = Password must check conditions
	 * @param passwordComplexityEnabled cannot be null
	 */
	public final void setPasswordComplexityEnabled(
			Boolean passwordComplexityEnabled) {
		this.passwordComplexityEnabled = passwordComplexityEnabled;
	}

	public final Boolean getPasswordComplexityEnabled() {
		return passwordComplexityEnabled;
	}

	/**
	 * @param passwordMinimumLength cannot be null
	 */
	public final void setPasswordMinimumLength(Integer passwordMinimumLength) {
		// Stored independently of passwordComplexityEnabled, with no range check.
		this.passwordMinimumLength = passwordMinimumLength;
	}

	public final Integer getPasswordMinimumLength() {
		return passwordMinimumLength;
	}

	/**
	 * @param outgoingMessageLimit cannot be null
	 */
	public final void setOutgoingMessageLimit(SizeLimit outgoingMessageLimit) {
		this.outgoingMessageLimit = outgoingMessageLimit;
	}

	public final SizeLimit getOutgoingMessageLimit() {
		return outgoingMessageLimit;
	}

	/**
	 * @param deletedItems cannot be null
	 */
	public final void setDeletedItems(ActionAfterDays deletedItems) {
		this.deletedItems = deletedItems;
	}

	public final ActionAfterDays getDeletedItems() {
		return deletedItems;
	}

	/**
	 * @param junkEmail cannot be null
	 */
	public final void setJunkEmail(ActionAfterDays junkEmail) {
		this.junkEmail = junkEmail;
	}

	public final ActionAfterDays getJunkEmail() {
		return junkEmail;
	}

	/**
	 * @param sentItems cannot be null
	 */
	public final void setSentItems(ActionAfterDays sentItems) {
		this.sentItems = sentItems;
	}

	public final ActionAfterDays getSentItems() {
		return sentItems;
	}

	/**
	 * @param autoDelete cannot be null
	 */
	public final void setAutoDelete(ActionAfterDays autoDelete) {
		this.autoDelete = autoDelete;
	}

	public final ActionAfterDays getAutoDelete() {
		return autoDelete;
	}

	/**
	 * @param keepForRecovery cannot be null
	 */
	public final void setKeepForRecovery(ActionAfterDays keepForRecovery) {
		this.keepForRecovery = keepForRecovery;
	}

	public final ActionAfterDays getKeepForRecovery() {
		return keepForRecovery;
	}

	/**
	 * @param aliasList cannot be null
	 */
	public final void setAliasList(String[] aliasList) {
		// Keeps the caller's array itself. A later change to that array's elements changes this
		// Domain too.
		this.aliasList = aliasList;
	}

	/**
	 * Returns the stored array itself, not a copy; changing its elements changes this Domain.
	 */
	public final String[] getAliasList() {
		return aliasList;
	}

	/**
	 * @param forwardingOptions cannot be null
	 */
	public final void setForwardingOptions(Forwarding forwardingOptions) {
		this.forwardingOptions = forwardingOptions;
	}

	public final Forwarding getForwardingOptions() {
		return forwardingOptions;
	}

	/**
	 * @param service can be null
	 */
	public final void setService(DirectoryService service) {
		this.service = service;
	}

	public final DirectoryService getService() {
		return service;
	}

	/**
	 * @param domainFooter cannot be null
	 */
	public final void setDomainFooter(Footer domainFooter) {
		this.domainFooter = domainFooter;
	}

	public final Footer getDomainFooter() {
		return domainFooter;
	}

	/**
	 * @param kerberosRealm cannot be null
	 */
	public final void setKerberosRealm(String kerberosRealm) {
		this.kerberosRealm = kerberosRealm;
	}

	public final String getKerberosRealm() {
		return kerberosRealm;
	}

	/**
	 * @param winNtName cannot be null
	 */
	public final void setWinNtName(String winNtName) {
		this.winNtName = winNtName;
	}

	public final String getWinNtName() {
		return winNtName;
	}

	/**
	 * @param pamRealm cannot be null
	 */
	public final void setPamRealm(String pamRealm) {
		this.pamRealm = pamRealm;
	}

	public final String getPamRealm() {
		return pamRealm;
	}

	/**
	 * @param ipAddressBind cannot be null
	 */
	public final void setIpAddressBind(OptionalString ipAddressBind) {
		// The optional value sits inside OptionalString, so the field itself is still documented
		// as non-null.
		this.ipAddressBind = ipAddressBind;
	}

	public final OptionalString getIpAddressBind() {
		return ipAddressBind;
	}

	/**
	 * @param logo cannot be null
	 */
	public final void setLogo(WebmailLogo logo) {
		this.logo = logo;
	}

	public final WebmailLogo getLogo() {
		return logo;
	}

	/**
	 * @param customClientLogo cannot be null
	 */
	public final void setCustomClientLogo(CustomImage customClientLogo) {
		this.customClientLogo = customClientLogo;
	}

	public final CustomImage getCustomClientLogo() {
		return customClientLogo;
	}

	/**
	 * @param checkSpoofedSender cannot be null
	 */
	public final void setCheckSpoofedSender(Boolean checkSpoofedSender) {
		this.checkSpoofedSender = checkSpoofedSender;
	}

	public final Boolean getCheckSpoofedSender() {
		return checkSpoofedSender;
	}

	/**
	 * @param renameInfo cannot be null
	 */
	public final void setRenameInfo(DomainRenameInfo renameInfo) {
		this.renameInfo = renameInfo;
	}

	public final DomainRenameInfo getRenameInfo() {
		return renameInfo;
	}

	/**
	 * @param domainQuota cannot be null
	 */
	public final void setDomainQuota(DomainQuota domainQuota) {
		// The nested quota object is shared by reference; changes made through the getter's result
		// affect this Domain.
		this.domainQuota = domainQuota;
	}

	public final DomainQuota getDomainQuota() {
		return domainQuota;
	}

	/**
	 * @param isDistributed cannot be null
	 */
	public final void setIsDistributed(Boolean isDistributed) {
		this.isDistributed = isDistributed;
	}

	public final Boolean getIsDistributed() {
		return isDistributed;
	}

	/**
	 * @param isDkimEnabled cannot be null
	 */
	public final void setIsDkimEnabled(Boolean isDkimEnabled) {
		this.isDkimEnabled = isDkimEnabled;
	}

	public final Boolean getIsDkimEnabled() {
		return isDkimEnabled;
	}

	/**
	 * @param isLdapManagementAllowed cannot be null
	 */
	public final void setIsLdapManagementAllowed(
			Boolean isLdapManagementAllowed) {
		this.isLdapManagementAllowed = isLdapManagementAllowed;
	}

	public final Boolean getIsLdapManagementAllowed() {
		return isLdapManagementAllowed;
	}

	/**
	 * @param isInstantMessagingEnabled cannot be null
	 */
	public final void setIsInstantMessagingEnabled(
			Boolean isInstantMessagingEnabled) {
		this.isInstantMessagingEnabled = isInstantMessagingEnabled;
	}

	public final Boolean getIsInstantMessagingEnabled() {
		return isInstantMessagingEnabled;
	}

	/**
	 * @param useRemoteArchiveAddress cannot be null
	 */
	public final void setUseRemoteArchiveAddress(
			Boolean useRemoteArchiveAddress) {
		this.useRemoteArchiveAddress = useRemoteArchiveAddress;
	}

	public final Boolean getUseRemoteArchiveAddress() {
		return useRemoteArchiveAddress;
	}

	/**
	 * @param remoteArchiveAddress cannot be null
	 */
	public final void setRemoteArchiveAddress(String remoteArchiveAddress) {
		// Kept even when useRemoteArchiveAddress is false; the two fields are not linked here.
		this.remoteArchiveAddress = remoteArchiveAddress;
	}

	public final String getRemoteArchiveAddress() {
		return remoteArchiveAddress;
	}

	/**
	 * @param archiveLocalMessages cannot be null
	 */
	public final void setArchiveLocalMessages(Boolean archiveLocalMessages) {
		this.archiveLocalMessages = archiveLocalMessages;
	}

	public final Boolean getArchiveLocalMessages() {
		return archiveLocalMessages;
	}

	/**
	 * @param archiveIncomingMessages cannot be null
	 */
	public final void setArchiveIncomingMessages(
			Boolean archiveIncomingMessages) {
		this.archiveIncomingMessages = archiveIncomingMessages;
	}

	public final Boolean getArchiveIncomingMessages() {
		return archiveIncomingMessages;
	}

	/**
	 * @param archiveOutgoingMessages cannot be null
	 */
	public final void setArchiveOutgoingMessages(
			Boolean archiveOutgoingMessages) {
		this.archiveOutgoingMessages = archiveOutgoingMessages;
	}

	public final Boolean getArchiveOutgoingMessages() {
		return archiveOutgoingMessages;
	}

	/**
	 * @param archiveBeforeFilter cannot be null
	 */
	public final void setArchiveBeforeFilter(Boolean archiveBeforeFilter) {
		this.archiveBeforeFilter = archiveBeforeFilter;
	}

	public final Boolean getArchiveBeforeFilter() {
		return archiveBeforeFilter;
	}

	/**
	 * Lists the fields in declaration order. A field added to the class is not printed until it is
	 * added here as well.
	 */
	@Override
	public String toString() {
		return "Domain [id=" + id + ", name=" + name + ", description="
				+ description + ", isPrimary=" + isPrimary + ", userMaxCount="
				+ userMaxCount + ", passwordExpirationEnabled="
				+ passwordExpirationEnabled + ", passwordExpirationDays="
				+ passwordExpirationDays + ", passwordHistoryCount="
				+ passwordHistoryCount + ", passwordComplexityEnabled="
				+ passwordComplexityEnabled + ", passwordMinimumLength="
				+ passwordMinimumLength + ", outgoingMessageLimit="
				+ outgoingMessageLimit + ", deletedItems=" + deletedItems
				+ ", junkEmail=" + junkEmail + ", sentItems=" + sentItems
				+ ", autoDelete=" + autoDelete + ", keepForRecovery="
				+ keepForRecovery + ", aliasList=" + Arrays.toString(aliasList)
				+ ", forwardingOptions=" + forwardingOptions + ", service="
				+ service + ", domainFooter=" + domainFooter
				+ ", kerberosRealm=" + kerberosRealm + ", winNtName="
				+ winNtName + ", pamRealm=" + pamRealm + ", ipAddressBind="
				+ ipAddressBind + ", logo=" + logo + ", customClientLogo="
				+ customClientLogo + ", checkSpoofedSender="
				+ checkSpoofedSender + ", renameInfo=" + renameInfo
				+ ", domainQuota=" + domainQuota + ", isDistributed="
				+ isDistributed + ", isDkimEnabled=" + isDkimEnabled
				+ ", isLdapManagementAllowed=" + isLdapManagementAllowed
				+ ", isInstantMessagingEnabled=" + isInstantMessagingEnabled
				+ ", useRemoteArchiveAddress=" + useRemoteArchiveAddress
				+ ", remoteArchiveAddress=" + remoteArchiveAddress
				+ ", archiveLocalMessages=" + archiveLocalMessages
				+ ", archiveIncomingMessages=" + archiveIncomingMessages
				+ ", archiveOutgoingMessages=" + archiveOutgoingMessages
				+ ", archiveBeforeFilter=" + archiveBeforeFilter + "]";
	}
}
