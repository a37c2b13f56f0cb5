/*
 * Holds one Ml record as seventeen mutable fields: string identifiers and texts, the nested
 * SubscriptionPolicy, PostingPolicy, MlReplyTo, ArchiveSettings and HomeServer objects, two
 * Boolean flags and an Integer member count. An instance is built either empty and filled through
 * the setters, or all at once through the full constructor. No method validates or derives a
 * value, so the getters return exactly what a caller stored, and toString folds every field,
 * nested objects included, into one bracketed line.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class Ml {
	private String id;
	private String domainId;
	private String name;
	private String description;
	private String languageId;
	private String welcomeString;
	private String footerString;
	/**
	 * Nested objects are held by reference. If a caller keeps the object it passed to a setter or
	 * to the constructor and later changes it, this instance reports the change too.
	 */
	private SubscriptionPolicy subscription;
	private PostingPolicy posting;
	private MlReplyTo replyTo;
	private String otherAddress;
	private String subjectPrefix;
	/**
	 * These are boxed types, so each can be null, meaning not set; unboxing a null one into
	 * boolean or int throws NullPointerException.
	 */
	private Boolean hideSenderAddress;
	private Boolean allowEmptySubject;
	private ArchiveSettings archive;
	/**
	 * Stored as given: no code here counts members or rejects a negative or null value.
	 */
	private Integer membersCount;
	private HomeServer homeServer;
	
	/**
	 * Leaves every field null until the setters fill it.
	 */
	public Ml() {}
	
	/**
	 * Parameters follow the field order, and the first seven are all Strings, so swapping two of
	 * them still compiles and puts values in the wrong fields.
	 */
	public Ml(String id, String domainId, String name, String description,
			String languageId, String welcomeString, String footerString,
			SubscriptionPolicy subscription, PostingPolicy posting,
			MlReplyTo replyTo, String otherAddress, String subjectPrefix,
			Boolean hideSenderAddress, Boolean allowEmptySubject,
			ArchiveSettings archive, Integer membersCount, HomeServer homeServer) {
		super();
		this.id = id;
		this.domainId = domainId;
		this.name = name;
		this.description = description;
		this.languageId = languageId;
		this.welcomeString = welcomeString;
		this.footerString = footerString;
		this.subscription = subscription;
		this.posting = posting;
		this.replyTo = replyTo;
		this.otherAddress = otherAddress;
		this.subjectPrefix = subjectPrefix;
		this.hideSenderAddress = hideSenderAddress;
		this.allowEmptySubject = allowEmptySubject;
		this.archive = archive;
		this.membersCount = membersCount;
		this.homeServer = homeServer;
	}

	/**
	 * Accessors are final, so a subclass can't change how a field is read or written; each setter
	 * simply replaces the field, null included.
	 */
	public final void setId(String id) {
		this.id = id;
	}

	public final String getId() {
		return id;
	}

	public final void setDomainId(String domainId) {
		this.domainId = domainId;
	}

	public final String getDomainId() {
		return domainId;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getDescription() {
		return description;
	}

	public final void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

	public final String getLanguageId() {
		return languageId;
	}

	public final void setWelcomeString(String welcomeString) {
		this.welcomeString = welcomeString;
	}

	public final String getWelcomeString() {
		return welcomeString;
	}

	public final void setFooterString(String footerString) {
		this.footerString = footerString;
	}

	public final String getFooterString() {
		return footerString;
	}

	public final void setSubscription(SubscriptionPolicy subscription) {
		this.subscription = subscription;
	}

	public final SubscriptionPolicy getSubscription() {
		return subscription;
	}

	public final void setPosting(PostingPolicy posting) {
		this.posting = posting;
	}

	public final PostingPolicy getPosting() {
		return posting;
	}

	public final void setReplyTo(MlReplyTo replyTo) {
		this.replyTo = replyTo;
	}

	public final MlReplyTo getReplyTo() {
		return replyTo;
	}

	public final void setOtherAddress(String otherAddress) {
		this.otherAddress = otherAddress;
	}

	public final String getOtherAddress() {
		return otherAddress;
	}

	public final void setSubjectPrefix(String subjectPrefix) {
		this.subjectPrefix = subjectPrefix;
	}

	public final String getSubjectPrefix() {
		return subjectPrefix;
	}

	public final void setHideSenderAddress(Boolean hideSenderAddress) {
		this.hideSenderAddress = hideSenderAddress;
	}

	public final Boolean getHideSenderAddress() {
		return hideSenderAddress;
	}

	public final void setAllowEmptySubject(Boolean allowEmptySubject) {
		this.allowEmptySubject = allowEmptySubject;
	}

	public final Boolean getAllowEmptySubject() {
		return allowEmptySubject;
	}

	public final void setArchive(ArchiveSettings archive) {
		this.archive = archive;
	}

	public final ArchiveSettings getArchive() {
		return archive;
	}

	public final void setMembersCount(Integer membersCount) {
		this.membersCount = membersCount;
	}

	public final Integer getMembersCount() {
		return membersCount;
	}

	public final void setHomeServer(HomeServer homeServer) {
		this.homeServer = homeServer;
	}

	public final HomeServer getHomeServer() {
		return homeServer;
	}

	@Override
	public String toString() {
		// String concatenation prints a null field as "null" and shows nested objects through
		// their own toString, so this output is only as detailed as those classes make it.
		return "Ml [id=" + id + ", domainId=" + domainId + ", name=" + name
				+ ", description=" + description + ", languageId=" + languageId
				+ ", welcomeString=" + welcomeString + ", footerString="
				+ footerString + ", subscription=" + subscription
				+ ", posting=" + posting + ", replyTo=" + replyTo
				+ ", otherAddress=" + otherAddress + ", subjectPrefix="
				+ subjectPrefix + ", hideSenderAddress=" + hideSenderAddress
				+ ", allowEmptySubject=" + allowEmptySubject + ", archive="
				+ archive + ", membersCount=" + membersCount + ", homeServer="
				+ homeServer + "]";
	}
	
	
}
