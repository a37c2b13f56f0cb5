/*
 * Models one mail message as a mutable bean: identity and folder, watermark, addresses, dates kept
 * as strings, flags, security info, body parts, attachments and headers. Each field has a final
 * setter and getter that store and return the reference unchanged, with no validation, copying or
 * cross-field checks. Nothing ties hasAttachment to the attachments array, or signInfo to sign.
 * The nested SignInfo and EncryptInfo objects and the arrays are shared with whoever passes them
 * in, and toString flattens everything into one name=value line.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mails;

import com.dorrinia.lib.json.api.connect.webmail.struct.PriorityType;

public class Mail {
    private String id;
    private String folderId;
    /**
     * Boxed Long: null means the value was never set, and getWatermark returns that null rather
     * than zero.
     */
    private Long watermark;
    /**
     * A single Email, unlike to, cc, bcc and replyTo, which are arrays.
     */
    private Email from;
    private Email sender;
    /**
     * Arrays are kept by reference: editing one after setTo also changes this Mail, and both null
     * and empty arrays pass through unchanged.
     */
    private Email[] to;
    private Email[] cc;
    private Email[] bcc;
    /**
     * Dates are plain strings; no parsing or format check happens here, so any text is accepted.
     */
    private String sendDate;
    private String receiveDate;
    private String modifiedDate;
    private Email[] replyTo;
    private Email notificationTo;
    private String subject;
    /**
     * PriorityType value; null when unset, like every other field in this class.
     */
    private PriorityType priority;
    private Integer size;
    /**
     * Flags are boxed Booleans with three states: true, false, or null when not set. For example,
     * if (mail.getIsSeen()) throws NullPointerException when the flag is null.
     */
    private Boolean isSeen;
    private Boolean isAnswered;
    private Boolean isFlagged;
    private Boolean isForwarded;
    private Boolean isJunk;
    private Boolean isMDNSent;
    private Boolean showExternal;
    /**
     * requestDSN and isMDNSent are stored like the other flags, with no side effects here.
     */
    private Boolean requestDSN;
    private Boolean hasAttachment;
    private Boolean isDraft;
    private Boolean isReadOnly;
    /**
     * Nested results, SignInfo and EncryptInfo, each with its own flag and error; the sign and
     * encrypt flags below are separate and are not synced with these.
     */
    private SignInfo signInfo;
    private EncryptInfo encryptInfo;
    /**
     * DisplayableMimePart array followed by an Attachment array; hasAttachment is not derived from
     * the length of attachments.
     */
    private DisplayableMimePart[] displayableParts;
    private Attachment[] attachments;
    private MimeHeader[] headers;
    /**
     * send, sign and encrypt are three independent flags; nothing here enforces any combination of
     * them.
     */
    private Boolean send;
    private Boolean sign;
    private Boolean encrypt;

    /**
     * Setters accept null and overwrite without checks; because the accessors are final,
     * subclasses cannot override them.
     */
    public final void setId(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public final void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public final String getFolderId() {
        return this.folderId;
    }

    /**
     * Long accepts any value; nothing checks it against a previous watermark.
     */
    public final void setWatermark(Long watermark) {
        this.watermark = watermark;
    }

    public final Long getWatermark() {
        return this.watermark;
    }

    public final void setFrom(Email from) {
        this.from = from;
    }

    public final Email getFrom() {
        return this.from;
    }

    public final void setSender(Email sender) {
        this.sender = sender;
    }

    public final Email getSender() {
        return this.sender;
    }

    /**
     * Stores the caller's array itself; getTo hands back the same instance, not a copy.
     */
    public final void setTo(Email[] to) {
        this.to = to;
    }

    public final Email[] getTo() {
        return this.to;
    }

    public final void setCc(Email[] cc) {
        this.cc = cc;
    }

    public final Email[] getCc() {
        return this.cc;
    }

    public final void setBcc(Email[] bcc) {
        this.bcc = bcc;
    }

    public final Email[] getBcc() {
        return this.bcc;
    }

    public final void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public final String getSendDate() {
        return this.sendDate;
    }

    public final void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public final String getReceiveDate() {
        return this.receiveDate;
    }

    public final void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public final String getModifiedDate() {
        return this.modifiedDate;
    }

    public final void setReplyTo(Email[] replyTo) {
        this.replyTo = replyTo;
    }

    public final Email[] getReplyTo() {
        return this.replyTo;
    }

    public final void setNotificationTo(Email notificationTo) {
        this.notificationTo = notificationTo;
    }

    public final Email getNotificationTo() {
        return this.notificationTo;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final void setPriority(PriorityType priority) {
        this.priority = priority;
    }

    public final PriorityType getPriority() {
        return this.priority;
    }

    /**
     * Any Integer, including a negative one, is stored as it is.
     */
    public final void setSize(Integer size) {
        this.size = size;
    }

    public final Integer getSize() {
        return this.size;
    }

    public final void setIsSeen(Boolean isSeen) {
        this.isSeen = isSeen;
    }

    public final Boolean getIsSeen() {
        return this.isSeen;
    }

    public final void setIsAnswered(Boolean isAnswered) {
        this.isAnswered = isAnswered;
    }

    public final Boolean getIsAnswered() {
        return this.isAnswered;
    }

    public final void setIsFlagged(Boolean isFlagged) {
        this.isFlagged = isFlagged;
    }

    public final Boolean getIsFlagged() {
        return this.isFlagged;
    }

    public final void setIsForwarded(Boolean isForwarded) {
        this.isForwarded = isForwarded;
    }

    public final Boolean getIsForwarded() {
        return this.isForwarded;
    }

    public final void setIsJunk(Boolean isJunk) {
        this.isJunk = isJunk;
    }

    public final Boolean getIsJunk() {
        return this.isJunk;
    }

    public final void setIsMDNSent(Boolean isMDNSent) {
        this.isMDNSent = isMDNSent;
    }

    public final Boolean getIsMDNSent() {
        return this.isMDNSent;
    }

    public final void setShowExternal(Boolean showExternal) {
        this.showExternal = showExternal;
    }

    public final Boolean getShowExternal() {
        return this.showExternal;
    }

    public final void setRequestDSN(Boolean requestDSN) {
        this.requestDSN = requestDSN;
    }

    public final Boolean getRequestDSN() {
        return this.requestDSN;
    }

    /**
     * Independent of setAttachments: a Mail can hold hasAttachment true with a null array, so a
     * reader sees whatever each setter was last given.
     */
    public final void setHasAttachment(Boolean hasAttachment) {
        this.hasAttachment = hasAttachment;
    }

    public final Boolean getHasAttachment() {
        return this.hasAttachment;
    }

    public final void setIsDraft(Boolean isDraft) {
        this.isDraft = isDraft;
    }

    public final Boolean getIsDraft() {
        return this.isDraft;
    }

    public final void setIsReadOnly(Boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    public final Boolean getIsReadOnly() {
        return this.isReadOnly;
    }

    public final void setSignInfo(SignInfo signInfo) {
        this.signInfo = signInfo;
    }

    public final SignInfo getSignInfo() {
        return this.signInfo;
    }

    /**
     * Shares the given EncryptInfo, so later changes to it show through getEncryptInfo and
     * toString.
     */
    public final void setEncryptInfo(EncryptInfo encryptInfo) {
        this.encryptInfo = encryptInfo;
    }

    public final EncryptInfo getEncryptInfo() {
        return this.encryptInfo;
    }

    public final void setDisplayableParts(DisplayableMimePart[] displayableParts) {
        this.displayableParts = displayableParts;
    }

    public final DisplayableMimePart[] getDisplayableParts() {
        return this.displayableParts;
    }

    public final void setAttachments(Attachment[] attachments) {
        this.attachments = attachments;
    }

    public final Attachment[] getAttachments() {
        return this.attachments;
    }

    /**
     * Replaces the whole header array; there is no method that adds a single header.
     */
    public final void setHeaders(MimeHeader[] headers) {
        this.headers = headers;
    }

    public final MimeHeader[] getHeaders() {
        return this.headers;
    }

    public final void setSend(Boolean send) {
        this.send = send;
    }

    public final Boolean getSend() {
        return this.send;
    }

    public final void setSign(Boolean sign) {
        this.sign = sign;
    }

    public final Boolean getSign() {
        return this.sign;
    }

    public final void setEncrypt(Boolean encrypt) {
        this.encrypt = encrypt;
    }

    public final Boolean getEncrypt() {
        return this.encrypt;
    }

    /**
     * Builds one line of name=value pairs in field declaration order. Arrays print as Java's
     * default type-and-hash text, for example
     * to=[Lcom.dorrinia.lib.json.api.connect.webmail.struct.mails.Email;@ followed by a hex hash,
     * not their elements. Null fields print as null. signInfo and encryptInfo insert their own
     * unbracketed pair lists, and from and sender use Email's toString.
     */
    @Override
    public String toString() {
        return  "id=" + id + ", " +
                "folderId=" + folderId + ", " +
                "watermark=" + watermark + ", " +
                "from=" + from + ", " +
                "sender=" + sender + ", " +
                "to=" + to + ", " +
                "cc=" + cc + ", " +
                "bcc=" + bcc + ", " +
                "sendDate=" + sendDate + ", " +
                "receiveDate=" + receiveDate + ", " +
                "modifiedDate=" + modifiedDate + ", " +
                "replyTo=" + replyTo + ", " +
                "notificationTo=" + notificationTo + ", " +
                "subject=" + subject + ", " +
                "priority=" + priority + ", " +
                "size=" + size + ", " +
                "isSeen=" + isSeen + ", " +
                "isAnswered=" + isAnswered + ", " +
                "isFlagged=" + isFlagged + ", " +
                "isForwarded=" + isForwarded + ", " +
                "isJunk=" + isJunk + ", " +
                "isMDNSent=" + isMDNSent + ", " +
                "showExternal=" + showExternal + ", " +
                "requestDSN=" + requestDSN + ", " +
                "hasAttachment=" + hasAttachment + ", " +
                "isDraft=" + isDraft + ", " +
                "isReadOnly=" + isReadOnly + ", " +
                "signInfo=" + signInfo + ", " +
                "encryptInfo=" + encryptInfo + ", " +
                "displayableParts=" + displayableParts + ", " +
                "attachments=" + attachments + ", " +
                "headers=" + headers + ", " +
                "send=" + send + ", " +
                "sign=" + sign + ", " +
                "encrypt=" + encrypt;
    }
}
