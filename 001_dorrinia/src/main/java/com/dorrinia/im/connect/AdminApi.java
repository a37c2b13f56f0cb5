/*
 * Talks to the server's JSON-RPC admin API and turns its answers into callbacks on the
 * external-service handler interfaces. Each public method fetches one area, such as certificates,
 * domains, users, listening ports, IP access groups, security policy, messaging settings or
 * archive settings, and feeds the handler item by item. Login and logout go through the Session
 * API with the stored credentials. The base class calls login again when a request fails with a
 * session timeout. Port and security access both go through AddressFilter, with error handlers
 * that report unknown groups to the same handler.
 */
package com.dorrinia.im.connect;

import com.dorrinia.im.common.InetAddressUtil;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.common.error.ServiceException;
import com.dorrinia.im.external.ExtService;
import com.dorrinia.lib.json.api.connect.admin.iface.Archive;
import com.dorrinia.lib.json.api.connect.admin.iface.ConnectCertificate;
import com.dorrinia.lib.json.api.connect.admin.iface.Domains;
import com.dorrinia.lib.json.api.connect.admin.iface.InstantMessaging;
import com.dorrinia.lib.json.api.connect.admin.iface.SecurityPolicy;
import com.dorrinia.lib.json.api.connect.admin.iface.Services;
import com.dorrinia.lib.json.api.connect.admin.iface.Session;
import com.dorrinia.lib.json.api.connect.admin.iface.Users;
import com.dorrinia.lib.json.api.connect.admin.iface.common.IpAddressGroups;
import com.dorrinia.lib.json.api.connect.admin.struct.AddressType;
import com.dorrinia.lib.json.api.connect.admin.struct.AuthResult;
import com.dorrinia.lib.json.api.connect.admin.struct.Domain;
import com.dorrinia.lib.json.api.connect.admin.struct.Listener;
import com.dorrinia.lib.json.api.connect.admin.struct.SecurityPolicyOptions;
import com.dorrinia.lib.json.api.connect.admin.struct.Service;
import com.dorrinia.lib.json.api.connect.admin.struct.User;
import com.dorrinia.lib.json.api.connect.admin.struct.common.ApiApplication;
import com.dorrinia.lib.json.api.connect.admin.struct.common.Certificate;
import com.dorrinia.lib.json.api.connect.admin.struct.common.CertificateType;
import com.dorrinia.lib.json.api.connect.admin.struct.common.NamedMultiValue;
import com.dorrinia.lib.json.api.connect.admin.struct.common.NamedValue;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SearchQuery;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.codec.binary.Base64;

public class AdminApi extends ApiClient {
	
	private static final String API_PATH = "/admin/api/jsonrpc/";
	public static final Integer PORT_DEFAULT = 4040;
	
    private static final Logger LOG = Logger.getLogger(AdminApi.class.getName());
    
	private final ApiApplication app = new ApiApplication();
	private final String username;
	private final String password;

	/**
	 * Immutable holder returned by getArchiveSettings.
	 */
	private static class ArchiveSettingsIml implements ExtService.ArchiveSettings {
		private final String path;
		private final boolean enabled;

		public ArchiveSettingsIml(String path, boolean enabled) {
			this.path = path;
			this.enabled = enabled;
		}

		@Override
		public String getPath() {
			return path;
		}

		@Override
		public boolean isEnabled() {
			return enabled;
		}
	}
	

	/**
	 * Marks a service's access list as incomplete through filterUnknown, then logs the service
	 * name and the missing group id.
	 */
	private static class PortErrorHandler implements AddressFilter.ErrorHandler {
		private final String serviceName;
		private final ExtService.AccessHandler handler;

		public PortErrorHandler(ExtService.AccessHandler handler, String serviceName) {
			this.handler = handler;
			this.serviceName = serviceName;
		}

		@Override
		public void groupNotFound(String groupId) throws ServiceException {
			handler.filterUnknown();
			LOG.log(Level.INFO, "IP access limit of {0} service incomplete, unknown IP group '{1}' specified. Service may be accessible to less IP addresses than intended.",
					new Object[]{serviceName, groupId});
			LOG.log(Level.WARNING, "IP access limit of {0} service incomplete, unknown IP group '{1}' specified. Service may be accessible to less IP addresses than intended.",
					new Object[]{serviceName, groupId});
		}
	}

	/**
	 * Same reaction as PortErrorHandler, but for the exception group of the security policy, so
	 * the handler learns that the exception list is incomplete.
	 */
	private static class SecurityErrorHandler implements AddressFilter.ErrorHandler {
		private final ExtService.SecurityAccessHandler handler;

		public SecurityErrorHandler(ExtService.SecurityAccessHandler handler) {
			this.handler = handler;
		}

		@Override
		public void groupNotFound(String groupId) throws ServiceException {
			handler.filterUnknown();
			LOG.log(Level.INFO, "Security policy exception incomplete, unknown IP group '{0}' specified. Unsecure connection/authentication may be allowed to less IP addresses than intended.",
					new Object[]{groupId});
			LOG.log(Level.WARNING, "Security policy exception incomplete, unknown IP group '{0}' specified. Unsecure connection/authentication may be allowed to less IP addresses than intended.",
					new Object[]{groupId});
		}
	}
	
	
	/**
	 * The base URL is built from server, port and secure by ApiClient.hostname. The application
	 * name set here is also what getName returns for log messages.
	 */
	public AdminApi(String username, String password, String server, Integer port, Boolean secure) {
		super(ApiClient.hostname(server, port, secure), API_PATH);
        app.setName("Instant Messaging Admin API client");
        app.setVendor("Dorrinia Technologies, inc");
        app.setVersion("1.0");
        this.username = username;
        this.password = password;
	}

	@Override
	void login()
	{
		LOG.log(Level.FINE, "Connecting to ADMIN API on {0}", getSession().getHostname());
		// Also invoked by the session wrapper after a timeout, so the credentials must stay valid
		// for the object's whole lifetime.
		getApi(Session.class).login(username, password, app);
	}

	@Override
	void logout()
	{
		getApi(Session.class).logout();
	}

	@Override
	String getName()
	{
		return app.getName();
	}
	
	/**
	 * Each call returns a new Runnable sharing this client's session.
	 */
	public Runnable getPing() {
		return new AdminApiPing(this);
	}
	
	public boolean isGalGlobal() {
		// Reports true when public folders are not kept per domain.
		return !getApi(Domains.class).getSettings().getSetting().getPublicFoldersPerDomain();
	}

	/**
	 * Only active and server certificates that handler.process accepts are exported. Both the
	 * certificate and its private key are downloaded as strings from URLs relative to the API
	 * host. Any failure, including one thrown by the handler itself, is rethrown as a
	 * ServiceException with EXT_SERVICE_ERROR.
	 */
	public void getServerCertificates(ExtService.CertificateHandler handler) {
		try {
			ConnectCertificate certApi = getApi(ConnectCertificate.class);
			ConnectCertificate.GetResult getResult = certApi.get();
			// for each certificate
			for (Certificate connectCertificate : getResult.getCertificates()) {
				// if valid certificate and handler is interested
				if (isValidType(connectCertificate) && handler.process(connectCertificate.getId())) {
					// export certificate and private key download URLs
					String publicCertUrl = certApi.exportCertificate(connectCertificate.getId()).getFileDownload().getUrl();
					// Export URLs are relative paths, which is why they are combined with the API
					// hostname before download.
					String privateCertUrl = certApi.exportPrivateKey(connectCertificate.getId()).getFileDownload().getUrl();

					// read domains names
					Set<String> names = new HashSet<>();
					// Host names come from "hostname" entries of both the subject and the
					// alternative names. The set drops duplicates when a name appears in both.
					for (NamedValue subject : connectCertificate.getSubject()) {
						if (subject.getName() != null && subject.getName().equals("hostname") && subject.getValue() != null) {
							names.add(subject.getValue());
						}
					}
					for (NamedMultiValue subject : connectCertificate.getSubjectAlternativeNameList()) {
						if (subject.getName() != null && subject.getName().equals("hostname") && subject.getValue() != null) {
							names.addAll(Arrays.asList(subject.getValue()));
						}
					}

					// report certificate
					boolean next = handler.handle(connectCertificate.getId(), names,
							getFileDownload().asString(InetAddressUtil.combineURL(getHostname(), publicCertUrl)),
							getFileDownload().asString(InetAddressUtil.combineURL(getHostname(), privateCertUrl)),
							connectCertificate.getType() == CertificateType.ServerCertificate,
							connectCertificate.getValid());
					// proceed only when the handler asks for the next one
					if (!next)
						return;
				}
			}
		} catch(Exception e) {
			throw new ServiceException("Failed to get server certificate", e, Code.EXT_SERVICE_ERROR);
		}
	}

	/**
	 * A null certificate or a certificate with no type counts as invalid instead of raising an
	 * exception.
	 */
	private boolean isValidType(Certificate connectCertificate) {
		boolean result = connectCertificate != null && connectCertificate.getType() != null;
		if (result) {
			CertificateType type = connectCertificate.getType();
			result = type == CertificateType.ActiveCertificate || type == CertificateType.ServerCertificate;
		}
		return result;
	}

	public void getAllDomains(ExtService.DomainHandler handler)
	{
		try
		{
			Domains domainsApi = getApi(Domains.class);
			SearchQuery query = new SearchQuery();
			// Only id and name are requested, since those are all the handler receives.
			query.setFields(new String[]{"id", "name"});
			Domains.GetResult getResult = domainsApi.get(query);

			for (Domain connectDomain : getResult.getList())
			{

				handler.handle(connectDomain.getId(), connectDomain.getName());
			}
		}
		catch(Exception ex)
		{
			throw new ServiceException("Loading all domains using admin api failed, received unsupported JSON response", ex, Code.EXT_SERVICE_ERROR);
		}
	}
    
    /**
     * The raw password bytes are Base64 encoded before sending. Only AuthOK counts as success, so
     * any other result yields false rather than an exception.
     */
    public boolean auth(String username, byte[] password, String serviceId, String connectionId, boolean secure) {
    	boolean result = false;
    	try {
	    	Users usersApi = getApi(Users.class);
	    	String password64 = Base64.encodeBase64String(password);
			Users.AuthenticateConnectionFromExternalServiceResult loginResult = usersApi.authenticateConnectionFromExternalService(
                    username, password64, serviceId, connectionId, secure);
	    	result = loginResult.getResult() == AuthResult.AuthOK;
	    	
    	} catch (Exception e) {
    		throw new ServiceException("Authentication user {0} failed, received unsupported JSON response", e, Code.EXT_SERVICE_ERROR, new Object[]{username});
    	}
    	return result;
    }

	/**
	 * Returns the server's verdict on accepting the connection; transport or parsing failures
	 * become a ServiceException.
	 */
	public boolean connect(String serviceId, String connectionId, String ip, int port, boolean secure) {
		boolean result = false;
		try {
			Users usersApi = getApi(Users.class);

			Users.ConnectFromExternalServiceResult connectFromExternalService =
					usersApi.connectFromExternalService(serviceId, connectionId, ip, port, secure);

			result = connectFromExternalService.getResult();
		} catch (Exception e) {
			throw new ServiceException("Disconnection connection {0} failed", e, Code.EXT_SERVICE_ERROR, new Object[]{connectionId});
		}

		return result;
	}

    public void disconnect(String serviceId, String connectionId) {
    	try {
	    	Users usersApi = getApi(Users.class);
	    	usersApi.disconnectFromExternalService(serviceId, connectionId);
	    	
    	} catch (Exception e) {
    		throw new ServiceException("Disconnection connection {0} failed", e, Code.EXT_SERVICE_ERROR, new Object[]{connectionId});
    	}
    }

	public void getAllUsers(String domainId, ExtService.UserHandler handler)
	{
        try
		{
			Users usersApi = getApi(Users.class);
			SearchQuery query = new SearchQuery();
			// Requests exactly the fields passed to the handler below.
			query.setFields(new String[]{"loginName", "fullName", "isEnabled", "hasDomainRestriction", "publishInGal"});
			Users.GetResult getResult = usersApi.get(query, domainId);

			for (User user : getResult.getList())
			{
				// Login names are lowercased before reporting. The last argument is the negation
				// of hasDomainRestriction, so true means the user is not restricted to the domain.
				handler.handle(
						user.getLoginName().toLowerCase(),
						user.getFullName(),
						user.getIsEnabled(),
						user.getPublishInGal(),
						!user.getHasDomainRestriction()
				);
			}
		}
		catch (Exception e)
		{
			throw new ServiceException("Reading all users from connect failed, " + e.getMessage(), e, Code.RESOURCE_ERROR);
		}
	}

	public void getAllPorts(String serviceId, ExtService.ServiceHandler handler)
	{
		// IPv6 counts as enabled only when the server has it on and the JVM's
		// java.net.preferIPv4Stack system property is not "true".
		boolean ipv6enabled = getApi(Services.class).getIPv6().getIsEnabled() && !Boolean.getBoolean("java.net.preferIPv4Stack");
		Services.GetResult response = getApi(Services.class).get();
		Service[] services = response.getServices();

		// The groups are read before the services are searched, so they are fetched even when no
		// service matches serviceId.
		AddressFilter addressFilter = AddressFilter.create(getApi(IpAddressGroups.class));
		
		for (Service service : services) {
			if (service.getId().equals(serviceId)) {
				for (Listener listener : service.getListeners()) {
					InetAddressUtil.isIPv4(listener.getAddress());
					// With IPv6 disabled, only listeners on all addresses or on an IPv4 address
					// are reported. For example, a listener on ::1 is skipped and only logged.
					if (listener.getType() == AddressType.AllAddresses || ipv6enabled || InetAddressUtil.isIPv4(listener.getAddress())) {
						handler.port(listener.getPort(), asType(listener.getType()), listener.getAddress(), service.getName());
					} else {
						LOG.log(Level.FINE, "Skipping IPv6 address {0}:{1} of {2} service, IPv6 stack is globally disabled",
								new Object[]{listener.getAddress(), listener.getPort(), service.getName()});
					}
				}
				
				// Ports are reported first, then the address filter, then the connection limit.
				// Only the first service with a matching id is handled because of the break below.
				addressFilter.apply(service, handler.getAccess(), new PortErrorHandler(handler.getAccess(), service.getName()));

				applyLimit(service, handler.getAccess());
				
				break;
			}
		}
	}
	
	public void getPortAccess(String serviceId, ExtService.AccessHandler handler)
	{
		Services.GetResult response = getApi(Services.class).get();
		Service[] services = response.getServices();

		AddressFilter addressFilter = AddressFilter.create(getApi(IpAddressGroups.class));
		
		// Unlike getAllPorts this loop has no break, so every service with the matching id gets
		// its filter and limit applied.
		for (Service service : services)
			if (service.getId().equals(serviceId)) {
				addressFilter.apply(service, handler, new PortErrorHandler(handler, service.getName()));
				applyLimit(service, handler);
			}
	}
	
	public void getSecurity(ExtService.SecurityAccessHandler handler)
	{
		SecurityPolicyOptions options = getApi(SecurityPolicy.class).get().getOptions();
		String exceptionGroupId = null;
		boolean tlsRequired;
		
		// With no restrictions TLS is not required and no exception group is used. Encryption or
		// authentication modes use their own exception group only when that group is enabled, and
		// unknown modes fall back to TLS without exceptions.
		switch (options.getMode()) {
			case SPNoRestrictions:
				tlsRequired = false;
				break;
			case SPEncryptionRequired:
				if (options.getEncryptionExceptionGroup().getEnabled())
					exceptionGroupId = options.getEncryptionExceptionGroup().getId();
				tlsRequired = true;
				break;
			case SPAuthenticationRequired:
				if (options.getAuthenticationExceptionGroup().getEnabled())
					exceptionGroupId = options.getAuthenticationExceptionGroup().getId();
				tlsRequired = true;
				break;
			default:
				LOG.log(Level.WARNING, "Unsupported security option {0}, forcing TLS without exceptions", options.getMode());
				tlsRequired = true;
		}
		
		handler.required(tlsRequired);
		// exceptions(true) is sent before any group entries, so the handler knows the following
		// filter calls describe the exception list.
		if (tlsRequired && exceptionGroupId != null) {
			handler.exceptions(true);
			AddressFilter addressFilter = AddressFilter.create(getApi(IpAddressGroups.class));
			addressFilter.apply(exceptionGroupId, handler, new SecurityErrorHandler(handler));
		}
	}
	
	public ExtService.Settings getSettings()
	{
		InstantMessaging.GetResult settingsResult = getApi(InstantMessaging.class).get();
		ExtService.Settings result = new ExtService.Settings(
				settingsResult.getSettings().getSendOutsideEnabled()
		);
		return result;
	}

	ExtService.ArchiveSettings getArchiveSettings()
	{
		Archive.GetResult archiveResult = getApi(Archive.class).get();
		// Both the options and their paths must be present, otherwise a ServiceException with
		// RESOURCE_ERROR is thrown.
		if (
				(archiveResult.getOptions() != null)
				&& (archiveResult.getOptions().getPaths() != null)
		)
			return new ArchiveSettingsIml(
					archiveResult.getOptions().getPaths().getArchivePath(),
					archiveResult.getOptions().getIsXmppEnabled()
			);
		else
			throw new ServiceException("Reading archive settings failed, required attributes are empty", Code.RESOURCE_ERROR);
	}
	
	/**
	 * Sends the configured value only when the limit is present and marked as set; in every other
	 * case the handler receives 0.
	 */
	private void applyLimit(Service service, ExtService.AccessHandler handler) {
		if (service.getConnectionLimit() != null && service.getConnectionLimit().getIsSet())
			handler.limit(service.getConnectionLimit().getValue());
		else
			handler.limit(0);
	}
	
	/**
	 * Any address type other than the three listed, including types added later, is mapped to
	 * localhost.
	 */
	private ExtService.ServiceHandler.TYPE asType(AddressType addressType) {
		ExtService.ServiceHandler.TYPE result;
		switch (addressType) {
			case AllAddresses:
				result = ExtService.ServiceHandler.TYPE.all;
				break;
			case Localhost:
				result = ExtService.ServiceHandler.TYPE.localhost;
				break;
			case RealIpAddress:
				result = ExtService.ServiceHandler.TYPE.address;
				break;
			default:
				result = ExtService.ServiceHandler.TYPE.localhost;
		}
		return result;
	}
	
	
    /**
     * The whoAmI call keeps the admin session in use. If the session has expired, the session
     * wrapper logs in again and repeats the call.
     */
    static class AdminApiPing implements Runnable {
		private static final Logger LOG = Logger.getLogger(AdminApiPing.class.getName());
        
		private final ApiClient apiClient;

        private AdminApiPing(AdminApi apiClient) {
			this.apiClient = apiClient;
		}

		@Override
		public void run() {
            LOG.log(Level.FINE, "Admin API session ping");
            apiClient.getApi(Session.class).whoAmI();
		}
	}
	
}
