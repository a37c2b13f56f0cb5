/*
 * Holds one Ml record's settings as a mutable bean with no logic beyond storage. A caller either
 * passes all seventeen values to the full constructor, or starts from the empty one and calls
 * setters, then reads values back through the matching getters. Subscription, posting, archive and
 * home-server settings are references to other types of this package, and the reply-to choice is
 * an MlReplyTo constant. No field is validated or defaulted, so any of them can be null.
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
    private SubscriptionPolicy subscription;
    private PostingPolicy posting;
    private MlReplyTo replyTo;
    /**
     * Stored separately from replyTo, and nothing in this class links it to the
     * MlReplyTo.OtherAddress choice, so the two fields are set independently and may disagree.
     */
    private String otherAddress;
    private String subjectPrefix;
    /**
     * Boolean wrappers here and on the next line allow a third, unset state: null differs from
     * false, and unboxing a null into a primitive boolean throws NullPointerException.
     */
    private Boolean hideSenderAddress;
    private Boolean allowEmptySubject;
    private ArchiveSettings archive;
    /**
     * No range check is made, so a negative count or null is stored exactly as given.
     */
    private Integer membersCount;
    private HomeServer homeServer;

    /**
     * Leaves every field null so the setters can fill the object one value at a time.
     */
    public Ml() {
    }

    /**
     * Assigns each argument to the field of the same name, in declaration order. Many neighbouring
     * parameters share the type String, so swapping two of them, say name and description, still
     * compiles and silently stores each value in the other's field.
     */
    public Ml(String id, String domainId, String name, String description, String languageId, String welcomeString, String footerString, SubscriptionPolicy subscription, PostingPolicy posting, MlReplyTo replyTo, String otherAddress, String subjectPrefix, Boolean hideSenderAddress, Boolean allowEmptySubject, ArchiveSettings archive, Integer membersCount, HomeServer homeServer) {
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
     * Accessors are final, so a subclass can add members but cannot change how any field is read
     * or written.
     */
    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getDomainId() {
        return domainId;
    }

    public final void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getLanguageId() {
        return languageId;
    }

    public final void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public final String getWelcomeString() {
        return welcomeString;
    }

    public final void setWelcomeString(String welcomeString) {
        this.welcomeString = welcomeString;
    }

    public final String getFooterString() {
        return footerString;
    }

    public final void setFooterString(String footerString) {
        this.footerString = footerString;
    }

    public final SubscriptionPolicy getSubscription() {
        return subscription;
    }

    public final void setSubscription(SubscriptionPolicy subscription) {
        this.subscription = subscription;
    }

    public final PostingPolicy getPosting() {
        return posting;
    }

    public final void setPosting(PostingPolicy posting) {
        this.posting = posting;
    }

    public final MlReplyTo getReplyTo() {
        return replyTo;
    }

    public final void setReplyTo(MlReplyTo replyTo) {
        this.replyTo = replyTo;
    }

    public final String getOtherAddress() {
        return otherAddress;
    }

    public final void setOtherAddress(String otherAddress) {
        this.otherAddress = otherAddress;
    }

    public final String getSubjectPrefix() {
        return subjectPrefix;
    }

    public final void setSubjectPrefix(String subjectPrefix) {
        this.subjectPrefix = subjectPrefix;
    }

    public final Boolean getHideSenderAddress() {
        return hideSenderAddress;
    }

    public final void setHideSenderAddress(Boolean hideSenderAddress) {
        this.hideSenderAddress = hideSenderAddress;
    }

    public final Boolean getAllowEmptySubject() {
        return allowEmptySubject;
    }

    public final void setAllowEmptySubject(Boolean allowEmptySubject) {
        this.allowEmptySubject = allowEmptySubject;
    }

    public final ArchiveSettings getArchive() {
        return archive;
    }

    public final void setArchive(ArchiveSettings archive) {
        this.archive = archive;
    }

    public final Integer getMembersCount() {
        return membersCount;
    }

    public final void setMembersCount(Integer membersCount) {
        this.membersCount = membersCount;
    }

    public final HomeServer getHomeServer() {
        return homeServer;
    }

    public final void setHomeServer(HomeServer homeServer) {
        this.homeServer = homeServer;
    }

    @Override
    public String toString() {
        // Lists all seventeen fields as name=value pairs joined by ", ", with no class name or
        // braces, e.g. "id=7, domainId=null, name=...". Nested objects print through their own
        // toString, and a null prints as "null".
        return "id=" + id + ", domainId=" + domainId + ", name=" + name + ", description=" + description + ", languageId=" + languageId + ", welcomeString=" + welcomeString + ", footerString=" + footerString + ", subscription=" + subscription + ", posting=" + posting + ", replyTo=" + replyTo + ", otherAddress=" + otherAddress + ", subjectPrefix=" + subjectPrefix + ", hideSenderAddress=" + hideSenderAddress + ", allowEmptySubject=" + allowEmptySubject + ", archive=" + archive + ", membersCount=" + membersCount + ", homeServer=" + homeServer;
    }
}
