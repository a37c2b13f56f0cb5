/*
 * Holds the core services and hands them out through getters. Services given to the constructor
 * are ready at once; the others are built in two later steps. setXmppService must run before
 * setExtService, because setExtService reads xmppService and ports. Until setExtService has run,
 * vcards() returns null.
 */
package com.dorrinia.im.core;

import com.dorrinia.im.core.api.CoreService;
import com.dorrinia.im.core.api.service.AccessPolicyService;
import com.dorrinia.im.core.api.service.AuthService;
import com.dorrinia.im.core.api.service.ConfigurationService;
import com.dorrinia.im.core.api.service.ConversationService;
import com.dorrinia.im.core.api.service.GroupService;
import com.dorrinia.im.core.api.service.MessageService;
import com.dorrinia.im.core.api.service.SecurityService;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.api.service.ThreadService;
import com.dorrinia.im.core.api.service.VCardService;
import com.dorrinia.im.core.auth.Authentication;
import com.dorrinia.im.core.auth.OnlineAuthentication;
import com.dorrinia.im.core.backup.BackupListener;
import com.dorrinia.im.core.cert.Certificates;
import com.dorrinia.im.core.configuration.StoreConfiguration;
import com.dorrinia.im.core.conversation.ConversationServiceImpl;
import com.dorrinia.im.core.conversation.archive.Archive;
import com.dorrinia.im.core.domain.Domains;
import com.dorrinia.im.core.logging.LoggingManager;
import com.dorrinia.im.core.remote.RemoteControl;
import com.dorrinia.im.core.service.ServiceManager;
import com.dorrinia.im.core.user.UserAccessPolicy;
import com.dorrinia.im.core.user.Users;
import com.dorrinia.im.core.vcard.VCards;
import com.dorrinia.im.external.ExtService;
import com.dorrinia.im.xmpp.api.XmppService;

public class CoreRuntime implements CoreService {

    private final LoggingManager logging;
    private final StoreConfiguration configuration;
    private final Authentication offlineAuthManager;
    private final RemoteControl remote;
    private final ServiceBus bus;
    private final ThreadPool threadPool;
    private final ErrorHandler errorHandler;
    private final UserAccessPolicy accessPolicy;
    private final ConversationServiceImpl conversations;
    private final GroupService groups;
    /**
     * Fully qualified so it is not confused with java.lang.SecurityManager.
     */
    private final com.dorrinia.im.core.service.SecurityManager ciphersManager;

    /**
     * Assigned only by setXmppService and setExtService; each is null until its setter has run.
     */
    private XmppService xmppService;
    private ServiceManager ports;
    private ExtService extService;
    private Certificates certificates;
    private Domains domains;
    private Users users;
    private OnlineAuthentication authManager;
    private BackupListener backup;
    private VCards vcards;
    private Archive archive;

    public CoreRuntime(LoggingManager logging,
            StoreConfiguration configuration,
            Authentication offlineAuthManager,
            RemoteControl remote,
            ServiceBus bus,
            ThreadPool threadPool,
            ErrorHandler errorHandler,
            UserAccessPolicy accessPolicy,
            ConversationServiceImpl conversations,
            GroupService groups,
            com.dorrinia.im.core.service.SecurityManager ciphersManager) {
        this.logging = logging;
        this.configuration = configuration;
        this.offlineAuthManager = offlineAuthManager;
        this.remote = remote;
        this.bus = bus;
        this.threadPool = threadPool;
        this.errorHandler = errorHandler;
        this.accessPolicy = accessPolicy;
        this.conversations = conversations;
        this.groups = groups;
        this.ciphersManager = ciphersManager;
    }

    public void setXmppService(XmppService xmppService) {
        this.xmppService = xmppService;
        // ports is created here from the XMPP service's ports and completed later by ports.set in
        // setExtService.
        ports = new ServiceManager(configuration, bus, this.xmppService.ports());
    }

    public void setExtService(ExtService extService) {
        this.extService = extService;
        // With no prior setXmppService, xmppService.domains() throws NullPointerException; ports
        // is needed further down as well.
        certificates = new Certificates(extService,
                xmppService.domains(),
                bus,
                configuration);
        vcards = new VCards(xmppService, extService, bus);
        // users must exist before authManager, which is built from users and ports.
        users = new Users(configuration, xmppService, this.extService, bus, threadPool);
        domains = new Domains(configuration, bus, threadPool, this.extService, xmppService.domains());
        authManager = new OnlineAuthentication(users, ports, this.extService);
        // Hands the online authentication to the offline manager that auth() returns.
        offlineAuthManager.set(authManager);
        // ports gets its remaining dependencies only now, after domains has been built.
        ports.set(extService, bus, threadPool, remote, domains);
        backup = new BackupListener(xmppService.domains());
        // Registers the backup listener on the shared bus. A second call to this setter builds new
        // instances and registers one more listener.
        backup.subscribe(bus);
        accessPolicy.setExtService(users, extService, bus);
        // The archive is opened over the same conversations service that conversations() returns.
        archive = Archive.open(conversations, this.extService, configuration, bus);
    }

    public ThreadService threads() {
        return threadPool;
    }

    public ConfigurationService configuration() {
        return configuration;
    }

    public AuthService auth() {
        return offlineAuthManager;
    }

    public MessageService message() {
        return remote;
    }

    public ServiceBus bus() {
        return bus;
    }

    @Override
    public ErrorHandler errors() {
        return errorHandler;
    }

    /**
     * Returns null until setExtService has run.
     */
    public VCardService vcards() {
        return vcards;
    }

    public AccessPolicyService accessPolicy() {
        return accessPolicy;
    }

    public ConversationService conversations() {
        return conversations;
    }

    public GroupService groups() {
        return groups;
    }

    /**
     * Returns the core SecurityManager held in ciphersManager, typed as SecurityService.
     */
    public SecurityService securityService() {
        return ciphersManager;
    }
}
