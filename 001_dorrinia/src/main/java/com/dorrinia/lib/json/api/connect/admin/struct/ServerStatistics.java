package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Holder for 25 values, all reference types and all null after the no-arg constructor. Fields are
 * set independently, and no method checks one against another. There is no equals or hashCode
 * override, and no synchronization: an instance filled in one thread and read in another needs
 * outside coordination to be seen complete.
 */
public class ServerStatistics {
    /**
     * Integer, not int, so null means unset; unboxing a null start into int throws
     * NullPointerException.
     */
    private Integer start;
    private Distance uptime;
    private OccupiedStorage storage;
    private MessageThroughput received;
    private MessageThroughput storedInQueue;
    private MessageThroughput transmitted;
    private MessageThroughput deliveredToLocals;
    private MessageThroughput mx;
    private MessageThroughput relay;
    private FailureAndBounce failures;
    private Notifications deliveryStatus;
    private AntivirusStats antivirus;
    private SpamStats spam;
    private OtherStats other;
    private SmtpServerStats smtpServer;
    private SmtpClientStats smtpClient;
    private Pop3ServerStats pop3Server;
    private Pop3ClientStats pop3Client;
    private ImapServerStats imapServer;
    private LdapServerStats ldapServer;
    private WebServerStats webServer;
    private XmppServerStats xmppServer;
    private DnsResolverStats dnsResolver;
    private AntibombingStats antibombing;
    private GreylistingStats greylisting;
    
    /* constructors */
    public ServerStatistics() {
        
    }
    
    /**
     * Six consecutive parameters, received through relay, are all MessageThroughput. Passing them
     * out of order compiles and silently files values under the wrong name. Keep the order of the
     * field list, which toString also follows.
     */
    public ServerStatistics(Integer start, Distance uptime, OccupiedStorage storage, 
                MessageThroughput received, MessageThroughput storedInQueue, MessageThroughput transmitted,
                MessageThroughput deliveredToLocals, MessageThroughput mx, MessageThroughput relay, 
                FailureAndBounce failures, Notifications deliveryStatus, AntivirusStats antivirus, 
                SpamStats spam, OtherStats other, SmtpServerStats smtpServer, SmtpClientStats smtpClient, 
                Pop3ServerStats pop3Server, Pop3ClientStats pop3Client, ImapServerStats imapServer, LdapServerStats ldapServer, 
                WebServerStats webServer, XmppServerStats xmppServer, DnsResolverStats dnsResolver, 
                AntibombingStats antibombing, GreylistingStats greylisting) {
        
        // Each argument is stored as passed, null included. Nested objects are referenced, not
        // copied, so a caller that later changes one also changes what this object holds.
        this.start = start;
        this.uptime = uptime;
        this.storage = storage;
        this.received = received;
        this.storedInQueue = storedInQueue;
        // The space after the dot is legal Java; this still assigns the field.
        this. transmitted = transmitted;
        this.deliveredToLocals = deliveredToLocals;
        this.mx = mx;
        this.relay = relay;
        this.failures = failures;
        this.deliveryStatus = deliveryStatus;
        this.antivirus = antivirus;
        this.spam = spam;
        this.other = other;
        this.smtpServer = smtpServer;
        this.smtpClient = smtpClient;
        this.pop3Server = pop3Server;
        this.pop3Client = pop3Client;
        this.imapServer = imapServer;
        this.ldapServer = ldapServer;
        this.webServer = webServer;
        this.xmppServer = xmppServer;
        this.dnsResolver = dnsResolver;
        this.antibombing = antibombing;
        this.greylisting = greylisting;
        
    }

    /* 
     * Sets start to newValue
     * @param newValue - new value of start.
     */
    public final void setStart(Integer newValue) {
        this.start = newValue;
    }
    /* 
     * Gets start
     * @return start.
     */
    public final Integer getStart() {
        return this.start;
    }

    /* 
     * Sets uptime to newValue
     * @param newValue - new value of uptime.
     */
    public final void setUptime(Distance newValue) {
        // Like every setter in this class, this stores the reference without copying or checking
        // it; passing null clears the entry.
        this.uptime= newValue;
    }
    /* 
     * Gets uptime
     * @return uptime.
     */
    public final Distance getUptime() {
        return this.uptime;
    }

    /* 
     * Sets storage to newValue
     * @param newValue - new value of storage.
     */
    public final void setStorage(OccupiedStorage newValue) {
        this.storage = newValue;
    }
    /* 
     * Gets storage
     * @return storage.
     */
    public final OccupiedStorage getStorage() {
        return this.storage;
    }

    /* 
     * Sets received to newValue
     * @param newValue - new value of received.
     */
    public final void setReceived(MessageThroughput newValue) {
        this.received = newValue;
    }
    /* 
     * Gets received
     * @return received.
     */
    public final MessageThroughput getReceived() {
        return this.received;
    }

    /* 
     * Sets storedInQueue to newValue
     * @param newValue - new value of storedInQueue.
     */
    public final void setStoredInQueue(MessageThroughput newValue) {
        this.storedInQueue= newValue;
    }
    /* 
     * Gets storedInQueue
     * @return storedInQueue.
     */
    public final MessageThroughput getStoredInQueue() {
        return this.storedInQueue;
    }

    /* 
     * Sets transmitted to newValue
     * @param newValue - new value of transmitted.
     */
    public final void setTransmitted(MessageThroughput newValue) {
        this.transmitted= newValue;
    }
    /* 
     * Gets transmitted
     * @return transmitted.
     */
    public final MessageThroughput getTransmitted() {
        return this.transmitted;
    }

    /* 
     * Sets deliveredToLocals to newValue
     * @param newValue - new value of deliveredToLocals.
     */
    public final void setDeliveredToLocals(MessageThroughput newValue) {
        this.deliveredToLocals = newValue;
    }
    /* 
     * Gets deliveredToLocals
     * @return deliveredToLocals.
     */
    public final MessageThroughput getDeliveredToLocals() {
        return this.deliveredToLocals;
    }

    /* 
     * Sets mx to newValue
     * @param newValue - new value of mx.
     */
    public final void setMx(MessageThroughput newValue) {
        this.mx = newValue;
    }
    /* 
     * Gets mx
     * @return mx.
     */
    public final MessageThroughput getMx() {
        return this.mx;
    }

    /* 
     * Sets relay to newValue
     * @param newValue - new value of relay.
     */
    public final void setRelay(MessageThroughput newValue) {
        this.relay = newValue;
    }
    /* 
     * Gets relay
     * @return relay.
     */
    public final MessageThroughput getRelay() {
        return this.relay;
    }

    /* 
     * Sets failures to newValue
     * @param newValue - new value of failures.
     */
    public final void setFailures(FailureAndBounce newValue) {
        this.failures = newValue;
    }
    /* 
     * Gets failures
     * @return failures.
     */
    public final FailureAndBounce getFailures() {
        return this.failures;
    }

    /* 
     * Sets deliveryStatus to newValue
     * @param newValue - new value of deliveryStatus.
     */
    public final void setDeliveryStatus(Notifications newValue) {
        this.deliveryStatus= newValue;
    }
    /* 
     * Gets deliveryStatus
     * @return deliveryStatus.
     */
    public final Notifications getDeliveryStatus() {
        return this.deliveryStatus;
    }

    /* 
     * Sets antivirus to newValue
     * @param newValue - new value of antivirus.
     */
    public final void setAntivirus(AntivirusStats newValue) {
        this.antivirus = newValue;
    }
    /* 
     * Gets antivirus
     * @return antivirus.
     */
    public final AntivirusStats getAntivirus() {
        return this.antivirus;
    }

    /* 
     * Sets spam to newValue
     * @param newValue - new value of spam.
     */
    public final void setSpam(SpamStats newValue) {
        this.spam = newValue;
    }
    /* 
     * Gets spam
     * @return spam.
     */
    public final SpamStats getSpam() {
        return this.spam;
    }

    /* 
     * Sets other to newValue
     * @param newValue - new value of other.
     */
    public final void setOther(OtherStats newValue) {
        this.other = newValue;
    }
    /* 
     * Gets other
     * @return other.
     */
    public final OtherStats getOther() {
        return this.other;
    }

    /* 
     * Sets smtpServer to newValue
     * @param newValue - new value of smtpServer.
     */
    public final void setSmtpServer(SmtpServerStats newValue) {
        this.smtpServer = newValue;
    }
    /* 
     * Gets smtpServer
     * @return smtpServer.
     */
    public final SmtpServerStats getSmtpServer() {
        return this.smtpServer;
    }

    /* 
     * Sets smtpClient to newValue
     * @param newValue - new value of smtpClient.
     */
    public final void setSmtpClient(SmtpClientStats newValue) {
        this.smtpClient = newValue;
    }
    /* 
     * Gets smtpClient
     * @return smtpClient.
     */
    public final SmtpClientStats getSmtpClient() {
        return this.smtpClient;
    }

    /* 
     * Sets pop3Server to newValue
     * @param newValue - new value of pop3Server.
     */
    public final void setPop3Server(Pop3ServerStats newValue) {
        this.pop3Server = newValue;
    }
    /* 
     * Gets pop3Server
     * @return pop3Server.
     */
    public final Pop3ServerStats getPop3Server() {
        return this.pop3Server;
    }

    /* 
     * Sets pop3Client to newValue
     * @param newValue - new value of pop3Client.
     */
    public final void setPop3Client(Pop3ClientStats newValue) {
        this.pop3Client = newValue;
    }
    /* 
     * Gets pop3Client
     * @return pop3Client.
     */
    public final Pop3ClientStats getPop3Client() {
        return this.pop3Client;
    }

    /* 
     * Sets imapServer to newValue
     * @param newValue - new value of imapServer.
     */
    public final void setImapServer(ImapServerStats newValue) {
        this.imapServer = newValue;
    }
    /* 
     * Gets imapServer
     * @return imapServer.
     */
    public final ImapServerStats getImapServer() {
        return this.imapServer;
    }

    /* 
     * Sets ldapServer to newValue
     * @param newValue - new value of ldapServer.
     */
    public final void setLdapServer(LdapServerStats newValue) {
        this.ldapServer = newValue;
    }
    /* 
     * Gets ldapServer
     * @return ldapServer.
     */
    public final LdapServerStats getLdapServer() {
        return this.ldapServer;
    }

    /* 
     * Sets webServer to newValue
     * @param newValue - new value of webServer.
     */
    public final void setWebServer(WebServerStats newValue) {
        this.webServer = newValue;
    }
    /* 
     * Gets webServer
     * @return webServer.
     */
    public final WebServerStats getWebServer() {
        return this.webServer;
    }

    /* 
     * Sets xmppServer to newValue
     * @param newValue - new value of xmppServer.
     */
    public final void setXmppServer(XmppServerStats newValue) {
        this.xmppServer = newValue;
    }
    /* 
     * Gets xmppServer
     * @return xmppServer.
     */
    public final XmppServerStats getXmppServer() {
        return this.xmppServer;
    }

    /* 
     * Sets dnsResolver to newValue
     * @param newValue - new value of dnsResolver.
     */
    public final void setDnsResolver(DnsResolverStats newValue) {
        this.dnsResolver = newValue;
    }
    /* 
     * Gets dnsResolver
     * @return dnsResolver.
     */
    public final DnsResolverStats getDnsResolver() {
        return this.dnsResolver;
    }

    /* 
     * Sets antibombing to newValue
     * @param newValue - new value of antibombing.
     */
    public final void setAntibombing(AntibombingStats newValue) {
        this.antibombing = newValue;
    }
    /* 
     * Gets antibombing
     * @return antibombing.
     */
    public final AntibombingStats getAntibombing() {
        return this.antibombing;
    }

    /* 
     * Sets greylisting to newValue
     * @param newValue - new value of greylisting.
     */
    public final void setGreylisting(GreylistingStats newValue) {
        this.greylisting = newValue;
    }
    /* 
     * Gets greylisting
     * @return greylisting.
     */
    public final GreylistingStats getGreylisting() {
        return this.greylisting;
    }

    /**
     * Concatenates all 25 fields in declaration order, calling each nested object's toString. A
     * null field prints as "null" and does not throw. The output grows with the text of every
     * nested object.
     */
    @Override
    public String toString() {
        return "ServerStatistics [start=" + start + ", uptime=" + uptime + ", storage=" + storage + ", received=" + received
                + ", storedInQueue=" + storedInQueue + ", transmitted=" + transmitted + ", deliveredToLocals=" + deliveredToLocals 
                + ", mx=" + mx + ", relay=" + relay + ", failures=" + failures + ", deliveryStatus=" + deliveryStatus 
                + ", antivirus=" + antivirus + ", spam=" + spam + ", other=" + other + ", smtpServer=" + smtpServer 
                + ", smtpClient=" + smtpClient + ", pop3Server=" + pop3Server + ", pop3Client=" + pop3Client + ", imapServer=" + imapServer 
                + ", ldapServer=" + ldapServer + ", webServer=" + webServer + ", xmppServer=" + xmppServer + ", dnsResolver=" + dnsResolver 
                + ", antibombing=" + antibombing + ", greylisting=" + greylisting + "]";
    }

    
}
